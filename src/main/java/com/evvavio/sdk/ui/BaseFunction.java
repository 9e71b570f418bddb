/*
 * Shows an exit-confirmation alert and one reusable indeterminate progress dialog. The
 * progressDialog field is shared by the show and hide methods. showProgressDialog builds it once
 * and only configures it when it is not already on screen. hideProgressDialog closes it but keeps
 * the object, while isShowingHideProgressDialog closes it and drops it so the next show builds a
 * fresh one. Dialog failures are caught and logged rather than thrown.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.evvavio.sdk.YHLogger;

public class BaseFunction {
	public BaseFunction baseFunction;
	private ProgressDialog progressDialog = null;

	/**
	 * 无返回值
	 * 功能：显示确认退出对话框，并添加继续游戏事件
	 */
	public void showAlertDialog(Activity act, DialogInterface.OnClickListener exitListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("退出确认");
		builder.setMessage("主公，现在还早，要不要再玩一会？");
		// Cancelable, so Back closes the alert without calling either button listener.
		builder.setCancelable(true);
		builder.setPositiveButton("好吧，再玩一会", new ContinuePlayListener(this));
		builder.setNeutralButton("不要，我要退出", exitListener);
		builder.show();
	}
	/**
	 * 无返回值
	 * 功能：显示确认退出对话框，继续游戏与退出事件均由调用方传入
	 */
	public void showAlertDialog(Activity act, DialogInterface.OnClickListener continuePlay, DialogInterface.OnClickListener exitListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("退出确认");
		builder.setMessage("主公，现在还早，要不要再玩一会？");
		builder.setCancelable(true);
		builder.setPositiveButton("好吧，再玩一会", continuePlay);
		builder.setNeutralButton("不要，我要退出", exitListener);
		builder.show();
	}

	/**
	 * 无返回值
	 * 功能：创建等待框
	 * @param activity 活动上下文
	 * @param message 提示的过程语句
	 */
	public void showProgressDialog(Activity activity, String message) {
		// A null activity does nothing and leaves any existing dialog untouched.
		if (null != activity) {
            try {
                // 取最顶层的父Activity
                for (; activity.getParent() != null; activity = activity.getParent());
                // Created only once; later calls reuse it even when a different activity is
                // passed, since the parent walk's result is used only here.
                if (progressDialog == null)
                    progressDialog = new ProgressDialog(activity);
                // An already visible dialog is skipped, so a second call with a new message does
                // not change the text shown.
                if (!progressDialog.isShowing())
                { 
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage(message);
                    progressDialog.setOnCancelListener(new ProgressCancelListener(this));
                    progressDialog.show();
                }
            } catch (Exception e) {
            	YHLogger.getInstance().e("Dialog error:" + e.getMessage());
            }
		}
		
	}

	/**
	 * 隐藏等待框
	 */
	public void hideProgressDialog(Activity activity) {
        try {
            if (progressDialog != null)
            {
                if (progressDialog.isShowing())
                {
                    // The instance is kept, so a later showProgressDialog reuses it.
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        	YHLogger.getInstance().e("Dialog error:" + e.getMessage());
        }
	   
	}

	/**
	 * 等待框正在显示时将其关闭，并将等待框的变量赋空值
	 */
	public void  isShowingHideProgressDialog() {
		
		try {
            if (progressDialog != null)
            {
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                    // Nulled only when it was showing; a dialog object that is already hidden is
                    // kept.
                    progressDialog = null;
                }
            }
        } catch (Exception e) {
        	YHLogger.getInstance().e("Dialog error:" + e.getMessage());
        }
	   
	}

}
