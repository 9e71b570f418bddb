/*
 * Shows a plain coloured full-screen view that fades from transparent to opaque over 1500 ms. The
 * animation's events go to a SplashAnimationListener that holds this activity.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import Common.EngineActivity;

/**
 * 闪屏：渐显动画结束后进入游戏
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(Color.parseColor("#3F7FD0"));
		setContentView(splash);
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1500);
		animation.setAnimationListener(new SplashAnimationListener(this));
		splash.startAnimation(animation);
	}

	void startGameActivity() {
		startActivity(new Intent(this, EngineActivity.class));
		// Finishing right after starting EngineActivity removes the splash from the back stack, so
		// Back from the game does not return here.
		finish();
	}
}
