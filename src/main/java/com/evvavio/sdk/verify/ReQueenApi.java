/*
 * Shared HTTP helper for the SDK's reports. send runs request on a new thread and discards the
 * answer. request merges fixed device and game fields with the caller's map, form-encodes them,
 * and either posts them or appends them as a query string; it returns the body text, or null on
 * failure. roleData turns UserExtraData into that map's role fields.
 */
package com.evvavio.sdk.verify;

import android.content.Context;

import com.evvavio.sdk.UserExtraData;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.bean.UConfigs;
import com.evvavio.sdk.utils.https.OKHttpsSSL;
import com.evvavio.sdk.utils.phone.PhoneInfoUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 数据上报（等级、日志），以及各上报共用的请求方法
 */
public class ReQueenApi {

	// 等级上报
	public static void levelRequest(UserExtraData data) {
		send(UConfigs.UP_SA + UConfigs.UP_LEVEL, roleData(data));
	}

	// 日志上报（崩溃信息等）
	public static void writeLogRequest(String log) {
		send(UConfigs.UP_SA + UConfigs.UP_RELOG, Collections.singletonMap("log", log));
	}

	static Map<String, String> roleData(UserExtraData data) {
		// LinkedHashMap keeps insertion order, so parameters appear in the order listed. Null
		// getter results are stored as null and later encoded as "null".
		Map<String, String> params = new LinkedHashMap<>();
		params.put("roleId", data.getRoleID());
		params.put("roleName", data.getRoleName());
		params.put("roleLevel", data.getRoleLevel());
		params.put("serverId", String.valueOf(data.getServerID()));
		params.put("serverName", data.getServerName());
		params.put("moneyNum", String.valueOf(data.getMoneyNum()));
		params.put("roleGameName", data.getRoleGameName());
		params.put("others", data.getOthers());
		params.put("gameName", data.getGameName());
		return params;
	}

	// 在后台线程上报，不等待结果
	public static void send(final String url, final Map<String, String> data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				request(url, data, true);
			}
		}).start();
	}

	// 发送请求（附带设备与游戏信息），返回应答内容；失败时记录日志并返回null
	public static String request(String url, Map<String, String> data, boolean post) {
		HttpURLConnection conn = null;
		try {
			Context context = YHSDK.getInstance().getContext();
			Map<String, String> params = new LinkedHashMap<>();
			params.put("udid", PhoneInfoUtil.getUDID(context));
			params.put("model", PhoneInfoUtil.getPhoneModel());
			params.put("gameVersion", PhoneInfoUtil.getPhoneGameVersion(context));
			params.put("appName", PhoneInfoUtil.getAppName(context));
			params.put("packageName", context.getPackageName());
			// Caller entries go in after the base fields. A caller key such as "model" replaces
			// the device value but keeps its original position.
			params.putAll(data);
			StringBuilder form = new StringBuilder();
			// For example, entries udid="a b" and code="7" become "udid=a+b&code=7", because
			// URLEncoder encodes a space as +.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				// String.valueOf turns a null value into the text "null", where passing null to
				// URLEncoder would throw.
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			// A plain prefix check: any URL starting with "https" takes the HTTPS branch and the
			// cast below.
			boolean https = url.startsWith("https");
			if (https) {
				OKHttpsSSL.trustAllHosts();
			}
			// For GET the encoded form follows "?" in the URL; for POST it is written to the
			// request body below.
			conn = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
			if (https) {
				((HttpsURLConnection) conn).setHostnameVerifier(OKHttpsSSL.DO_NOT_VERIFY);
			}
			// Each of connect and read is limited to 10 seconds, which bounds how long a
			// background caller waits in each phase.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			String line;
			// readLine drops line breaks, so a multi-line body comes back joined into one line.
			while ((line = reader.readLine()) != null) {
				answer.append(line);
			}
			reader.close();
			YHLogger.getInstance().d(url + " 返回：" + answer);
			return answer.toString();
		} catch (Exception e) {
			YHLogger.getInstance().e(url + " 请求失败：" + e);
			return null;
		} finally {
			// disconnect runs on success and on failure alike.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
