/*
 * Forwards lifecycle events to YHSDK, and in onCreate registers itself as the SDK's
 * YHApplicationListener before SDKAppCreate runs. loadSDKTipListeners caches an MD5-helper result
 * computed from three fixed strings, which loadSDK then returns, or null before the first call. It
 * also has a static install entry point that takes a DuMultiDexApplication.
 */
package com.evvavio.sdk.application.multi;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.evvavio.sdk.YHApplicationListener;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.utils.encrypt.JavaEncryptAppUtils;

public class DuMultiDex extends Application implements YHApplicationListener {
	private String sdkMd5;

	@Override
	protected void attachBaseContext(Context base) {
		// The SDK gets the base context before super attaches it to this Application.
		YHSDK.getInstance().SDKAppAttachBaseContext(this, base);
		super.attachBaseContext(base);
	}

	@Override
	public String loadSDK() {
		return sdkMd5;
	}

	@Override
	public Object loadSDKTipListeners(String tag, String favorite_up_vid,
			String type) {
		// The arguments are ignored, and the inputs are constants, so every call returns the same
		// value.
		sdkMd5 = JavaEncryptAppUtils.encodingMD5(
				"com.evvavio.sdk.YHApplication", "com.evvavio.sdk", "#djy_sdk");
		return sdkMd5;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		YHSDK.getInstance().SDKAppConfigurationChangedSDK(this, newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		YHSDK.getInstance().setYHApplicationListener(this);
		YHSDK.getInstance().SDKAppCreate(this);
	}

	@Override
	public Object toObjectListeners(Object obj) {
		return obj;
	}

	@Override
	public Object waitTime(String wait) {

		return wait;
	}
	
	public static void install(DuMultiDexApplication duMultiDexApplication) {
	}
}
