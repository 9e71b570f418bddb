/*
 * Routes the game's account actions (login, account switch, logout, account center, exit and
 * extra-data reporting) to an IUser plugin when YHSDK reports the method as supported. For login,
 * switch and exit it otherwise shows a local AlertDialog, whose button listeners report the
 * outcome back to YHSDK. init must run first, because userPlugin stays null until then; every
 * branch that calls the plugin first checks it for null, directly or through isSupport.
 * submitExtraData also feeds the data to reporting and play-time recording before passing it to
 * the plugin.
 */
package com.evvavio.sdk.plugin;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.evvavio.sdk.IUser;
import com.evvavio.sdk.PluginFactory;
import com.evvavio.sdk.UserExtraData;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.utils.WriterLogUp;
import com.evvavio.sdk.utils.record.RecordGameTime;
import com.evvavio.sdk.verify.ReQueenApi;
import com.evvavio.sdk.verify.EvvaVioSubmitExtra;

public class EvvaVioUser {
	/**
	 * Set only by init; while it is null, isSupport answers false and the delegating methods skip
	 * the plugin.
	 */
	private IUser userPlugin;

	private static EvvaVioUser instance;

	// 获取instance对象
	public static EvvaVioUser getInstance() {
		// Created on the first call and reused afterwards, with no locking around the check.
		if (instance == null) {
			instance = new EvvaVioUser();
		}

		return instance;
	}

	// 构造方法
	private EvvaVioUser() {
	}

	public void init() {
		// Casts whatever PluginFactory returns for 1 to IUser, so a non-IUser result throws
		// ClassCastException here; calling init again replaces the plugin.
		userPlugin = (IUser) PluginFactory.getInstance().initPlugin(1);
	}

	public boolean isSupport(String funcName) {
		// Covers both a call before init and a factory that returned null.
		if (userPlugin == null) {
			return false;
		}
		return userPlugin.isSupportMethod(funcName);
	}

	public boolean isUserSupport(String funcName) {
		// Goes through the singleton rather than this; because the constructor is private, both
		// are the same object.
		return EvvaVioUser.getInstance().isSupport(funcName);
	}

