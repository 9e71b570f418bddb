/*
 * Application-level hooks the host can register with YHSDK. SDKAppCreate calls loadSDKTipListeners
 * and then loadSDK on it.
 */
package com.evvavio.sdk;

public interface YHApplicationListener {
	String loadSDK();

	Object loadSDKTipListeners(String tag, String favorite_up_vid, String type);

	Object toObjectListeners(Object obj);

	Object waitTime(String wait);
}
