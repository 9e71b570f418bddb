/*
 * Defines the user actions a channel plugin offers: login variants, account switching, logout,
 * account center, exit and role-data submission.
 */
package com.evvavio.sdk;

/**
 * 渠道用户插件
 */
public interface IUser {
	boolean isSupportMethod(String methodName);

	void login();

	void loginCustom(String userId);

	void switchLogin();

	void logout();

	void showAccountCenter();

	void exit();

	void exitGameOnExit();

	void submitExtraData(UserExtraData data);
}
