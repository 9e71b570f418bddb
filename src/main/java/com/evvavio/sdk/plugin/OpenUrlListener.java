/*
 * Dialog button handler that dismisses the dialog and opens the stored url through an ACTION_VIEW
 * intent from the YHSDK context. If nothing can handle the uri, startActivity throws
 * ActivityNotFoundException.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvavio.sdk.YHSDK;

final class OpenUrlListener implements DialogInterface.OnClickListener {
    private final String url;

    OpenUrlListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        YHSDK.getInstance().getContext().startActivity(intent);
    }
}
