/*
 * Asks the server for an order number in the background. Then, on the main thread, it either
 * reports failure code 11 through U8SDK.onResult, or stores the number in the PayParams and hands
 * them to EvvaVioSDK.pay. The request signature is an MD5 over the parameters in insertion order,
 * followed by the app key.
 */
package com.usdk;

import android.os.AsyncTask;
import android.util.Log;

import com.u8.sdk.EvvaVioSDK;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.U8HttpUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 到U8服务器获取订单号，成功后调用渠道支付
 */
public class OrderTask extends AsyncTask<Void, Void, String> {
	private final PayParams payParams;

	OrderTask(PayParams payParams) {
		this.payParams = payParams;
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Padding to 32 hex digits matters because BigInteger drops leading zeros, so a digest
			// starting 0x0a would otherwise give only 31 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	protected String doInBackground(Void... args) {
		try {
			U8SDK sdk = U8SDK.getInstance();
			// LinkedHashMap keeps insertion order, and the signature loop below depends on that
			// order.
			Map<String, String> params = new LinkedHashMap<>();
			params.put("channelID", String.valueOf(sdk.getCurrChannel()));
			params.put("productID", payParams.getProductId());
			params.put("productName", payParams.getProductName());
			// Price in whole units times 100: a price of 6 is sent as "600".
			params.put("money", String.valueOf(payParams.getPrice() * 100));
			params.put("roleID", payParams.getRoleId());
			params.put("serverID", payParams.getServerId());
			params.put("extension", payParams.getExtension());
			StringBuilder sign = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Each pair ends with &, giving "channelID=5&productID=p6&...&extension=x&" before
				// the app key is appended.
				sign.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
			}
			// sign is added after the loop, so it is not part of its own input.
			params.put("sign", md5(sign.append(sdk.getAppKey()).toString()));
			JSONObject json = new JSONObject(U8HttpUtils.httpPost(sdk.getU8ServerURL() + "pay/getOrderID", params));
			if (json.getInt("state") == 1) {
				return json.getJSONObject("data").getString("orderID");
			}
		} catch (Exception e) {
			Log.e("U8SDK", "get order id failed : " + e.getMessage());
		}
		// Null marks any failure, including a state other than 1 or a reply that is not JSON.
		return null;
	}

	@Override
	protected void onPostExecute(String orderID) {
		if (orderID == null) {
			U8SDK.getInstance().onResult(11, "获取订单号失败");
			return;
		}
		payParams.setOrderID(orderID);
		EvvaVioSDK.getInstance().pay(payParams);
	}
}
