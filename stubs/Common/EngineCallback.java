/*
 * Stand-in for the game engine's callback entry (the Unity host's UnitySendMessage bridge):
 * it logs what the game would receive.
 */
package Common;

import android.util.Log;

public class EngineCallback {
	public static void Do(String objectName, String methodName, String paramData) {
		Log.i("EngineCallback", objectName + "." + methodName + " " + paramData);
		System.out.println("[engine] " + objectName + "." + methodName + " " + paramData);
	}
}
