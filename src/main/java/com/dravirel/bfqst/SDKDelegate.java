/*
 * Connects a game engine to the U8SDK channel layer and the Tencent XG push service. The engine
 * calls callMethodCallback with a method name and a JSON string, and each recognised name runs,
 * mostly by posting work to the SDK main thread. Unknown names are ignored. Results flow back the
 * other way: the listener installed by SDKInit turns login, logout and account-switch events into
 * EngineCallback.Do calls on the UI thread. Init must run first, since it stores the activity
 * every later call uses and starts SDKInit; the lifecycle overrides then forward each activity
 * event to U8SDK.
 */
package com.dravirel.bfqst;

import Common.EngineActivity;
import Common.EngineCallback;
import Common.PlatformBase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Analytics;
import com.u8.sdk.verify.UToken;
import com.usdk.UPay;
import com.usdk.UUser;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate extends PlatformBase {
	private static final String TAG = "SDKDelegate";
	
	/**
	 * Push registration is posted to the UI thread, and success or failure is only logged, so
	 * startup never waits on it or fails because of it.
	 */
	private void initXgPush() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "registerPush...");
				XGPushManager.registerPush(mActivity, new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						Log.i(TAG, "注册成功，设备token为：" + data);
					}

					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.i(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
					}
				});
			}
		});
	}

	@Override
	public Boolean CallBoolFunc(String funcName, String paramData) {
		return false;
	}

	@Override
	public int CallIntFunc(String funcName, String paramData) {
		// Only the name "TencentBBS" yields 1 and any other name yields 0. A null funcName throws
		// NullPointerException here.
		if (funcName.equals("TencentBBS")) {
			return 1;
		}
		return 0;
	}

	@Override
	public String CallStringFunc(String funcName, String paramData) {
		return "";
	}

	@Override
	public void Init(EngineActivity activity) {
		Log.i(TAG, "SDKDelegate Init");
		// The inherited activity field is set before super.Init and before initXgPush, because
		// both the push registration and every later SDK call read it.
		mActivity = activity;
		super.Init(activity);
		
		initXgPush();
		// Routing through the dispatcher rather than calling SDKInit directly means setup errors
		// are swallowed there instead of escaping Init.
		callMethodCallback("SDKInit", "");
	}

	public void SDKInit() {
		U8SDK.getInstance().setSDKListener(new IU8SDKListener() {

			@Override
			public void onResult(int code, final String msg) {
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "onResult:" + msg);
						// Codes 1, 2, 5, 23 and 24 are ignored on purpose, code 8 also logs the
						// user out of U8Analytics, and every other code is only logged.
						switch (code) {
						case 1:
						case 2:
						case 5:
						case 23:
						case 24:
							break;

						case 8:
							U8Analytics.getInstance().logout();
							break;
						default:
							Log.d(TAG, "message:" + msg);
							break;
						}
					}
				});
			}

			/**
			 * 注销到登陆界面
			 * 
			 */
			@Override
			public void onSwitchAccount(String message) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This variant tells the engine noLogin=1, while the no-argument switch
						// and onLogout both send an empty object.
						JSONObject loginInfo = new JSONObject();
						try {
							loginInfo.put("noLogin", 1);
							EngineCallback.Do("SDKPlatform", "LoginOut",
									loginInfo.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			/**
			 * 注销到登陆界面
			 * 
			 */
			@Override
			public void onSwitchAccount() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						EngineCallback.Do("SDKPlatform", "LoginOut", "{}");
					}
				});
			}

			@Override
			public void onLogout() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						EngineCallback.Do("SDKPlatform", "LoginOut", "{}");
					}
				});
			}

			@Override
			public void onAuthResult(final UToken authResult) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On success the engine gets uid, token and the current channel under
						// LoginRequest; on failure it gets no callback and the user only sees a
						// toast.
						if (authResult.isSuc()) {
							JSONObject loginInfo = new JSONObject();
							try {
								loginInfo.put("uid", authResult.getUserID());
								loginInfo.put("token", authResult.getToken());
								loginInfo.put("sdk_channel",
										U8SDK.getInstance().getCurrChannel());
								EngineCallback.Do("SDKPlatform", "LoginRequest",
										loginInfo.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(mActivity, "获取用户信息失败，请重新登陆",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}

			@Override
			public void onPayResult(PayResult payResult) {
			}

			@Override
			public void onInitResult(InitResult initResult) {

			}

			@Override
			public void onCustomData(String data) {

			}

			@Override
			public void onLoginResult(String result) {

			}
		});
		// The listener is installed before init and onCreate run.
		U8SDK.getInstance().init(mActivity);
		U8SDK.getInstance().onCreate();
		// Landscape is forced only after the SDK has been created.
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Every field is read before any SDK call, so a missing or mistyped key aborts the whole
	 * payment through the JSONException branch, and nothing is sent.
	 */
	public void SDKPay(String paramData) {
		try {
			JSONObject payInfo = new JSONObject(paramData);
			
			final int balance = payInfo.getInt("balance");
			// The platform tag from SyConfig is appended to the order number, so "A100" becomes
			// "A100-bf_ml_evvavio_fzjy".
			final String order_num = payInfo.getString("order_num") + "-" + SyConfig.platform;
			final int pay_money = payInfo.getInt("pay_money");
			final String product_id = payInfo.getString("product_id");
			final String product_name = payInfo.getString("product_name");
			final String role_id = payInfo.getString("role_id");
			final int role_level = payInfo.getInt("role_level");
			final String role_name = payInfo.getString("role_name");
			final String real_server = payInfo.getString("real_server");
			final String server_name = payInfo.getString("server_name");
			final String vip = payInfo.getString("vip");

			U8SDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// Integer division truncates, so a pay_money of 65 gives a price of 6, and
					// anything below 10 gives 0.
					int price = pay_money / 10;
					
					PayParams p = new PayParams();
					p.setBuyNum(1);  							// 购买数量
					p.setCoinNum(balance);  					// 充值数量
					p.setExtension(order_num);  				// 支付详情
					p.setPrice(price); 							// 现金
					p.setProductId(product_id);
					p.setProductName(product_name);  			// 物品名称
					p.setProductDesc(product_name); 			// 物品描述
					p.setRoleId(role_id);  						// 角色id
					p.setRoleLevel(role_level);  				// 角色等级
					p.setRoleName(role_name);  					// 角色名称
					p.setServerId(real_server);  				// 区服id
					p.setServerName(server_name);
					p.setVip(vip); 					// vip等级
					UPay.getInstance().pay(mActivity, p);
				}
			});

		} catch (JSONException e) {
			e.printStackTrace();
			// Parse failures are reported as code 11 through U8SDK.onResult instead of opening the
			// payment screen.
			U8SDK.getInstance().onResult(11, "支付参数错误");
		}
	}

	@Override
	public void callMethodCallback(final String methodName, final String paramData) {
		// The outer catch swallows any exception from dispatch, so a null methodName or a failing
		// branch returns silently.
		try {
			if (methodName.equals("SDKInit")) {
				Log.i(TAG, "SDKInit Start...");
				SDKInit();
			} else if (methodName.equals("LoginRequest")) {
				Log.i(TAG, "LoginRequest Start...");
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							UUser.getInstance().login();
						} catch (Exception e) {
						}
					}
				});
			} else if (methodName.equals("SubmitExtendData")) {
				Log.i(TAG, "SubmitExtendData Start...");
				U8SDK.getInstance().runOnMainThread(new Runnable() {

					@Override
					public void run() {
						try {
							JSONObject json_extend_data = new JSONObject(paramData);
							String type = json_extend_data.getString("type");
							// Only the type strings "101" to "105" are accepted, mapping to data
							// types 1 to 5; any other value returns before any field is read or
							// submitted.
							int dataType = 0;
							if (type.equals("101")) {
								dataType = 1;
							}else if (type.equals("102")) {
								dataType = 2;
							}else if (type.equals("103")) {
								dataType = 3;
							}else if (type.equals("104")) {
								dataType = 4;
							}else if (type.equals("105")) {
								dataType = 5;
							}else{
								return;
							}
							int real_server = json_extend_data.getInt("real_server");
							String server_name = json_extend_data.getString("server_name");
							String role_id = json_extend_data.getString("role_id");
							String role_name = json_extend_data.getString("role_name");
							// reg_time is multiplied by 1000 and later passed on as a decimal
							// string, so 1500 becomes "1500000".
							long reg_time = json_extend_data.getLong("reg_time") * 1000;
							String role_level = json_extend_data.getString("role_level");
							int balance = json_extend_data.getInt("balance");
							
							UserExtraData extraData = new UserExtraData();
							extraData.setDataType(dataType);
							extraData.setServerID(real_server);
							extraData.setServerName(server_name);
							extraData.setRoleID(role_id);
							extraData.setRoleName(role_name);
							extraData.setRoleCTime(reg_time+"");
							extraData.setRoleLevel(role_level);
							extraData.setMoneyNum(balance);
							UUser.getInstance().submitExtraData(extraData);
						}catch (Exception e) {
							// A missing or mistyped field lands here and is logged, and no extra
							// data is submitted.
							Log.e(TAG, "SubmitExtendData error: " + e);
						}
					}

				});
			} else if (methodName.equals("PayRequest")) {
				Log.i(TAG, "PayRequest Start...");
				SDKPay(paramData);
			} else if (methodName.equals("SDKExit")) {
				Log.i(TAG, "SDKExit Start...");
				// If the channel supports exit, its own exit flow is used; otherwise a local
				// confirm dialog is shown.
				if (UUser.getInstance().isSupport("exit")) {
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							UUser.getInstance().exit();
						}
					});
				} else {
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									mActivity);
							builder.setMessage("确认退出吗？")
									.setNegativeButton("确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													// Confirming finishes the activity and then kills
													// the process, so no further lifecycle work is
													// relied on after this point.
													mActivity.finish();
													android.os.Process
															.killProcess(android.os.Process
																	.myPid());
												}
											})
									.setNeutralButton("取消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
					});
				}
			} else if (methodName.equals("LoginOut")) {
				Log.i(TAG, "LoginOut Start...");
				U8SDK.getInstance().runOnMainThread(new Runnable() {

					@Override
					public void run() {
						try{
							UUser.getInstance().logout();
						}catch (Exception e) {
						}
					}

				});
			} else if (methodName.equals("VPlusNotify")) {
				Log.i(TAG, "VPlusNotify Start...");
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							// The tag strings "V+" here and "bbs" below are the only payloads
							// these two notifications send, and their paramData is ignored.
							UUser.getInstance().customExtraData("V+");
						} catch (Exception e) {
						}
					}
				});
			} else if (methodName.equals("VPlusBbsNotify")) {
				Log.i(TAG, "VPlusBbsNotify Start...");
				U8SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							UUser.getInstance().customExtraData("bbs");
						} catch (Exception e) {
						}
					}
				});
			}
		} catch (Exception e) {
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// U8SDK sees the activity result before the base class does; the other lifecycle forwards
		// below keep the same order.
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	@Override
	public void onDestroy() {
		// U8SDK is torn down before the base class releases its own resources.
		U8SDK.getInstance().onDestroy();
		super.onDestroy();
		Log.i(TAG, "onDestroy~");
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		U8SDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	public void onPause() {
		U8SDK.getInstance().onPause();
		super.onPause();
		Log.i(TAG, "onPause~");
	}
	
	@Override
	public void onRestart() {
		U8SDK.getInstance().onRestart();
		super.onRestart();
		Log.i(TAG, "onRestart~");
	}
	
	@Override
	public void onResume() {
		U8SDK.getInstance().onResume();
		super.onResume();
		Log.i(TAG, "onResume~");
	}
	
	@Override
	public void onStart() {
		U8SDK.getInstance().onStart();
		super.onStart();
		Log.i(TAG, "onStart~");
	}
	
	@Override
	public void onStop() {
		U8SDK.getInstance().onStop();
		super.onStop();
		Log.i(TAG, "onStop~");
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

}
