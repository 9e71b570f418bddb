/*
 * An Application that calls DuMultiDex.install with itself once its base context is attached.
 */
package com.evvavio.sdk.application.multi;

import android.app.Application;
import android.content.Context;

public class DuMultiDexApplication extends Application {
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		DuMultiDex.install(this);
	}
}
