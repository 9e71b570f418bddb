/*
 * Runs on the Timer's background thread six seconds after a page starts loading and hides the host
 * activity's progress dialog through its BaseFunction.
 */
package com.evvavio.sdk.ui;

import com.evvavio.sdk.YHLogger;

import java.util.TimerTask;

/**
 * hides the ProgressDialog when the timer fires
 */
final class HideProgressTask extends TimerTask {
	private PayWebViewClient client;
	
	HideProgressTask(PayWebViewClient client)
	{
		super();
		this.client = client;
	}
	
	@Override
	public final void run() {
		YHLogger.getInstance().setTesting(4086, 2,"baseFunction进度框在定时器作用下进行隐藏");
		client.hostActivity.baseFunction.hideProgressDialog(client.hostActivity);
	}
}
