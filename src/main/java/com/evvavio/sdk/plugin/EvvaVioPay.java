/*
 * Singleton that shows a simulated payment dialog built from YHPayParams, on the Activity stored
 * in YHSDK.
 */
package com.evvavio.sdk.plugin;

import android.app.AlertDialog;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHSDK;

public class EvvaVioPay {
	private static EvvaVioPay instance;

	private EvvaVioPay() {
	}

	public static EvvaVioPay getInstance() {
		if (instance == null) {
			instance = new EvvaVioPay();
		}
		return instance;
	}

	// 没有配置支付插件，弹出模拟支付框
	public void pay(YHPayParams params) {
		YHLogger.getInstance().d("-----------pay()-----------");
		// Needs YHSDK.init to have run, because the builder uses the Activity stored there.
		AlertDialog.Builder dialog = new AlertDialog.Builder(YHSDK.getInstance().getContext());
		dialog.setTitle("模拟支付");
		dialog.setMessage("商品名称：" + params.getProductName() + "\n支付金额：" + params.getPrice()
				+ "\n角色名称：" + params.getRoleName() + "\n区服名称：" + params.getServerName()
				+ "\n订单号：" + params.getExtension());
		dialog.setCancelable(true);
		// Confirm passes the params on to PaySuccessListener and cancel goes to PayFailListener.
		// Dismissing with back, which setCancelable(true) allows, calls neither.
		dialog.setPositiveButton("确定", new PaySuccessListener(this, params));
		dialog.setNeutralButton("取消", new PayFailListener(this));
		dialog.show();
	}
}
