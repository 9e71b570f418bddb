/*
 * Fixed account-server endpoint URLs, each made of the HTTPS host followed by a path; changing
 * HOST moves every endpoint at once.
 */
package com.solnevio.sdk.http;

/**
 * 账号服务器接口地址
 */
public class Api {
	private static final String HOST = "https://uc.gamecenter.example";
	// 登录
	public static final String LOGIN = HOST + "/api/user/login.do";
	// 游客一键登录
	public static final String QUICK_LOGIN = HOST + "/api/user/quickLogin.do";
	// 注册
	public static final String REG = HOST + "/api/user/reg.do";
	// Token登录
	public static final String TOKEN_VERIFY = HOST + "/api/user/tokenVerify.do";
}
