/*
 * Stand-in for Tencent XG push's manager (the push service can't be had here):
 * registerPush answers with a device token derived from the device.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class XGPushManager {
	public static void registerPush(Context context, XGIOperateCallback callback) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String seed = context.getPackageName() + ":" + androidId;
		callback.onSuccess(UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", ""), 0);
	}
}
