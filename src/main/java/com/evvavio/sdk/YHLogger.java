/*
 * Lazily created singleton that writes to Android Log under the fixed tag YHSDK. String.valueOf
 * turns a null message into "null".
 */
package com.evvavio.sdk;

import android.util.Log;

public class YHLogger {
	private static final String TAG = "YHSDK";
	private static YHLogger instance;

	private YHLogger() {
	}

	public static YHLogger getInstance() {
		if (instance == null) {
			instance = new YHLogger();
		}
		return instance;
	}

	public void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	// key 为测试标识，level 1~4 依次对应 DEBUG、INFO、WARN、ERROR
	public void setTesting(int key, int level, String msg) {
		// Log.DEBUG is 3, so level 1 maps to priority 3 (DEBUG) and level 4 to priority 6 (ERROR).
		// The key is appended to the tag, so key 2 logs under "YHSDK2".
		Log.println(Log.DEBUG + level - 1, TAG + key, String.valueOf(msg));
	}
}
