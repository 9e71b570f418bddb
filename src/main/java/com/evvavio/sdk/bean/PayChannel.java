/*
 * A lazily created singleton. Its constructor parses a permission value as an int and logs a
 * message when the value is below 1024, but still builds the instance. The three pay-result
 * methods each return an empty string.
 */
package com.evvavio.sdk.bean;

import android.util.Log;

public class PayChannel {
	private String TAG = "test";
	private static PayChannel instance;

	private PayChannel(int permission) {
		if (permission<1024) {
			Log.i(TAG, "show info permission not allow");
		}
	}

	public static PayChannel getInstance(Object permission) {
		if (instance==null) {
			// The value is turned into text and parsed, so 2048 and "2048" both work, while null
			// or non-numeric input throws NumberFormatException. Only the first successful call's
			// argument is used.
			instance = new PayChannel(Integer.parseInt(String.valueOf(permission)));
		}
		return instance;
	}

	public String paySuc(){
		return "";
	}
	public String payError(){
		return "";
	}
	public String payCancel(){
		return "";
	}

}
