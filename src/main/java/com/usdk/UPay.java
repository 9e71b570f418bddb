/*
 * Singleton payment entry. pay ignores the activity and starts an OrderTask, which does the
 * ordering and then the channel payment asynchronously.
 */
package com.usdk;

import android.app.Activity;

import com.u8.sdk.PayParams;

/**
 * 游戏调用的支付接口：先到U8服务器下单，再调用渠道支付
 */
public class UPay {
	private static UPay instance;

	private UPay() {
	}

	public static UPay getInstance() {
		if (instance == null) {
			instance = new UPay();
		}
		return instance;
	}

	public void pay(Activity activity, PayParams params) {
		new OrderTask(params).execute();
	}
}
