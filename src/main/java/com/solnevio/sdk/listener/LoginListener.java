/*
 * Callbacks for the outcome of a login: success with user name and token, failure with a message,
 * or the user closing the box.
 */
package com.solnevio.sdk.listener;

public interface LoginListener {
	void onLoginSuccess(String userName, String token);

	void onLoginFailed(String msg);

	// 用户关闭了登录框
	void onCancel();
}
