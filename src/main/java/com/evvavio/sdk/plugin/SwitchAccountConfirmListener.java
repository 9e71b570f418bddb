/*
 * Confirm button of the fallback switch-account dialog, reading the EditText it holds.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.widget.EditText;

import com.evvavio.sdk.YHSDK;

final class SwitchAccountConfirmListener implements DialogInterface.OnClickListener {
    private final EditText accountInput;

    SwitchAccountConfirmListener(EvvaVioUser evvaVioUser, EditText editText) {
        this.accountInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String accountId = this.accountInput.getText().toString().trim();
        YHSDK.getInstance().onSwitchAccount(accountId);
        // onSwitchAccount gets the trimmed id even when it is empty. Only a non-empty id reports
        // code 4, and YHSDK.isLogin is left as it was, unlike the login confirm.
        if (!accountId.isEmpty()) {
            YHSDK.getInstance().onResult(4, "切换成功");
        }
        dialogInterface.dismiss();
    }
}
