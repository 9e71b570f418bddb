/*
 * An abstract Application base that forwards lifecycle events to YHSDK and acts as its
 * YHApplicationListener. The three strings fed to the MD5 helper can be set through the
 * three-argument constructor or the setters. The setonProxy methods let another Application
 * instance send its own attach, configuration and create events to the SDK under its own identity.
 * Each getter, setter and constructor logs values through YHLogger.
 */
package com.evvavio.sdk.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.evvavio.sdk.YHApplicationListener;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.utils.encrypt.JavaEncryptAppUtils;

public abstract class YHDuRWApplication extends Application implements
		YHApplicationListener {

	private String sdkMd5;
	/**
	 * These defaults stay in effect with the no-argument constructor; the other constructor and
	 * the setters replace them, and null is stored as given.
	 */
	private String packNameAClass = "com.evvavio.sdk.DuDu.class";
	private String packName = "com.evvavio.sdk";
	private String packTag = "#dujinyang";

	public YHDuRWApplication() {
		super();
		YHLogger.getInstance().i("JuHe Application is OK");
	}

	public YHDuRWApplication(String packNameAClass, String packName,
			String packTag) {
		super();
		this.packName = packName;
		this.packNameAClass = packNameAClass;
		this.packTag = packTag;
		YHLogger.getInstance().i(
				"JuHe Application packNameAClass is " + packNameAClass);
		YHLogger.getInstance()
				.i("JuHe Application packName is " + packName);
		YHLogger.getInstance()
				.i("JuHe Application packTag is " + packTag);
	}

	 @Override
	 protected void attachBaseContext(Context base) {
		 // super runs first here, so the base context is already attached when the SDK receives
		 // it.
		 super.attachBaseContext(base);
		
		 YHSDK.getInstance().SDKAppAttachBaseContext(this, base);
	 }
	
	 public String getPackName() {
		 YHLogger.getInstance().i(
		 "JuHe Application getPackName is " +
		 packName);
	
		 return packName;
	 }
	
	 public String getPackNameAClass() {
		 YHLogger.getInstance().i(
				 "JuHe Application packNameAClass is " +
				 packNameAClass);
		 return packNameAClass;
	 }
	
	 public String getPackTag() {
		 YHLogger.getInstance().i(
		 "JuHe Application getPackName is " +
		 packTag);
	
		 return packTag;
	 }
	
	 @Override
	 public String loadSDK() {
	 // Returns null until loadSDKTipListeners has been called at least once.
	 return sdkMd5;
	 }
	
	 @Override
	 public Object loadSDKTipListeners(String tag, String favorite_up_vid,
	 String type) {
	 // The arguments are ignored, and the current field values are read at call time. A setter
	 // called afterwards leaves the cached sdkMd5 unchanged until this method runs again.
	 sdkMd5 =
	 JavaEncryptAppUtils.encodingMD5(getPackNameAClass(),packName,packTag);
	 return sdkMd5;
	 }
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
		// The framework's handling runs before the SDK is notified.
		super.onConfigurationChanged(newConfig);
		YHSDK.getInstance().SDKAppConfigurationChangedSDK(this, newConfig);
	 }
	
	 @Override
	 public void onCreate() {
		 super.onCreate();
		 // The listener is registered before SDKAppCreate, so it is already set while the SDK is
		 // being created.
		 YHSDK.getInstance().setYHApplicationListener(this);
		 YHSDK.getInstance().SDKAppCreate(this);
	 }

	/**
	 * An abstract hook that every concrete subclass must implement.
	 */
	public abstract void onNeatTrClass(Context context, Activity act, Object obj) ;

	@Override
	 public Object toObjectListeners(Object obj) {
	 return obj;
	 }
	 @Override
	 public Object waitTime(String wait) {
	
	 return wait;
	 }

	
	public void setPackName(String packName) {
		YHLogger.getInstance().i(
				"JuHe Application getPackName is " +
						packName);
		this.packName = packName;
	}

	public void setPackNameAClass(String packNameAClass) {
		YHLogger.getInstance().i(
				"JuHe Application packNameAClass is " +
						packNameAClass);
		this.packNameAClass = packNameAClass;
	}

	public void setPackTag(String packTag) {
		YHLogger.getInstance().i(
				"JuHe Application getPackName is " +
						packTag);
		this.packTag = packTag;
	}

	/**
	 * Passes pApp rather than this to the SDK, so another Application can forward its attach step.
	 */
	public void setonProxyAttachBaseContext(Application pApp, Context base) {
		YHLogger.getInstance().i(
				"JuHe Application setonProxyAttachBaseContext " + pApp);
		YHSDK.getInstance().SDKAppAttachBaseContext(pApp,base);

	}

	/**
	 * Forwards a configuration change from pApp, not from this instance.
	 */
	public void setonProxyConfigurationChanged(Application pApp,
											   Configuration newConfig) {
		YHLogger.getInstance().i(
				"JuHe Application setonProxyConfigurationChanged " + pApp);
		YHSDK.getInstance().SDKAppConfigurationChangedSDK(pApp,newConfig);
	}

	/**
	 * Runs the SDK's create step for pApp. This method does not register a listener, unlike
	 * onCreate.
	 */
	public void setonProxyCreate(Application pApp) {
		YHLogger.getInstance().i(
				"JuHe Application setonProxyCreate " + pApp);
		YHSDK.getInstance().SDKAppCreate(pApp);

	}
}
