/*
 * Singleton user entry for the game. It forwards each call to the channel plugin only when the
 * plugin reports support for that method name. init builds an EvvaVioUser from U8SDK's stored
 * activity; before init, isSupport is false and every call is ignored.
 */
package com.usdk;

import com.u8.sdk.EvvaVioUser;
import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;

/**
 * 游戏调用的用户接口，只把渠道支持的方法交给渠道的用户插件
 */
public class UUser {
	private static UUser instance;

	private U8UserAdapter userPlugin;

	private UUser() {
	}

	public static UUser getInstance() {
		if (instance == null) {
			instance = new UUser();
		}
		return instance;
	}

	public void init() {
		// Needs U8SDK's context, so U8SDK.init assigns that before calling this.
		userPlugin = new EvvaVioUser(U8SDK.getInstance().getContext());
	}

	public boolean isSupport(String method) {
		return userPlugin != null && userPlugin.isSupportMethod(method);
	}

	public void login() {
		if (isSupport("login")) {
			userPlugin.login();
		}
	}

	public void submitExtraData(UserExtraData extraData) {
		if (isSupport("submitExtraData")) {
			userPlugin.submitExtraData(extraData);
		}
	}

	public void exit() {
		if (isSupport("exit")) {
			userPlugin.exit();
		}
	}

	public void logout() {
		if (isSupport("logout")) {
			userPlugin.logout();
		}
	}

	public void customExtraData(String data) {
		if (isSupport("customExtraData")) {
			userPlugin.customExtraData(data);
		}
	}
}
