package com.u8.sdk;

import android.os.AsyncTask;

import com.u8.sdk.verify.U8Verify;
import com.u8.sdk.verify.UToken;

final class AuthTask extends AsyncTask {
    final U8SDK sdk;

    AuthTask(U8SDK sdk) {
        super();
        this.sdk = sdk;
    }

    @Override
    protected final UToken doInBackground(Object... params) {
        return U8Verify.auth(((String[]) params)[0]);
    }

    @Override
    protected final void onPreExecute() {
        U8SDK.getInstance().runOnMainThread(new LoadingDialogRunnable(this));
    }

    @Override
    protected final void onPostExecute(Object result) {
        UToken token = (UToken) result;
        if (!(this.sdk.loadingDialog == null || !this.sdk.loadingDialog.isShowing())) {
            this.sdk.loadingDialog.dismiss();
        }
        U8SDK.access$4000(this.sdk, token);
    }
}
