/*
 * Dialog button handler that dismisses the dialog, finishes the YHSDK context activity and ends
 * the process, reporting no quit result.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;

import com.evvavio.sdk.YHSDK;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        YHSDK.getInstance().getContext().finish();
        System.exit(0);
    }
}
