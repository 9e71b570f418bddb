/*
 * Cancel button of EvvaVioUser's fallback exit dialog: dismisses it and tells YHSDK the quit was
 * cancelled; the EvvaVioUser argument is ignored.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;

import com.evvavio.sdk.YHSDK;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(EvvaVioUser evvaVioUser) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        YHSDK.getInstance().onCancelQuitResult();
    }
}
