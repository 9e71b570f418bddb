/*
 * Background thread that posts login-style form parameters to a given URL and reports the outcome
 * on the main thread. run parses the reply as JSON. Code 0 with data.userName and data.token leads
 * to onSuccess, which saves the account, records the current user, closes the dialog and notifies
 * the listener. Anything else leads to onFailed, with the server's msg or a network-failure
 * message. Start it with start() rather than run(), so the network call stays off the main thread.
 */
package com.solnevio.sdk.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.solnevio.sdk.Consts;
import com.solnevio.sdk.dialog.MainDialog;
import com.solnevio.sdk.listener.LoginListener;
import com.solnevio.sdk.utils.Utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 登录/注册/游客登录/Token登录请求
 */
public class LoginTask extends Thread {
	private Context mContext;
	/**
	 * True for guest quick login: the token is then always saved, and the new user name is shown
	 * in a toast.
	 */
	private boolean isQuick;
	private String mUrl;
	private Map<String, String> mParams;
	private LoginListener mLoginListener;
	private MainDialog mDialog;
	/**
	 * Bound to the main looper whatever thread builds the task, so the posted callbacks touch the
	 * UI and the dialog on the main thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public LoginTask(Context context, boolean isQuick, String url,
			Map<String, String> params, LoginListener loginListener,
			MainDialog dialog) {
		this.mContext = context;
		this.isQuick = isQuick;
		this.mUrl = url;
		this.mParams = params;
		this.mLoginListener = loginListener;
		this.mDialog = dialog;
	}

	public LoginTask(Context context, String url, Map<String, String> params,
			LoginListener loginListener, MainDialog dialog) {
		// Non-guest form of the constructor: isQuick is false.
		this(context, false, url, params, loginListener, dialog);
	}

	@Override
	public void run() {
		// Default text for failures with no server message, such as a connection error or a reply
		// that is not JSON.
		String msg = "网络连接失败，请稍后重试";
		try {
			JSONObject result = new JSONObject(post());
			// A missing or non-numeric code counts as -1, and so as failure.
			if (result.optInt("code", -1) == 0) {
				// With code 0, a missing data, userName or token throws JSONException, and the
				// user then sees the network-failure message.
				JSONObject data = result.getJSONObject("data");
				final String userName = data.getString("userName");
				final String token = data.getString("token");
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						onSuccess(userName, token);
					}
				});
				// Returning here skips the failure post below.
				return;
			}
			// A server-side failure uses the server's msg, or a generic login-failed text when
			// there is none.
			msg = result.optString("msg", "登录失败");
		} catch (Exception e) {
			Log.e("LoginTask", "登录请求失败: " + mUrl, e);
		}
		final String failMsg = msg;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				onFailed(failMsg);
			}
		});
	}

	/**
	 * 以表单方式POST参数，返回服务器的应答
	 */
	private String post() throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : mParams.entrySet()) {
			// Every pair ends with '&', so a body such as "a=1&b=2&" carries a trailing separator.
			// A null value makes URLEncoder throw, and that is reported as a failure.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();

			// getInputStream throws for HTTP error statuses, so those end with the generic network
			// message rather than a server msg.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			reader.close();
			return response.toString();
		} finally {
			// Disconnects whether the exchange succeeded or threw.
			conn.disconnect();
		}
	}

	private void onSuccess(String userName, String token) {
		// 保存账号（记住密码时或游客账号连同Token），下次打开登录框时列出
		Utils.saveAccount(mContext, userName, isQuick || Consts.IS_REMEMBER_PASSWORD ? token : "");
		Consts.CUR_USERNAME = userName;
		if (isQuick) {
			Toast.makeText(mContext, "游客账号：" + userName + "，请牢记", Toast.LENGTH_LONG).show();
		}
		// mDialog must not be null here, while the listener below may be null.
		mDialog.dismiss();
		if (mLoginListener != null) {
			mLoginListener.onLoginSuccess(userName, token);
		}
	}

	private void onFailed(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		// Clears the password field so the user enters it again after a failure.
		mDialog.cleanPassword();
		if (mLoginListener != null) {
			mLoginListener.onLoginFailed(msg);
		}
	}
}
