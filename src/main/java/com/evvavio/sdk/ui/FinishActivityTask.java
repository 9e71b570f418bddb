/*
 * Closes the WebViewActivity held by a JavascriptInterface; back2Game posts it to the UI thread.
 */
package com.evvavio.sdk.ui;

final class FinishActivityTask implements Runnable {

	private WebViewActivity.JavascriptInterface jsInterface;
	
	FinishActivityTask(WebViewActivity.JavascriptInterface jsInterface) {
		super();
		this.jsInterface = jsInterface;
	}
	
	@Override
	public final void run() {
		jsInterface.hostActivity.finish();
	}

}
