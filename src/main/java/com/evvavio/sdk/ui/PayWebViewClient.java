/*
 * Ties WebView page events to the host activity's progress dialog and hands weixin: scheme links
 * to an outside app. Each page start shows the dialog and schedules a HideProgressTask after 6000
 * ms, while page finish hides it at once, so the dialog closes at whichever comes first. Both
 * callbacks need hostActivity.baseFunction to be set before this client is installed.
 */
package com.evvavio.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evvavio.sdk.YHLogger;

import java.util.Timer;

/**
 * handles web page loading
 */
final class PayWebViewClient extends WebViewClient {
	WebViewActivity hostActivity;

    PayWebViewClient(WebViewActivity hostActivity)
	{
		super();
		this.hostActivity = hostActivity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			YHLogger.getInstance().setTesting(4086, 2,"-------------onPageFinished()--------------"+hostActivity.baseFunction);
			hostActivity.baseFunction.hideProgressDialog(hostActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		try {
			super.onPageStarted(view, url, favicon);
			YHLogger.getInstance().setTesting(4086, 2,"-------------onPageStarted()--------------"+hostActivity.baseFunction);
			hostActivity.baseFunction.showProgressDialog(hostActivity, "努力加载中…");
			// A new Timer for each page start; its task hides the dialog even if onPageFinished
			// never arrives.
			new Timer().schedule(new HideProgressTask(this),6000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// True tells the WebView not to load the url itself, which holds for both weixin branches
		// whether or not an app opened it.
		boolean ret = true;

		if (url.startsWith("weixin://wap/pay?")) {
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				hostActivity.startActivity(intent);
			} catch (Exception e) {
				// Reached when starting the activity throws, as when no app handles the scheme.
				Toast.makeText(hostActivity, "请先安装微信后再支付！", Toast.LENGTH_LONG).show();
			}
		} else if (url.startsWith("weixin:")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				hostActivity.startActivity(intent);

			} catch (Exception e) {
				Toast.makeText(hostActivity, "请先安装微信后再支付！", Toast.LENGTH_LONG).show();
			}

		} else {
			// Other urls, such as https pages, get the default handling so the WebView loads them.
			ret = super.shouldOverrideUrlLoading(view, url);
		}
		return ret;
	}
}
