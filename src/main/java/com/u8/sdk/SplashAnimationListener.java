/*
 * Starts the game activity once the splash animation finishes; repeat and start events are
 * ignored.
 */
package com.u8.sdk;

import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity splashActivity;

    SplashAnimationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // An infinitely repeating animation never ends, so the game activity would never start.
        this.splashActivity.startGameActivity();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
