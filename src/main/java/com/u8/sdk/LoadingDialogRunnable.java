/*
 * Builds and shows the verification loading dialog for an AuthTask, storing it on the task's SDK
 * so onPostExecute can dismiss it.
 */
package com.u8.sdk;

import android.content.res.Resources;
import android.util.Log;

import com.u8.sdk.utils.LoadingDialog;
import com.u8.sdk.utils.ResourceHelper;

final class LoadingDialogRunnable implements Runnable {
    final AuthTask task;

    LoadingDialogRunnable(AuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Default label. If the R.string.login_verify resource is missing, it is kept unless the
        // locale language ends in en, which switches it to the plain key text.
        String authStr = "登陆验证中";
        try {
            authStr = this.task.sdk.context.getResources().getString(ResourceHelper.getIdentifier(this.task.sdk.context, "R.string.login_verify"));
        } catch (Resources.NotFoundException e) {
            String language = this.task.sdk.context.getResources().getConfiguration().locale.getLanguage();
            Log.e("U8SDK", "language :" + language);
            if (language.endsWith("en")) {
                authStr = "login_verify";
            }
        }
        this.task.sdk.loadingDialog = LoadingDialog.createLoadingDialog(U8SDK.getInstance().getContext(), authStr);
        if (this.task.sdk.loadingDialog != null) {
            this.task.sdk.loadingDialog.show();
        }
    }
}
