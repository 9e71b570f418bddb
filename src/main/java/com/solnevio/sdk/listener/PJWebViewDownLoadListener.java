/*
 * Handles WebView download requests by opening the URL with ACTION_VIEW, so the download is left
 * to whichever app handles the link.
 */
package com.solnevio.sdk.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * WebView下载：交给系统打开下载地址
 */
public class PJWebViewDownLoadListener implements DownloadListener {
	private Context mContext;

	public PJWebViewDownLoadListener(Context context) {
		mContext = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK allows the start from a non-Activity context, which would otherwise throw. If
		// no app handles the URL, startActivity throws ActivityNotFoundException, which is not
		// caught here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
