package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvavio.sdk.YHSDK;

final class OpenUrlListener implements DialogInterface.OnClickListener {
    private final String url;

    OpenUrlListener(String str) {
        this.url = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Uri parse = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        YHSDK.getInstance().getContext().startActivity(intent);
    }
}
