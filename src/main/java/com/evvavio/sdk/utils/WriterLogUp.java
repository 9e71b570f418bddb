/*
 * Singleton that reports a numeric event code to the stats server in the background.
 */
package com.evvavio.sdk.utils;

import com.evvavio.sdk.bean.UConfigs;
import com.evvavio.sdk.verify.ReQueenApi;

import java.util.Collections;

/**
 * 事件编码上报
 */
public class WriterLogUp {
	private static WriterLogUp instance;

	private WriterLogUp() {
	}

	public static WriterLogUp getInstall() {
		if (instance == null) {
			instance = new WriterLogUp();
		}
		return instance;
	}

	public void recordData(int code) {
		// Fire-and-forget: send starts a thread and posts the code as a decimal string, so 7
		// becomes "7", together with the device fields that request adds. The outcome is never
		// seen here.
		ReQueenApi.send(UConfigs.UP_SA + UConfigs.UP_RELOG, Collections.singletonMap("code", String.valueOf(code)));
	}
}
