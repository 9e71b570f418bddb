/*
 * Analytics entry point whose one method, logout, writes a debug log line under U8SDK.
 */
package com.u8.sdk.plugin;

import android.util.Log;

/**
 * U8统计插件，本渠道无统计实现
 */
public class U8Analytics {
	private static U8Analytics instance;

	public static U8Analytics getInstance() {
		if (instance == null) {
			instance = new U8Analytics();
		}
		return instance;
	}

	public void logout() {
		Log.d("U8SDK", "analytics logout");
	}
}
