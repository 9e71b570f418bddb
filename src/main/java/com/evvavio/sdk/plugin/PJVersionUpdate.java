/*
 * Checks for a newer game version on a background thread and, when the server reports one, shows
 * an upgrade dialog on the main thread. The answer is parsed with Gson into PJVersionUpdateBean.
 * Only isUpdate equal to 1 leads to UpgradeRunnable, which is passed to runOnMainThread.
 */
package com.evvavio.sdk.plugin;

import android.app.AlertDialog;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.bean.PJVersionUpdateBean;
import com.evvavio.sdk.bean.UConfigs;
import com.evvavio.sdk.verify.ReQueenApi;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 检查游戏新版本，有新版本时弹出升级框
 */
public class PJVersionUpdate {

	// 后台向服务器查询（参数带游戏版本号与包名）
	public static void checkUpdate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A GET request (post is false) with an empty map, so the query string carries
				// only the device and game fields that request adds itself.
				String answer = ReQueenApi.request(UConfigs.URL_CONNECTION + UConfigs.UPDATE_VERSION,
						new HashMap<String, String>(), false);
				// request returns null on any network failure, and then nothing is shown.
				if (answer == null) {
					return;
				}
				try {
					// A malformed body, or an empty one for which fromJson returns null, ends in
					// the catch below and is only logged.
					PJVersionUpdateBean bean = new Gson().fromJson(answer, PJVersionUpdateBean.class);
					if (bean.getIsUpdate() == 1) {
						YHSDK.getInstance().runOnMainThread(new UpgradeRunnable(bean));
					}
				} catch (Exception e) {
					YHLogger.getInstance().e("版本信息解析失败：" + e.getMessage());
				}
			}
		}).start();
	}

	// 升级框：强制升级时不可取消，只能更新或退出游戏
	static void showUpdateDialog(String updateLog, String downloadUrl, int isForce) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(YHSDK.getInstance().getContext());
		dialog.setTitle("发现新版本");
		dialog.setMessage(updateLog);
		// In both forms the positive button opens downloadUrl through OpenUrlListener.
		dialog.setPositiveButton("立即更新", new OpenUrlListener(downloadUrl));
		if (isForce == 1) {
			// Forced form: back cannot close it, which leaves only update or exit.
			dialog.setCancelable(false);
			dialog.setNegativeButton("退出游戏", new ExitAppListener());
		} else {
			// Any value other than 1 gives the optional form: cancelable, with a negative button
			// that just closes the dialog.
			dialog.setNegativeButton("以后再说", null);
		}
		dialog.show();
	}
}
