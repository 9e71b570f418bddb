/*
 * Payment-failure button: sends code 11 to YHSDK, shows a short toast, then dismisses; the
 * EvvaVioPay argument is unused.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evvavio.sdk.YHSDK;

final class PayFailListener implements DialogInterface.OnClickListener {
    PayFailListener(EvvaVioPay evvaVioPay) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        YHSDK.getInstance().onResult(11, "支付失败");
        Toast.makeText(YHSDK.getInstance().getContext(), "支付失败", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
