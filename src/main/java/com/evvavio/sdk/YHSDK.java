/*
 * Singleton hub between the game and the SDK modules. The game registers its listeners and calls
 * init with its Activity, which then serves as the context for dialogs, assets, preferences and
 * requests across the SDK. init starts the user plugin, launches the background version check and
 * reports code 1 through onResult. The result methods forward straight to the registered
 * IYHActivitySDKListener, so setSDKListener must come before init and before any result arrives.
 * The lifecycle hooks only log.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.evvavio.sdk.application.CrashHandler;
import com.evvavio.sdk.plugin.EvvaVioUser;
import com.evvavio.sdk.plugin.PJVersionUpdate;
import com.evvavio.sdk.verify.UToken;

/**
 * 渠道SDK核心：保存游戏Activity，把各模块的结果回调给游戏
 */
public class YHSDK {
	public static boolean isLogin = false;

	private static YHSDK instance;

	/**
	 * The Activity passed to init, and null until then. PluginFactory, ReQueenApi, RecordGameTime
	 * and the dialogs read it through getContext.
	 */
	private Activity context;
	private IYHActivitySDKListener listener;
	/**
	 * Optional; SDKAppCreate skips its calls when this is null, so register it before
	 * SDKAppCreate.
	 */
	private YHApplicationListener appListener;

	private YHSDK() {
	}

	public static YHSDK getInstance() {
		if (instance == null) {
			instance = new YHSDK();
		}
		return instance;
	}

	public void SDKAppAttachBaseContext(Application application, Context base) {
		YHLogger.getInstance().i("SDKAppAttachBaseContext:" + application.getClass().getName());
	}

	public void SDKAppCreate(Application application) {
		CrashHandler.getInstance().init(application);
		if (appListener != null) {
			appListener.loadSDKTipListeners("YHSDK", application.getPackageName(), "SDKAppCreate");
			YHLogger.getInstance().i("SDK标识：" + appListener.loadSDK());
		}
	}

	public void SDKAppConfigurationChangedSDK(Application application, Configuration newConfig) {
		YHLogger.getInstance().i("SDKAppConfigurationChangedSDK:" + newConfig);
	}

	public void setYHApplicationListener(YHApplicationListener listener) {
		this.appListener = listener;
	}

	public void setSDKListener(IYHActivitySDKListener listener) {
		this.listener = listener;
	}

	public void init(Activity activity) {
		// The context is stored first because the user plugin, the version check and later dialogs
		// read it through getContext.
		this.context = activity;
		EvvaVioUser.getInstance().init();
		// Returns at once; the check runs on its own thread and may show a dialog later.
		PJVersionUpdate.checkUpdate();
		// Needs the listener to be set already; otherwise the call inside onResult throws
		// NullPointerException.
		onResult(1, "初始化成功");
	}

	public void onCreate() {
		YHLogger.getInstance().i("onCreate");
	}

	public Activity getContext() {
		return context;
	}

	public boolean isUserSupport(String funcName) {
		return EvvaVioUser.getInstance().isSupport(funcName);
	}

	// 在主线程执行
	public void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable completes before this returns; from any other thread it
		// is queued and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public void onLoginResult(String token) {
		// Passes the raw token first, then the same value wrapped in a UToken, whose isSuc is
		// false for null or empty strings.
		listener.onLoginResult(token);
		listener.onAuthResult(new UToken(token));
	}

	// 切换账号后以新账号登录
	public void onSwitchAccount(String account) {
		// Same order as onLoginResult: the account string goes to the game, then the same string
		// as a UToken.
		listener.onSwitchAccount(account);
		listener.onAuthResult(new UToken(account));
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onSureQuitResult() {
		listener.onSureQuitResult();
	}

	public void onCancelQuitResult() {
		listener.onCancelQuitResult();
	}

	/**
	 * Only the request and result codes are logged; data is not inspected.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		YHLogger.getInstance().i("onActivityResult:" + requestCode + "," + resultCode);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		YHLogger.getInstance().i("onConfigurationChanged");
	}

	public void onDestroy() {
		YHLogger.getInstance().i("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		YHLogger.getInstance().i("onNewIntent");
	}

	public void onPause() {
		YHLogger.getInstance().i("onPause");
	}

	public void onRestart() {
		YHLogger.getInstance().i("onRestart");
	}

	public void onResume() {
		YHLogger.getInstance().i("onResume");
	}

	public void onStart() {
		YHLogger.getInstance().i("onStart");
	}

	public void onStop() {
		YHLogger.getInstance().i("onStop");
	}
}
