/*
 * Bridges U8SDK to the channel's YHSDK as a lazily created singleton. Initialization forwards
 * activity lifecycle events to YHSDK and registers a listener that relays init, token, logout and
 * switch events back to U8SDK on the UI thread. It then starts YHSDK. state gates login and pay.
 * switch_type, set by login and switchLogin, decides whether logout and switch events are passed
 * on.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;

import com.evvavio.sdk.IYHActivitySDKListener;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHPayResult;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.verify.UToken;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class EvvaVioSDK {
	private static final String TAG = "EvvaVioSDK";

	/**
	 * SDK状态定义
	 * */
	enum SDKState {
		/**
		 * Order matters: isInited and isLogined compare ordinals, so StateLogin counts as inited
		 * but not logined, and any new state must sit where its progress belongs.
		 */
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	private static EvvaVioSDK instance;

	private Activity context;

	/**
	 * SDK状态，必须保证在初始化成功后，才能进行其他操作。
	 * */
	private SDKState state = SDKState.StateDefault;
	/**
	 * Sent as the game name with submitted role data; stays empty until parseSDKParams decodes it.
	 */
	private String appName = "";
	// 0: 注销登录 1：切换账号
	private int switch_type = 0;

	private EvvaVioSDK() {
	}

	/**
	 * 单例方法
	 */
	public static EvvaVioSDK getInstance() {
		if (instance == null) {
			instance = new EvvaVioSDK();
		}
		return instance;
	}

	/**
	 * Sets StateIniting first and StateInited only after YHSDK init and onCreate return, so the
	 * state means these calls ran, not that the channel reported success.
	 */
	private void initSDK() {
		Log.e(TAG, "init....");

		state = SDKState.StateIniting;

		context = U8SDK.getInstance().getContext();

		// 将Activity生命周期转发给SDK
		U8SDK.getInstance().setActivityCallback(
				new ActivityCallbackAdapter() {

					// Each override forwards to YHSDK first, then to the adapter's default
					// handling.
					@Override
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						YHSDK.getInstance().onActivityResult(requestCode, resultCode, data);
						super.onActivityResult(requestCode, resultCode, data);
					}

					@Override
					public void onConfigurationChanged(Configuration newConfig) {
						YHSDK.getInstance().onConfigurationChanged(newConfig);
						super.onConfigurationChanged(newConfig);
					}

					@Override
					public void onDestroy() {
						YHSDK.getInstance().onDestroy();
						super.onDestroy();
					}

					@Override
					public void onNewIntent(Intent intent) {
						YHSDK.getInstance().onNewIntent(intent);
						super.onNewIntent(intent);
					}

					@Override
					public void onPause() {
						YHSDK.getInstance().onPause();
						super.onPause();
					}

					@Override
					public void onRestart() {
						YHSDK.getInstance().onRestart();
						super.onRestart();
					}

					@Override
					public void onResume() {
						YHSDK.getInstance().onResume();
						super.onResume();
					}

					@Override
					public void onStart() {
						YHSDK.getInstance().onStart();
						super.onStart();
					}

					@Override
					public void onStop() {
						YHSDK.getInstance().onStop();
						super.onStop();
					}
				});

		// Each relaying callback moves to the UI thread before touching U8SDK or the shared
		// fields.
		YHSDK.getInstance().setSDKListener(new IYHActivitySDKListener() {

			@Override
			public void onLogout() {
				YHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 0: 注销登录 1：切换账号
						if (switch_type != 1) {
							// Only a plain logout (switch_type 0) is reported; while a switchLogin
							// is pending the logout is not passed to U8SDK.
							U8SDK.getInstance().onLogout();
						}
					}
				});
			}

			@Override
			public void onAuthResult(final UToken authResult) {
				YHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A failed token moves state back to StateInited so login can be retried;
						// success sets StateLogined, which pay requires.
						if (authResult.isSuc()) {
							state = SDKState.StateLogined;
							try {
								String token = authResult.getToken();
								Log.e(TAG, "token received");
								// Code 4 is sent first, then the token is delivered as JSON such
								// as {"token":"abc"} through onLoginResult.
								U8SDK.getInstance().onResult(4, "");
								JSONObject userinfo = new JSONObject();
								userinfo.put("token", token);
								U8SDK.getInstance().onLoginResult(userinfo.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							YHLogger.getInstance().i("获取Token失败");
							state = SDKState.StateInited;
							U8SDK.getInstance().onResult(5, "login failed");
						}
					}
				});
			}

			@Override
			public void onInitResult(com.evvavio.sdk.InitResult initResult) {

			}

			@Override
			public void onLoginResult(String result) {
				YHLogger.getInstance().i("The sdk login result is :" + result);
			}

			@Override
			public void onResult(final int errcode, final String message) {
				YHSDK.getInstance().runOnMainThread(
						new Runnable() {

							@Override
							public void run() {
								Log.e(TAG, "onResult:" + message);
								// Codes 1 and 2 are relayed with fixed messages; 4 and 5 are
								// dropped here because onAuthResult already reports the login
								// outcome; any other code is only logged.
								switch (errcode) {
								case 1:
									U8SDK.getInstance().onResult(1, "init suc");
									break;
								case 2:
									U8SDK.getInstance().onResult(2, "init fail");
									break;
								case 4:
								case 5:
									break;
								default:
									YHLogger.getInstance().d(
											"result info:其它:" + message);
									break;
								}
							}
						});
			}

			@Override
			public void onKeyDowns(int keyCode, KeyEvent keyEvent) {

			}

			@Override
			public void onSureQuitResult() {

			}

			@Override
			public void onCancelQuitResult() {

			}

			@Override
			public void onSwitchAccount(String switchCode) {
				// As with logout, both switch overloads forward only while switch_type is not 1.
				YHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 0: 注销登录 1：切换账号
						if (switch_type != 1) {
							U8SDK.getInstance().onSwitchAccount();
						}
					}
				});
			}

			@Override
			public void onSwitchAccount() {
				YHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 0: 注销登录 1：切换账号
						if (switch_type != 1) {
							U8SDK.getInstance().onSwitchAccount();
						}
					}
				});
			}

			@Override
			public void onPayResult(YHPayResult result) {
			}
		});

		// The listener is registered before init so results that init delivers through it are not
		// missed.
		YHSDK.getInstance().init(context);

		YHSDK.getInstance().onCreate();

		state = SDKState.StateInited;
	}

	/**
	 * 解析SDK参数
	 */
	private void parseSDKParams(SDKParams params) {
		try {
			// Re-decodes the string's ISO-8859-1 bytes as UTF-8, restoring UTF-8 text that was
			// read as Latin-1; on an encoding error appName keeps its previous value.
			appName = new String(params.getString("EvvaVio_APPNAME").getBytes(
					"ISO-8859-1"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void SDKExit() {
		Log.e(TAG, "exit.....");
		// Exit, login and switchLogin calls into the channel are posted to the main thread through
		// YHSDK.
		YHSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// 调用sdk的退出
				com.evvavio.sdk.plugin.EvvaVioUser.getInstance().exit();
			}
		});
	}

	public void initSDK(SDKParams params) {
		parseSDKParams(params);
		initSDK();
	}

	public boolean isInited() {
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}

	public boolean isLogined() {
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	public void login() {
		// Login before any init, or after one that never reached StateInited, runs the no-argument
		// init again, which skips parseSDKParams and so leaves appName unchanged.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK();
		}
		// With no network, code 0 is reported and state is left as it was; otherwise state becomes
		// StateLogin and switch_type resets to 0 so a later logout is reported again.
		if (SDKTools.isNetworkAvailable(context)) {
			state = SDKState.StateLogin;
			switch_type = 0;
			Log.e(TAG, "login...");
		} else {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		// 调用sdk的登录功能
		YHSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				com.evvavio.sdk.plugin.EvvaVioUser.getInstance().login();
			}
		});
	}

	public void pay(PayParams params) {
		// Pay is refused with code 2 unless a token was accepted, and with code 0 when offline.
		if (!isLogined()) {
			U8SDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}
		if (!SDKTools.isNetworkAvailable(context)) {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		Log.e(TAG, "pay----------------------");
		YHPayParams payParams = new YHPayParams();
		payParams.setBuyNum(params.getBuyNum());
		payParams.setCoinNum(params.getCoinNum());
		payParams.setExtension(params.getOrderID());
		payParams.setPrice(params.getPrice());
		payParams.setProductId(params.getProductId());
		payParams.setProductName(params.getProductName());
		payParams.setProductDesc(params.getProductDesc());
		payParams.setRoleId(params.getRoleId());
		payParams.setRoleLevel(params.getRoleLevel());
		payParams.setRoleName(params.getRoleName());
		payParams.setServerId(params.getServerId());
		payParams.setServerName(params.getServerName());
		payParams.setVip(params.getVip());

		// 调用sdk的充值功能
		com.evvavio.sdk.plugin.EvvaVioPay.getInstance().pay(payParams);
	}

	/**
	 * SubmitData 上传游戏数据
	 */
	public void submitData(UserExtraData data) {
		Log.e(TAG, "submitData....");
		com.evvavio.sdk.UserExtraData sd = new com.evvavio.sdk.UserExtraData();
		sd.setDataType(data
				.getDataType());
		sd.setRoleID(data.getRoleID());
		sd.setRoleName(data.getRoleName());
		sd.setRoleLevel(data.getRoleLevel());
		sd.setServerID(data.getServerID());
		sd.setServerName(data.getServerName());
		sd.setMoneyNum(data.getMoneyNum());
		// Role game name and others are fixed values rather than taken from data; the game name
		// comes from the parsed appName.
		sd.setRoleGameName("");
		sd.setOthers("VIP0");
		sd.setGameName(appName);
		// 调用数据统计接口
		com.evvavio.sdk.plugin.EvvaVioUser.getInstance().submitExtraData(sd);
	}

	public void switchLogin() {
		Log.e(TAG, "switchLogin....");
		// 0: 注销登录 1：切换账号
		switch_type = 1;
		// switch_type stays 1 until the next login, so logout and switch events relayed in the
		// meantime are suppressed.
		YHSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// 调用sdk的切换账号功能
				com.evvavio.sdk.plugin.EvvaVioUser.getInstance().switchLogin();
			}
		});
	}
}
