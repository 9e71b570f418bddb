/*
 * Callbacks through which the SDK hands results back to the game; YHSDK forwards login,
 * switch-account, generic result and quit-confirmation events to it.
 */
package com.evvavio.sdk;

import android.view.KeyEvent;

import com.evvavio.sdk.verify.UToken;

public interface IYHActivitySDKListener {
	void onLogout();

	/**
	 * YHSDK calls this right after onLoginResult or onSwitchAccount, with the same string wrapped
	 * in a UToken.
	 */
	void onAuthResult(UToken token);

	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onResult(int code, String msg);

	void onKeyDowns(int keyCode, KeyEvent keyEvent);

	void onSureQuitResult();

	void onCancelQuitResult();

	void onSwitchAccount(String account);

	void onSwitchAccount();

	void onPayResult(YHPayResult result);
}