	// 登录
	public void login() {
		// The check asks YHSDK, not this class's isSupport. When login is unsupported, a dialog
		// collects an account id and LoginConfirmListener or LoginFailListener reports the result.
		if(!YHSDK.getInstance().isUserSupport("login")){
			YHLogger.getInstance().d("-----------user login()-----------");
			YHLogger.getInstance().setTesting(4086, 3, "-----------EvvaVioUser login()-----------");
			// 弹出框，输入账号
			final EditText editText = new EditText(YHSDK.getInstance().getContext());
			editText.setText("testToken54");
			AlertDialog.Builder dialog = new AlertDialog.Builder(YHSDK.getInstance().getContext());
			dialog.setTitle("登录");
			dialog.setMessage("请输入账号");
			dialog.setView(editText);
			// Dismissing with back or an outside touch calls neither button listener, so no login
			// result is reported.
			dialog.setCancelable(true);
			dialog.setPositiveButton("确定",new LoginConfirmListener(this, editText));
			dialog.setNeutralButton("取消", new LoginFailListener(this));
			dialog.show();
		}else{
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user login()-----------");
				YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser login()-----------");
				userPlugin.login();
				// Only the plugin path records this value; the dialog path records nothing.
				WriterLogUp.getInstall().recordData(3265);
			}
		}
	}
	
	public void login(String userId) {
		// Unlike login(), there is no dialog fallback: an unsupported login or a null plugin makes
		// this a no-op.
		if(YHSDK.getInstance().isUserSupport("login")){
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user login()-----------");
				YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser login()-----------");
				userPlugin.loginCustom(userId);
			}
		}
	}
	
	// 切换账号
	public void switchLogin() {
		if (!YHSDK.getInstance().isUserSupport("switchLogin")) {
			// The fallback needs YHSDK.isLogin, which only LoginConfirmListener sets, and only for
			// a non-empty account; otherwise a toast asks the player to log in first.
			if (YHSDK.isLogin) {
				YHLogger.getInstance().d("-----------user switchLogin()-----------");
				YHLogger.getInstance().setTesting(4086, 3, "-----------EvvaVioUser switchLogin()-----------");
				// 弹出框，输入账号
				final EditText editText = new EditText(YHSDK.getInstance()
						.getContext());
				editText.setText("demoaccount");
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						YHSDK.getInstance().getContext());
				dialog.setTitle("退出游戏界面，进行切换账号");
				dialog.setMessage("请输入新的账号");
				dialog.setView(editText);
				dialog.setCancelable(true);
				dialog.setPositiveButton("确定",
						new SwitchAccountConfirmListener(this, editText));
				dialog.setNeutralButton("取消", new SwitchAccountFailListener(this));
				dialog.show();
			} else {
				Toast.makeText(YHSDK.getInstance().getContext(), "切换账号前请先登录",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The plugin path does not check YHSDK.isLogin.
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user switchLogin()-----------");
				YHLogger.getInstance().setTesting(4086, 3, "-----------EvvaVioUser switchLogin()-----------");
				userPlugin.switchLogin();
			}
		}
	}

	// 注销
	public void logout() {
		// With no plugin support this does nothing and shows nothing.
		if (YHSDK.getInstance().isUserSupport("logout")) {
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user logout()-----------");
				YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser logout()-----------");
				userPlugin.logout();
			}
		}
	}
	
	// 个人中心
	public void showAccountCenter() {
		if (YHSDK.getInstance().isUserSupport("showAccountCenter")) {
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user showAccountCenter()-----------");
				YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser showAccountCenter()-----------");
				userPlugin.showAccountCenter();
			}
		}
	}

	public void exit() {
		// 渠道支持退出时按渠道退出，否则弹出通用的模拟退出框
		if (YHSDK.getInstance().isUserSupport("exit")) {
			if (userPlugin != null) {
				YHLogger.getInstance().d("-----------user exit()-----------");
				YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser exit()-----------");
				userPlugin.exit();
			}
		} else {
			YHLogger.getInstance().d("-----------user exit()-----------");
			YHLogger.getInstance().setTesting(4086, 3, "-----------EvvaVioUser exit()-----------");
			// 弹出模拟退出框
			AlertDialog.Builder builder = new AlertDialog.Builder(YHSDK
					.getInstance().getContext());
			builder.setTitle("模拟退出框，实际效果会很漂亮");
			builder.setMessage("确定退出游戏吗？");
			// Cancelling the dialog reports neither quit result to YHSDK.
			builder.setCancelable(true);
			builder.setPositiveButton("确定", new ExitConfirmListener(this));
			builder.setNeutralButton("取消", new ExitCancelListener(this));
			builder.show();
		}
	}

	public void exitGameOnExits() {
		YHLogger.getInstance().d("-----------user exitGameOnExits()-----------");
		YHLogger.getInstance().setTesting(4086, 3, "-----------EvvaVioUser exitGameOnExits()-----------");

		try {
			// isUserSupport answers false when userPlugin is null, so the plugin call is never
			// reached with a null plugin.
			if (isUserSupport("exitGameOnExit")) {
				userPlugin.exitGameOnExit();
			} else {
				// The quit is reported before the activity is finished.
				YHSDK.getInstance().onSureQuitResult();
				YHSDK.getInstance().getContext().finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().e("----上报数据错误----");
			YHLogger.getInstance().setTesting(4086, 3, "--上报数据错误:--\n" + e.getMessage());
		}
	}

	public void submitExtraData(UserExtraData userExtraData) {
		YHLogger.getInstance().d("-----------user submitExtraData()-----------");
		YHLogger.getInstance().setTesting(4086,3,"-----------EvvaVioUser submitExtraData()-----------");
		try {
			// Type 4 goes only to levelRequest; every other type goes to submitExtraY, plus
			// type-specific recording. For type 3, the calls are submitExtraY(3, data), then
			// openByTime, then selectDataByLastEnd(1), then the plugin.
			if (userExtraData.getDataType() != 4) {
				EvvaVioSubmitExtra.submitExtraY(userExtraData.getDataType(), userExtraData);

				if (userExtraData.getDataType() == 3) {
					YHLogger.getInstance().i("UPDATE SUC .TYPE_ENTER_GAME.");

					RecordGameTime.openByTime();
					RecordGameTime.selectDataByLastEnd(1);

				} else if (userExtraData.getDataType() == 5) {
					YHLogger.getInstance().i("UPDATE SUC .TYPE_EXIT_GAME.");

					// Mirrors the type 3 branch: recording is closed, then queried with 3 instead
					// of 1.
					RecordGameTime.goEnds();
					RecordGameTime.selectDataByLastEnd(3);
				} else if (userExtraData.getDataType() == 1) {
					YHLogger.getInstance().i("UPDATE SUC .TYPE_SELECT_SERVER.");
				} else if (userExtraData.getDataType() == 2) {
					YHLogger.getInstance().i("UPDATE SUC .TYPE_CREATE_ROLE.");
				}
			} else {
				YHLogger.getInstance().i("UPDATE SUC .TYPE_LEVEL_UP.");
				ReQueenApi.levelRequest(userExtraData);
			}

			// Each type reaches the plugin only if no earlier step threw, because an exception
			// jumps straight to the catch.
			if (userPlugin != null) {
				userPlugin.submitExtraData(userExtraData);
			} else {
				YHLogger.getInstance().e(".please say teacher.");
			}

		} catch (Exception e) {
			// A null userExtraData throws at getDataType and lands here, so nothing is reported;
			// unlike exitGameOnExits, the stack trace is not printed.
			YHLogger.getInstance().e("----上报数据错误----");
			YHLogger.getInstance().setTesting(4086, 3,
					"--上报数据错误:--\n" + e.getMessage());
		}
	}
}
