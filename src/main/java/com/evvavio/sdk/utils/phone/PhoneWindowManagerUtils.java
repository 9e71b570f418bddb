/*
 * Lazy singleton that reads the pixel size of an activity's default display. Each getInstance call
 * replaces the static weak activity reference, so measurements come from the most recently passed
 * activity, and getWindow throws NullPointerException once that activity has been collected. One
 * DisplayMetrics object is refilled on every call and shared by all callers.
 */
package com.evvavio.sdk.utils.phone;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;

public class PhoneWindowManagerUtils {

    private static PhoneWindowManagerUtils sharedInstance = null;
    private static WeakReference<Activity> activity;
    private DisplayMetrics metrics;

    private PhoneWindowManagerUtils(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PhoneWindowManagerUtils getInstance(Activity activity) {
        PhoneWindowManagerUtils.activity = new WeakReference<>(activity);
        if (sharedInstance == null) {
            sharedInstance = new PhoneWindowManagerUtils(activity);
        }
        return sharedInstance;
    }

    public DisplayMetrics getWindow() {
        if (null == metrics) {
            metrics = new DisplayMetrics();
        }
        activity.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public int getWindowHeight() {
        return getWindow().heightPixels;
    }

    public int getWindowWidth() {
        return getWindow().widthPixels;
    }

}
