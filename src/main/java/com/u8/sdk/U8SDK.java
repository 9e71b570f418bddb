/*
 * Process-wide hub between the game, the channel user plugin and the server named in
 * developer_config.properties. init must run first: it stores the activity, loads the settings and
 * creates the user plugin. Until then getCurrChannel, getAppKey and getU8ServerURL fall back to 0
 * and empty strings. Channel events arrive through the on... methods and go to the listener set
 * with setSDKListener; lifecycle calls go to the ActivityCallbackAdapter. If no listener or
 * adapter is set, those calls do nothing. A login result also starts AuthTask.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.u8.sdk.verify.UToken;
import com.usdk.UUser;

/**
 * U8聚合SDK核心类
 */
public class U8SDK {
	private static final String TAG = "U8SDK";
	private static final String DEVELOPER_CONFIG = "developer_config.properties";

	private static U8SDK instance;

	Activity context;
	Dialog loadingDialog;
	private SDKParams developInfo;
	private IU8SDKListener listener;
	private ActivityCallbackAdapter activityCallback;
	private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	private U8SDK() {
	}

	public static U8SDK getInstance() {
		if (instance == null) {
			// Created on first call and kept for the process, so every caller shares the same
			// listener, adapter and settings.
			instance = new U8SDK();
		}
		return instance;
	}

	/**
	 * 初始化：读取SDK参数，创建渠道的用户插件
	 */
	public void init(Activity activity) {
		this.context = activity;
		this.developInfo = SDKParams.load(activity, DEVELOPER_CONFIG);
		// UUser builds its plugin from getContext(), so context must be assigned before this call.
		UUser.getInstance().init();
	}

	public void onCreate() {
		new DeviceInfoTask(this).execute();
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	public int getCurrChannel() {
		// developInfo is null only before init; a missing key still gives 0 through
		// SDKParams.getInt.
		return developInfo == null ? 0 : developInfo.getInt("U8_Channel");
	}

	public String getAppKey() {
		// Unlike getU8ServerURL, this returns null when the settings are loaded but the key is
		// missing.
		return developInfo == null ? "" : developInfo.getString("U8_APPKEY");
	}

	/** U8服务器地址，未配置时为空串 */
	public String getU8ServerURL() {
		String url = developInfo == null ? null : developInfo.getString("U8_SERVER_URL");
		return url == null ? "" : url;
	}

	public String getSubmitDeviceInfoUrl() {
		String server = getU8ServerURL();
		// Joins without a separator, so the configured base must end with a slash: ".../api/"
		// becomes ".../api/user/submitDeviceInfo".
		return server.equals("") ? "" : server + "user/submitDeviceInfo";
	}

	public String getImei(Context ctx) {
		String imei = null;
		try {
			// Any failure here, such as a missing permission or no telephony service, is logged
			// and falls through to ANDROID_ID.
			imei = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			Log.e(TAG, "getImei : " + e.getMessage());
		}
		if (TextUtils.isEmpty(imei)) {
			imei = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Never null: an empty string when neither source gives a value.
		return imei == null ? "" : imei;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void runOnMainThread(Runnable runnable) {
		// Runs at once when already on the main thread; otherwise posts to the main looper and
		// returns before the runnable runs.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainThreadHandler.post(runnable);
		}
	}

	public void onResult(int code, String msg) {
		// Every result is logged under U8SDK, even when no listener is set.
		Log.d(TAG, "onResult : " + code + " " + msg);
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	/**
	 * 渠道登录成功，到U8服务器验证
	 */
	public void onLoginResult(String result) {
		Log.d(TAG, "onLoginResult : " + result);
		if (listener != null) {
			listener.onLoginResult(result);
		}
		// AuthTask starts whether or not a listener is set, and the listener sees the raw channel
		// result before AuthTask is started.
		new AuthTask(this).execute(result);
	}

	public void onSwitchAccount() {
		if (listener != null) {
			listener.onSwitchAccount();
		}
	}

	public void onLogout() {
		if (listener != null) {
			listener.onLogout();
		}
	}

	/**
	 * Package-private, so only code in com.u8.sdk can deliver a verified token to the listener.
	 */
	void onAuthResult(UToken token) {
		if (listener != null) {
			listener.onAuthResult(token);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onStart() {
		if (activityCallback != null) {
			activityCallback.onStart();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}
}
