/*
 * Wraps an AlertDialog.Builder preset with a warning title and message; the setters change the
 * builder and return this for chaining, and shows() builds and displays a new dialog from whatever
 * is set at that moment, so setters and setPositiveButtons must come before it.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class  GameToast {

    private AlertDialog.Builder builder;

    public GameToast(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        builder.setTitle("警告提示");
        builder.setMessage("服务器地址异常，记得联系技术大大");
        builder.setCancelable(true);
    }

    public GameToast setText(String title ,String text) {
        builder.setTitle(title);
        builder.setMessage(text);
        return this;
    }

    public GameToast setMsg(String text) {
        builder.setMessage(text);
        return this;
    }

    public GameToast shows() {
        builder.show();
        return this;
    }

    public GameToast setPositiveButtons(DialogInterface.OnClickListener listener) {
        builder.setPositiveButton("我理解了",listener);
        return this;
    }

}
