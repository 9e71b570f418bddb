/*
 * Neutral button of the fallback switch-account dialog: reports code 5 with a switch-failed
 * message to YHSDK and dismisses; the EvvaVioUser argument is unused.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;

import com.evvavio.sdk.YHSDK;

final class SwitchAccountFailListener implements DialogInterface.OnClickListener {
    SwitchAccountFailListener(EvvaVioUser evvaVioUser) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        YHSDK.getInstance().onResult(5, "切换失败");
        dialogInterface.dismiss();
    }
}
