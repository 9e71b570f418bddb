package com.evvavio.sdk.ui;

import android.app.Activity;

/**
 * 供网页Javascript调用，用于关闭支付页面返回游戏
 */
public class WebViewActivity$JavascriptInterface {

	private Activity activity;
	
	 WebViewActivity hostActivity;

	public WebViewActivity$JavascriptInterface(WebViewActivity hostActivity, Activity activity){
		this.hostActivity = hostActivity;
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void back2Game(){
		if(activity!=null){
			activity.runOnUiThread(new FinishActivityTask(this));
		}
	}

}
