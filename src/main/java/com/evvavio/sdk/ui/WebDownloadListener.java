/*
 * Sends each download url to whatever app handles ACTION_VIEW for it instead of downloading inside
 * the WebView; the size, type and header arguments are not used, and a failure to start the app is
 * ignored.
 */
package com.evvavio.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * opens download links with an external app
 */
final class WebDownloadListener implements DownloadListener {
	
	private WebViewActivity hostActivity;
	
	WebDownloadListener(WebViewActivity hostActivity)
	{
		super();
		this.hostActivity = hostActivity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
		try
        {
			Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            hostActivity.startActivity(intent); 
        }
        catch (Exception ex)
        {
            // 无法打开时忽略
        }
	}
}
