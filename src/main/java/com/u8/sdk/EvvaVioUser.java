/*
 * Exposes the channel's user functions to U8 by delegating each call to the EvvaVioSDK singleton,
 * which is initialized with U8's SDK parameters when the adapter is constructed.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class EvvaVioUser extends U8UserAdapter {

	/**
	 * isSupportMethod checks names against this list; pay is not among them.
	 */
	private String[] supportedMethods = new String[] { "login",
			"submitExtraData", "exit", "switchLogin" };

	public EvvaVioUser(Activity activity) {
		EvvaVioSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void login() {
		EvvaVioSDK.getInstance().login();
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		EvvaVioSDK.getInstance().submitData(data);
	}

	@Override
	public void exit() {
		EvvaVioSDK.getInstance().SDKExit();
	}

	@Override
	public void switchLogin() {
		EvvaVioSDK.getInstance().switchLogin();
	}

}
