/*
 * Robolectric tests that drive a started game session through command strings and check the
 * effects in logs, dialogs, toasts and requests recorded by the test servers. Each test begins
 * from ExampleSession.start with YHSDK.isLogin reset to false. The login() helper goes through the
 * login dialog with its confirm button, which the switch-account and pay tests need first.
 * Assertions read ShadowLog by tag, the latest AlertDialog, and the request lists kept by
 * Servers.u8 and Servers.evvaVio.
 */
package com.dravirel.bfqst;

import static example.ExampleSession.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;

import com.evvavio.sdk.YHSDK;
import com.u8.sdk.EvvaVioSDK;
import com.usdk.UUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import Common.EngineActivity;
import example.ExampleSession;
import server.Servers;
import server.U8Server;

/** The game's calls through the host's EngineActivity and SDKDelegate. */
@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {
	/**
	 * Role template whose %s takes the data type, filled with 101 to 106 in
	 * roleDataReachesTheEvvaVioServer.
	 */
	private static final String ROLE = "{\"type\":\"%s\",\"real_server\":1,\"server_name\":\"一区\",\"role_id\":\"r1\","
			+ "\"role_name\":\"云中君\",\"reg_time\":1700000000,\"role_level\":\"3\",\"balance\":10}";
	/**
	 * Purchase request from the game; its order_num g1 reappears in the extension sent to
	 * pay/getOrderID.
	 */
	private static final String PAY = "{\"balance\":60,\"order_num\":\"g1\",\"pay_money\":60,\"product_id\":\"p6\","
			+ "\"product_name\":\"60元宝\",\"role_id\":\"r1\",\"role_level\":2,\"role_name\":\"云中君\","
			+ "\"real_server\":\"1\",\"server_name\":\"一区\",\"vip\":\"0\"}";

	private EngineActivity game;

	@Before
	public void setUp() {
		// The static flag survives between tests, so it is cleared before each new session.
		YHSDK.isLogin = false;
		game = ExampleSession.start();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<JSONObject> engineLogins() throws Exception {
		List<JSONObject> logins = new ArrayList<>();
		for (String msg : logs("EngineCallback")) {
			if (msg.startsWith("SDKPlatform.LoginRequest ")) {
				// Keeps the JSON after the first space: "SDKPlatform.LoginRequest {...}" yields
				// {...}.
				logins.add(new JSONObject(msg.substring(msg.indexOf(' ') + 1)));
			}
		}
		return logins;
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void login() {
		run(game, "LoginRequest");
		run(game, "press 确定");
	}

	@Test
	public void startRegistersPushInitialisesAndReportsDevice() {
		// The message must be longer than 20 characters, which means at least seven characters
		// after the fourteen-character prefix.
		assertTrue(logs("SDKDelegate").stream().anyMatch(m -> m.startsWith("注册成功，设备token为：") && m.length() > 20));
		assertTrue(logs("SDKDelegate").contains("onResult:init suc"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		List<?> devices = Servers.u8.received("/user/submitDeviceInfo");
		// Checks only the most recent device report.
		assertTrue(devices.get(devices.size() - 1).toString().contains("channelId=54"));
		assertFalse(Servers.evvaVio.received("/api/checkGameUpdate.html").isEmpty());
	}

	@Test
	public void loginGivesEngineTheU8UserAndToken() throws Exception {
		run(game, "LoginRequest");
		assertEquals("登录", shadowOf(dialog()).getTitle());
		run(game, "press 确定");
		JSONObject login = engineLogins().get(0);
		assertEquals(U8Server.userIdFor("54", "testToken54"), login.getString("uid"));
		// The token handed to the engine must be exactly 32 characters long.
		assertEquals(32, login.getString("token").length());
		assertEquals(54, login.getInt("sdk_channel"));
	}

	@Test
	public void cancelledEmptyOrOfflineLoginGivesNoLogin() throws Exception {
		// Baseline count, so the later check shows that neither the cancelled nor the blank login
		// reached user/getToken.
		int verifies = Servers.u8.received("/user/getToken").size();
		run(game, "LoginRequest");
		run(game, "press 取消");
		assertTrue(logs("EvvaVioSDK").contains("onResult:登录失败"));
		run(game, "LoginRequest");
		// With only a space typed, confirming must not start verification.
		run(game, "type  ");
		run(game, "press 确定");
		assertEquals(verifies, Servers.u8.received("/user/getToken").size());
		assertFalse(YHSDK.isLogin);

		AlertDialog shown = dialog();
		// With no active network, the next login attempt yields result code 0 and opens no new
		// dialog.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		run(game, "LoginRequest");
		assertTrue(logs("U8SDK").contains("onResult : 0 The network now is unavailable"));
		// The same dialog object as before means no new dialog was opened.
		assertEquals(shown, dialog());
		assertTrue(engineLogins().isEmpty());
	}

	@Test
	public void switchAccountNeedsLoginThenLogsInTheNewAccount() throws Exception {
		// Before any login, switching only shows a toast.
		EvvaVioSDK.getInstance().switchLogin();
		ExampleSession.settle();
		assertEquals("切换账号前请先登录", ShadowToast.getTextOfLatestToast());
		login();
		EvvaVioSDK.getInstance().switchLogin();
		ExampleSession.settle();
		assertEquals("退出游戏界面，进行切换账号", shadowOf(dialog()).getTitle());
		run(game, "press 确定");
		List<JSONObject> logins = engineLogins();
		assertEquals(2, logins.size());
		// The second engine login belongs to the account from the switch flow.
		assertEquals(U8Server.userIdFor("54", "demoaccount"), logins.get(1).getString("uid"));
	}

	@Test
	public void roleDataReachesTheEvvaVioServer() {
		Servers.evvaVio.received.clear();
		run(game, "SubmitExtendData " + String.format(ROLE, "106"));
		// Type 106 sends nothing to that server.
		assertTrue(Servers.evvaVio.received.isEmpty());
		for (int type = 101; type <= 105; type++) {
			run(game, "SubmitExtendData " + String.format(ROLE, type));
		}
		List<String> types = new ArrayList<>();
		for (server.StandInServer.Request r : Servers.evvaVio.received("/log/levelFlow.html")) {
			types.add(r.params.get("dataType"));
			assertEquals("r1", r.params.get("roleId"));
		}
		// levelFlow receives four of the five submissions, with dataType 1, 2, 3 and 5.
		assertEquals(List.of("1", "2", "3", "5"), types);
		assertEquals("3", Servers.evvaVio.received("/reportLevel").get(0).params.get("roleLevel"));
		assertEquals("3", Servers.evvaVio.received("/reportDuration").get(0).params.get("type"));
	}

	@Test
	public void payAsksAnOrderThenNeedsLogin() {
		AlertDialog shown = dialog();
		run(game, "PayRequest " + PAY);
		List<server.StandInServer.Request> orders = Servers.u8.received("/pay/getOrderID");
		// The order request carries the game's order number with a fixed suffix appended.
		assertEquals("g1-bf_ml_evvavio_fzjy", orders.get(orders.size() - 1).params.get("extension"));
		// The order is still requested, but without a login the payment stops with code 2 and
		// opens no dialog.
		assertTrue(logs("U8SDK").contains("onResult : 2 The sdk is not logined."));
		assertEquals(shown, dialog());
	}

	@Test
	public void payAfterLoginShowsTheOrderAndReportsConfirmOrCancel() {
		login();
		run(game, "PayRequest " + PAY);
		assertEquals("模拟支付", shadowOf(dialog()).getTitle());
		// The message must end with an all-digit order number.
		assertTrue(shadowOf(dialog()).getMessage().toString().matches("(?s).*订单号：\\d+$"));
		run(game, "press 确定");
		assertTrue(logs("EvvaVioSDK").stream().anyMatch(m -> m.startsWith("onResult:支付成功") && m.contains("产品id：p6")));
		run(game, "PayRequest " + PAY);
		run(game, "press 取消");
		assertTrue(logs("EvvaVioSDK").contains("onResult:支付失败"));
	}

	@Test
	public void exitCancelKeepsTheGame() {
		run(game, "SDKExit");
		AlertDialog exit = dialog();
		assertEquals("确定退出游戏吗？", shadowOf(exit).getMessage());
		run(game, "press 取消");
		// Cancel closes the dialog and leaves the activity running.
		assertFalse(exit.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void logoutAndVPlusStopAtTheAdapter() {
		AlertDialog shown = dialog();
		for (String call : new String[] { "LoginOut", "VPlusNotify", "VPlusBbsNotify" }) {
			run(game, call);
		}
		// Neither logout nor customExtraData is supported, so these calls open no dialog and send
		// no engine callback.
		assertFalse(UUser.getInstance().isSupport("logout") || UUser.getInstance().isSupport("customExtraData"));
		assertEquals(shown, dialog());
		assertTrue(logs("EngineCallback").isEmpty());
	}

	@Test
	public void lifecycleReachesYHSDK() {
		// Builds a separate EngineActivity, independent of the session's, and walks it through a
		// full lifecycle.
		ActivityController<EngineActivity> controller = Robolectric.buildActivity(EngineActivity.class).setup();
		controller.pause().stop().restart().start().resume().destroy();
		List<String> yh = logs("YHSDK");
		for (String step : new String[] { "onPause", "onStop", "onRestart", "onStart", "onResume", "onDestroy" }) {
			// The step name is the failure message, so a failure shows which callback never
			// reached YHSDK.
			assertTrue(step, yh.contains(step));
		}
	}
}
