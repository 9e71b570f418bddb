/*
 * Confirm button of the fallback login dialog, reading the account typed into the EditText it
 * holds.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.widget.EditText;

import com.evvavio.sdk.YHSDK;

final class LoginConfirmListener implements DialogInterface.OnClickListener {
    private final EditText accountInput;

    LoginConfirmListener(EvvaVioUser evvaVioUser, EditText editText) {
        this.accountInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String accountId = this.accountInput.getText().toString().trim();
        YHSDK.getInstance().onLoginResult(accountId);
        // onLoginResult gets the trimmed id even when it is empty. Only a non-empty id (" abc "
        // trimmed to "abc") reports code 4 and sets YHSDK.isLogin, which switchLogin's fallback
        // requires.
        if (!accountId.isEmpty()) {
            YHSDK.getInstance().onResult(4, "登录成功");
            YHSDK.isLogin = true;
        }
        dialogInterface.dismiss();
    }
}
