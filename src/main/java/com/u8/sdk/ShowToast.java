/*
 * Shows the message as a long-duration toast using the SDK's context; as a Runnable it can be
 * posted to the UI thread.
 */
package com.u8.sdk;

import android.widget.Toast;

final class ShowToast implements Runnable {
    final U8SDK sdk;
    private final String message;

    ShowToast(U8SDK sdk, String message) {
        this.sdk = sdk;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.sdk.getContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
