/*
 * Measures play time across app restarts using SharedPreferences. openByTime stores the start,
 * goEnds stores the end, and selectDataByLastEnd reports the pair once and then wipes it.
 */
package com.evvavio.sdk.utils.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.bean.UConfigs;
import com.evvavio.sdk.verify.ReQueenApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏时长：进入游戏记开始时间，退出游戏记结束时间（存于SharedPreferences，重启后仍在），两者都有时上报一次
 */
public class RecordGameTime {
	private static final String PREFS_FILE = "evvavio_game_time";

	/**
	 * Reads YHSDK's Activity on every call, so every method here needs init to have run first.
	 */
	private static SharedPreferences prefs() {
		return YHSDK.getInstance().getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
	}

	public static void openByTime() {
		// Starting a session removes any old end time, so a leftover end cannot pair with the new
		// start.
		prefs().edit().putLong("start", System.currentTimeMillis()).remove("end").commit();
	}

	public static void goEnds() {
		// Written without checking for a start; selectDataByLastEnd ignores it until a start is
		// stored too.
		prefs().edit().putLong("end", System.currentTimeMillis()).commit();
	}

	// 上报上一次游戏时长（秒），上报后清除记录，避免重复上报
	public static void selectDataByLastEnd(int type) {
		SharedPreferences prefs = prefs();
		long start = prefs.getLong("start", 0);
		long end = prefs.getLong("end", 0);
		// 0 marks a missing value, so nothing is reported unless both times are stored.
		if (start == 0 || end == 0) {
			return;
		}
		// Cleared before sending, so a failed request loses this record rather than reporting it
		// twice.
		prefs.edit().clear().commit();
		Map<String, String> params = new HashMap<>();
		params.put("type", String.valueOf(type));
		params.put("startTime", String.valueOf(start));
		params.put("endTime", String.valueOf(end));
		// Whole seconds, truncated: a start of 1000 ms and an end of 62500 ms give 61.
		params.put("duration", String.valueOf((end - start) / 1000));
		ReQueenApi.send(UConfigs.UP_SA + UConfigs.UP_TIMES, params);
	}
}
