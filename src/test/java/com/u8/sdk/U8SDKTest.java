/*
 * Robolectric tests for the U8 SDK: the splash screen hands over to EngineActivity, and
 * U8Verify.auth fails on an empty token or on text that is not JSON. With U8_SERVER_URL pointed at
 * a port with no server, the login request toasts a failure and the pay request reports result 11,
 * "获取订单号失败", in the U8SDK log.
 */
package com.u8.sdk;

import static example.ExampleSession.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.u8.sdk.verify.U8Verify;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import Common.EngineActivity;
import example.ExampleSession;

@RunWith(RobolectricTestRunner.class)
public class U8SDKTest {

	@Test
	public void splashAnimationStartsTheGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Two seconds of main-looper time lets the splash animation end and start the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(EngineActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void u8ServerRefusalOrAbsenceFailsLoginAndOrder() throws Exception {
		EngineActivity game = ExampleSession.start();
		assertFalse(U8Verify.auth("{\"token\":\"\"}").isSuc());
		assertFalse(U8Verify.auth("not json").isSuc());

		// configs is private in SDKParams, so the URL is replaced by reflection on the live
		// instance's Properties.
		Field configs = SDKParams.class.getDeclaredField("configs");
		configs.setAccessible(true);
		((Properties) configs.get(U8SDK.getInstance().getSDKParams())).setProperty("U8_SERVER_URL", "http://localhost:1/");
		// The game's login request, followed by pressing 确定, must end with the user-info failure
		// toast.
		run(game, "LoginRequest");
		run(game, "press 确定");
		assertEquals("获取用户信息失败，请重新登陆", ShadowToast.getTextOfLatestToast());
		run(game, "PayRequest {\"balance\":1,\"order_num\":\"g2\",\"pay_money\":10,\"product_id\":\"p1\",\"product_name\":\"元宝\","
				+ "\"role_id\":\"r1\",\"role_level\":1,\"role_name\":\"r\",\"real_server\":\"1\",\"server_name\":\"s\",\"vip\":\"0\"}");
		assertTrue(ShadowLog.getLogsForTag("U8SDK").stream().anyMatch(l -> l.msg.equals("onResult : 11 获取订单号失败")));
	}
}
