/*
 * Puts a string on the system clipboard when run, so a caller can post it to the activity's UI
 * thread.
 */
package com.u8.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

final class CopyToClipboard implements Runnable {
    private final Activity activity;
    private final String text;

    CopyToClipboard(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void run() {
        // Uses the older text ClipboardManager type; setText replaces whatever the clipboard held.
        ClipboardManager clip = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(this.text);
    }
}
