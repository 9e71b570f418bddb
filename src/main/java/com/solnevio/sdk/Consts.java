/*
 * Mutable static login state plus a broadcast action name shared across the login flow. LoginTask
 * sets CUR_USERNAME and reads IS_REMEMBER_PASSWORD.
 */
package com.solnevio.sdk;

public class Consts {
	// 当前已登录的用户名
	public static String CUR_USERNAME;
	// 正在登录的用户名
	public static String LOGIN_USERNAME;
	// 是否记住密码（不记住时只保存用户名）
	public static boolean IS_REMEMBER_PASSWORD = true;
	// 是否第三方登录
	public static boolean IS_THIRD_PART;
	// 第三方登录完成后发出的广播
	public static final String DO_THIRD_LOGIN = "com.solnevio.sdk.DO_THIRD_LOGIN";
}
