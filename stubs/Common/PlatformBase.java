/*
 * Stand-in for the game engine's platform bridge base class (the Unity host's Java side, package Common).
 * The engine creates one platform delegate, hands it its activity and forwards the activity lifecycle.
 */
package Common;

import android.content.Intent;
import android.content.res.Configuration;

public abstract class PlatformBase {
	protected EngineActivity mActivity;

	public abstract Boolean CallBoolFunc(String funcName, String paramData);

	public abstract int CallIntFunc(String funcName, String paramData);

	public abstract String CallStringFunc(String funcName, String paramData);

	public abstract void callMethodCallback(String methodName, String paramData);

	public void Init(EngineActivity activity) {
		mActivity = activity;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}
}
