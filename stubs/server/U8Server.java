/*
 * Stand-in for the U8 server (the aggregation SDK's login verify, order and device info server),
 * listening on this machine at the U8_SERVER_URL of the SDK parameters.
 */
package server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class U8Server extends StandInServer {
	private final AtomicLong nextOrder = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);

	public U8Server() {
		super("U8 server");
		listen("127.0.0.1", 18600, null);
	}

	/** The U8 user id the server gives a channel's user. */
	public static String userIdFor(String channelID, String channelToken) {
		return String.valueOf(Math.abs((channelID + ":" + channelToken).hashCode()));
	}

	@Override
	protected String answer(String path, Map<String, String> params) {
		try {
			switch (path) {
			case "/user/getToken":
				String token = new JSONObject(params.get("extension")).optString("token");
				if (token.isEmpty() || isBlank(params.get("sign"))) {
					return "{\"state\":0,\"msg\":\"login verify failed\"}";
				}
				return new JSONObject().put("state", 1).put("data", new JSONObject()
						.put("userID", userIdFor(params.get("channelID"), token))
						.put("token", UUID.randomUUID().toString().replace("-", ""))).toString();
			case "/pay/getOrderID":
				if (isBlank(params.get("productID")) || isBlank(params.get("sign"))) {
					return "{\"state\":0,\"msg\":\"order refused\"}";
				}
				return "{\"state\":1,\"data\":{\"orderID\":\"" + nextOrder.incrementAndGet() + "\"}}";
			case "/user/submitDeviceInfo":
				return "{\"state\":1}";
			default:
				return null;
			}
		} catch (Exception e) {
			return "{\"state\":0,\"msg\":\"malformed request\"}";
		}
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
