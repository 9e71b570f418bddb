/*
 * Wraps a login token string; it counts as success when the string is neither null nor empty.
 */
package com.evvavio.sdk.verify;

import android.text.TextUtils;

/**
 * 渠道登录结果，token 不为空即为成功
 */
public class UToken {
	private String token;

	public UToken(String token) {
		this.token = token;
	}

	public boolean isSuc() {
		// TextUtils.isEmpty treats null and "" the same, so both count as failure.
		return !TextUtils.isEmpty(token);
	}

	public String getToken() {
		return token;
	}
}
