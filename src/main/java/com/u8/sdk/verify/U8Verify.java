/*
 * Sends the channel's login result to the server's user/getToken endpoint, signed with the app
 * key. A reply with state 1 becomes a successful UToken. Any other state, an empty reply or an
 * exception gives an unsuccessful UToken with null fields.
 */
package com.u8.sdk.verify;

import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.U8HttpUtils;
import com.usdk.OrderTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 到U8服务器验证渠道的登录结果
 */
public class U8Verify {
	public static UToken auth(String result) {
		try {
			U8SDK sdk = U8SDK.getInstance();
			Map<String, String> params = new HashMap<>();
			params.put("channelID", String.valueOf(sdk.getCurrChannel()));
			params.put("extension", result);
			// The signed text has no separators: channel 5 with result "abc" gives
			// "channelID=5extension=abc" followed by the app key.
			params.put("sign", OrderTask.md5("channelID=" + sdk.getCurrChannel() + "extension=" + result + sdk.getAppKey()));
			String response = U8HttpUtils.httpPost(sdk.getU8ServerURL() + "user/getToken", params);
			Log.d("U8SDK", "auth result : " + response);
			JSONObject json = new JSONObject(response);
			if (json.getInt("state") == 1) {
				JSONObject data = json.getJSONObject("data");
				return new UToken(data.getString("userID"), data.getString("token"));
			}
		} catch (Exception e) {
			Log.e("U8SDK", "auth failed : " + e.getMessage());
		}
		return new UToken();
	}
}
