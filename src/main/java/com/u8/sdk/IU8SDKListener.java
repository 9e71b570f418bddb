/*
 * Callbacks U8SDK relays to the game; U8SDK calls onResult, onLoginResult, onSwitchAccount(),
 * onLogout and onAuthResult.
 */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

public interface IU8SDKListener {
	void onResult(int code, String msg);

	void onSwitchAccount(String result);

	void onSwitchAccount();

	void onLogout();

	void onAuthResult(UToken authResult);

	void onPayResult(PayResult result);

	void onInitResult(InitResult result);

	void onCustomData(String data);

	void onLoginResult(String result);
}
