/*
 * Reads key/value settings from a properties file in the app's assets. A missing or malformed file
 * is logged and leaves the set empty, so every lookup then returns null, or 0 from getInt.
 */
package com.u8.sdk;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * SDK参数，来自assets中的配置文件
 */
public class SDKParams {
	private final Properties configs = new Properties();

	static SDKParams load(Context context, String assetsFile) {
		SDKParams params = new SDKParams();
		try (InputStream in = context.getAssets().open(assetsFile)) {
			params.configs.load(in);
		} catch (Exception e) {
			Log.e("U8SDK", "load " + assetsFile + " failed : " + e.getMessage());
		}
		return params;
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

	public int getInt(String key) {
		String value = getString(key);
		// Surrounding spaces are trimmed first; a non-numeric value throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.trim());
	}
}
