package com.evvavio.sdk.bean;

/**
 * 备用备接的连接
 */
public class UConfigsConnection {

	/*
	 * 备接的连接地址
	 */
	public static final String URLA = "http://third.sdk.example:9090";

	/*
	 * 备接的连接地址
	 */
	public static final String URLB = "http://third.sdk.example:9897";
	/*
	 * 备接的连接地址
	 */
	public static final String URLC = "http://third.sdk.example:9694";
	/*
	 * 备接的连接地址
	 */
	public static final String URLD = "http://third.sdk.example:9427";
	/*
	 * 备接的连接地址
	 */
	public static final String URLE = "http://third.sdk.example:9298";
	/*
	 * 备接的连接地址
	 */
	public static final String URLF = "http://third.sdk.example:9694";
	/*
	 * 备接的连接地址
	 */
	public static final String URLG = "http://third.sdk.example:9198";
	/*
	 * 备接的连接地址
	 */
	public static final String URLH = "http://third.sdk.example:9394";

}
