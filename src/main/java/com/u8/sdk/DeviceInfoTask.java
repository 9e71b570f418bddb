/*
 * Sends device details to a server on a background thread in one HTTP GET. The query parameters
 * are signed and built from the channel id, an App_BId manifest value and the IMEI. The OS
 * version, model and network type go out as headers. Any exception is caught and printed, and the
 * task's result is always null.
 */
package com.u8.sdk;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.u8.sdk.utils.U8HttpUtils;
import com.usdk.OrderTask;

import java.util.HashMap;
import java.util.Map;

final class DeviceInfoTask extends AsyncTask<Object, Integer, Object> {
    final U8SDK sdk;

    DeviceInfoTask(U8SDK sdk) {
        super();
        this.sdk = sdk;
    }

    private Void submitDeviceInfo() {
        try {
            String url = U8SDK.getInstance().getSubmitDeviceInfoUrl();
            // An empty URL turns submission off; nothing is sent.
            if (!url.equals("")) {
                String bid = "";
                Bundle metaData = this.sdk.context.getPackageManager().getApplicationInfo(this.sdk.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // Missing meta-data, a missing key or a null value all leave bid as the empty
                // string, so neither the signature nor the params ever hold null.
                if (metaData != null && metaData.containsKey("App_BId")) {
                    bid = metaData.getString("App_BId");
                    if (bid == null) {
                        bid = "";
                    }
                }
                int channelId = U8SDK.getInstance().getCurrChannel();
                // Signs channel id, salt, bid, salt and IMEI joined in that order; changing the
                // order or the fields changes the resulting MD5.
                String sign = OrderTask.md5(channelId + "SIGN_SALT_PLACEHOLDER" + bid + "SIGN_SALT_PLACEHOLDER" + this.sdk.getImei(U8SDK.getInstance().getContext()));
                Map<String, String> params = new HashMap<>();
                params.put("sign", sign);
                params.put("channelId", Integer.toString(channelId));
                params.put("bid", bid);
                params.put("imei", this.sdk.getImei(U8SDK.getInstance().getContext()));
                Map<String, String> headers = new HashMap<>();
                headers.put("device-osver", Build.VERSION.RELEASE);
                headers.put("device-model", Build.MODEL);
                headers.put("device-nettype", SDKTools.GetNetworkType(this.sdk.context));
                String result = U8HttpUtils.httpGet(url, params, headers);
                Log.e("U8SDK", "submit deviceinfo : sign = " + sign + " " + headers.toString());
                Log.e("U8SDK", "submit result : " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return submitDeviceInfo();
    }
}
