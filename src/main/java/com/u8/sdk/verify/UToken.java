/*
 * Outcome of login verification on the server: the no-argument form means failure with null
 * fields, and the two-argument form means success.
 */
package com.u8.sdk.verify;

/**
 * U8服务器登录验证的结果
 */
public class UToken {
	private boolean suc;
	private String userID;
	private String token;

	public UToken() {
	}

	public UToken(String userID, String token) {
		this.suc = true;
		this.userID = userID;
		this.token = token;
	}

	public boolean isSuc() {
		return suc;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}
}
