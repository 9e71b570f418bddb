/*
 * Reads the clipboard's current text when called and returns it as a String.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

import java.util.concurrent.Callable;

final class ReadClipboard implements Callable {
    private final Activity activity;

    ReadClipboard(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        ClipboardManager clip = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clipboard with no text yields the empty string rather than null.
        if (clip.hasText()) {
            return clip.getText().toString();
        }
        return "";
    }
}
