/*
 * Confirm button of the fallback exit dialog: reports the quit to YHSDK first, then finishes the
 * activity and ends the process, so the report runs before shutdown.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;

import com.evvavio.sdk.YHSDK;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    ExitConfirmListener(EvvaVioUser evvaVioUser) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        YHSDK.getInstance().onSureQuitResult();
        YHSDK.getInstance().getContext().finish();
        System.exit(0);
    }
}
