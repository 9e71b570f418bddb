/*
 * Lazily created singleton, obtained through getInstall, that formats the current date.
 */
package com.evvavio.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeCalcUtils {
	private static TimeCalcUtils instance;

	private TimeCalcUtils() {
	}

	public static TimeCalcUtils getInstall() {
		if (instance == null) {
			instance = new TimeCalcUtils();
		}
		return instance;
	}

	// 当前日期，格式 yyyy-MM-dd
	public String getCurrentDateString() {
		// A new SimpleDateFormat is made on every call, so threads never share one. The device's
		// default locale and time zone decide the output.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	}
}
