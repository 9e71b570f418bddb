/*
 * Activity that shows one web page from its intent, using the title, url and params extras.
 */
package com.solnevio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevio.sdk.listener.PJWebViewDownLoadListener;

/**
 * 打开H5页面（忘记密码、用户协议、推荐详情、第三方登录）
 */
public class H5WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("title"));

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// 全部都在WebView内打开
		webView.setWebViewClient(new WebViewClient());
		// Downloads are passed to PJWebViewDownLoadListener, which opens them through the system.
		webView.setDownloadListener(new PJWebViewDownLoadListener(this));
		setContentView(webView);
		// Plain string concatenation, so params must already include any "?" or "&" separators it
		// needs.
		webView.loadUrl(intent.getStringExtra("url") + intent.getStringExtra("params"));
	}
}
