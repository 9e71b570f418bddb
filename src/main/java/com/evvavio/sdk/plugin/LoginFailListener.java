/*
 * Neutral button of the fallback login dialog: reports code 5 with a login-failed message to
 * YHSDK, then dismisses; the constructor argument is unused.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;

import com.evvavio.sdk.YHSDK;

final class LoginFailListener implements DialogInterface.OnClickListener {
    LoginFailListener(EvvaVioUser evvaVioUser) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        YHSDK.getInstance().onResult(5, "登录失败");
        dialogInterface.dismiss();
    }
}
