/*
 * Blocking HTTP GET and POST that send form-encoded parameters and return the response body as
 * UTF-8 text. Both go through request, which builds the query string and opens the connection with
 * ten-second timeouts. It writes a body for POST only. Any failure, including a non-2xx status
 * that makes getInputStream throw, is logged and becomes an empty string.
 */
package com.u8.sdk.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class U8HttpUtils {
	public static String httpGet(String url, Map<String, String> params, Map<String, String> headers) {
		return request("GET", url, params, headers);
	}

	public static String httpPost(String url, Map<String, String> params) {
		return request("POST", url, params, null);
	}

	/**
	 * 发送请求，失败时返回空串
	 */
	private static String request(String method, String url, Map<String, String> params, Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			StringBuilder query = new StringBuilder();
			// A null params map throws here and ends as an empty string, like any other failure.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (query.length() > 0) {
					query.append('&');
				}
				// Only values are URL-encoded and keys are appended as given, so {a="x y"} gives
				// "a=x+y".
				query.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			boolean get = method.equals("GET");
			// GET always appends "?", even with no parameters.
			conn = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			if (!get) {
				// The POST body is the same encoded string that GET would put after the "?".
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(query.toString().getBytes("UTF-8"));
				}
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				// Reads 1 KB chunks until read returns -1 at the end of the stream.
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} catch (Exception e) {
			Log.e("U8SDK", method + " " + url + " failed : " + e.getMessage());
			return "";
		} finally {
			if (conn != null) {
				// Runs after success and failure alike, releasing the connection.
				conn.disconnect();
			}
		}
	}
}
