/*
 * Base for channel user plugins. UUser calls a method only when isSupportMethod accepts its name,
 * and any method not overridden does nothing.
 */
package com.u8.sdk;

/**
 * 渠道用户插件的适配基类，渠道不支持的方法为空实现
 */
public abstract class U8UserAdapter {
	public abstract boolean isSupportMethod(String methodName);

	public void login() {
	}

	public void switchLogin() {
	}

	public void logout() {
	}

	public void exit() {
	}

	public void submitExtraData(UserExtraData data) {
	}

	public void customExtraData(String data) {
	}
}
