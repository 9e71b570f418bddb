/*
 * Verifies a login argument off the main thread, showing the SDK's loading dialog first, then
 * dismissing it and passing the resulting token back to the SDK.
 */
package com.u8.sdk;

import android.os.AsyncTask;

import com.u8.sdk.verify.U8Verify;
import com.u8.sdk.verify.UToken;

final class AuthTask extends AsyncTask<String, Void, UToken> {
    final U8SDK sdk;

    AuthTask(U8SDK sdk) {
        super();
        this.sdk = sdk;
    }

    @Override
    protected final UToken doInBackground(String... params) {
        // Only params[0] is read, so execute must be given at least one argument.
        return U8Verify.auth(params[0]);
    }

    @Override
    protected final void onPreExecute() {
        U8SDK.getInstance().runOnMainThread(new LoadingDialogRunnable(this));
    }

    @Override
    protected final void onPostExecute(UToken token) {
        if (this.sdk.loadingDialog != null && this.sdk.loadingDialog.isShowing()) {
            this.sdk.loadingDialog.dismiss();
        }
        this.sdk.onAuthResult(token);
    }
}
