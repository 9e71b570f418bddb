/*
 * Drives MainDialog on a plain activity against the account server in Servers.pjAccount. Rec
 * records what the dialog tells its LoginListener. Each open() builds a new Rec and a new dialog,
 * and press() clicks and then settles so server answers are handled before asserting. The Consts
 * statics IS_REMEMBER_PASSWORD, CUR_USERNAME and IS_THIRD_PART are shared with the dialog: tests
 * set them first and assert on them afterwards.
 */
package com.solnevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevio.sdk.dialog.MainDialog;
import com.solnevio.sdk.http.Api;
import com.solnevio.sdk.listener.LoginListener;
import com.solnevio.sdk.utils.AppCacheUtils;
import com.solnevio.sdk.utils.Utils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import example.ExampleSession;
import server.StandInServer;
import server.Servers;

@RunWith(RobolectricTestRunner.class)
public class MainDialogTest {
	/**
	 * Resource id names, turned into ids at runtime by view().
	 */
	private static final String NAME = "pj_main_login_username", PWD = "pj_main_login_password", LOGIN = "pj_main_login_entry",
			R_NAME = "pj_main_regist_username", R_PWD = "pj_main_regist_password", R_RE = "pj_main_regist_repassword",
			REGIST = "pj_main_regist_entry";

	private static class Rec implements LoginListener {
		String user, token, failed;
		boolean cancelled;

		public void onLoginSuccess(String userName, String token) {
			user = userName;
			this.token = token;
		}

		public void onLoginFailed(String msg) {
			failed = msg;
		}

		public void onCancel() {
			cancelled = true;
		}
	}

	private Activity activity;
	private MainDialog dialog;
	private Rec rec;

	@Before
	public void setUp() {
		Servers.start();
		// Reset for each test, since a test turns remembering off and the static keeps its value.
		Consts.IS_REMEMBER_PASSWORD = true;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void registersThenLogsInWithSavedTokenAndAsGuest() {
		// The account server keeps accounts for the whole run, so each registration needs a fresh
		// name to avoid the "用户名已存在" refusal.
		String user = uniqueName();
		open();
		fill(R_NAME, user, R_PWD, "abc123", R_RE, "abc123");
		press(REGIST);
		assertEquals(user, rec.user);
		assertEquals(user, Consts.CUR_USERNAME);
		assertFalse(dialog.isShowing());
		String token = rec.token;

		open();
		assertEquals(user, text(NAME));
		// A remembered login shows the placeholder "PJSDKPWD", and logging in then sends the saved
		// token to tokenVerify.do.
		assertEquals("PJSDKPWD", text(PWD));
		press(LOGIN);
		assertEquals(token, last("/api/user/tokenVerify.do").params.get("token"));
		assertEquals(user, rec.user);
		assertFalse(dialog.isShowing());

		open();
		((CheckBox) view("pj_main_login_remember")).setChecked(false);
		press(LOGIN);
		open();
		assertEquals(user, text(NAME));
		assertEquals("", text(PWD));

		open();
		// One-key login creates a guest account, names it in a toast, stores its token under that
		// name and closes the dialog.
		press("pj_main_regist_onekey");
		assertTrue(rec.user.startsWith("pjguest"));
		assertEquals(rec.user, Consts.CUR_USERNAME);
		assertEquals("游客账号：" + rec.user + "，请牢记", ShadowToast.getTextOfLatestToast());
		assertEquals(rec.token, Utils.getTokenByUserName(rec.user));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void formRulesStopWithTheirToasts() {
		open();
		String user = uniqueName();
		assertEquals("请输入6-15位用户名", toastAfter(LOGIN, NAME, "abc12", PWD, "abc123"));
		assertEquals("请输入6-30位密码", toastAfter(LOGIN, NAME, user, PWD, "abc12"));
		assertEquals("账号包含不合法字符", toastAfter(REGIST, R_NAME, "bad name!", R_PWD, "abc123", R_RE, "abc123"));
		assertEquals("密码不能包含特殊字符", toastAfter(REGIST, R_NAME, user, R_PWD, "abc!123", R_RE, "abc!123"));
		assertEquals("两次输入的密码不一致", toastAfter(REGIST, R_NAME, user, R_PWD, "abc123", R_RE, "abc124"));
		((CheckBox) view("pj_main_regist_agreement")).setChecked(false);
		// Earlier fills stay in the fields, so only the unchecked agreement is wrong here. One-key
		// login checks the agreement too.
		assertEquals("必须接受用户协议", toastAfter(REGIST, R_RE, "abc123"));
		assertEquals("必须接受用户协议", toastAfter("pj_main_regist_onekey"));
		ExampleSession.settle();
		assertNull(rec.user);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void refusedLoginToastsClearsPasswordAndTellsListener() {
		open();
		fill(NAME, uniqueName(), PWD, "wrong123");
		press(LOGIN);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("用户名或密码错误", rec.failed);
		assertEquals("", text(PWD));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void backKeyCancelsAndATouchOutsideKeepsTheDialog() {
		open();
		// A touch far outside the window must not dismiss the dialog. The back key is consumed,
		// calls onCancel and closes it.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -500, -500, 0));
		assertTrue(dialog.isShowing());
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(rec.cancelled);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void configurationSetsTitleAndEntriesOpenTheirPages() {
		// The cached "configuration" JSON sets the title and one third-party entry. Each entry,
		// like the fixed forget-password and agreement links, opens H5WebViewActivity with its
		// title and url.
		AppCacheUtils.get(activity).put("configuration", "{\"data\":{\"title\":{\"text\":\"PJ游戏中心\"},"
				+ "\"thirdPartyLogins\":[{\"url\":\"http://third.sdk.example/qq\",\"name\":\"QQ登录\"}]}}");
		open();
		assertEquals("PJ游戏中心", text("pj_main_title_text"));
		LinearLayout third = view("pj_main_login_third");
		assertEquals(View.VISIBLE, third.getVisibility());
		assertEquals(1, third.getChildCount());
		third.getChildAt(0).performClick();
		assertPageStarted("QQ登录", "http://third.sdk.example/qq");
		view("pj_main_login_forget").performClick();
		assertPageStarted("忘记密码", "http://uc.gamecenter.example/wap/user/findPassword.do");
		view("pj_main_regist_protect").performClick();
		assertPageStarted("用户协议", "http://ng.sdk.gamecenter.example/pages/agreement.htm");
	}

	@Test
	public void thirdLoginBroadcastLogsInWithItsToken() throws Exception {
		// Asks the server's quick-login URL directly for a guest whose token is valid.
		JSONObject guest = new JSONObject(new String(new URL(Api.QUICK_LOGIN).openStream().readAllBytes(),
				StandardCharsets.UTF_8)).getJSONObject("data");
		open();
		// Cleared first, so the assertion below shows the broadcast login set it.
		Consts.IS_THIRD_PART = false;
		activity.sendBroadcast(new Intent(Consts.DO_THIRD_LOGIN)
				.putExtra("username", guest.getString("userName")).putExtra("token", guest.getString("token")));
		ExampleSession.settle();
		assertEquals(guest.getString("token"), last("/api/user/tokenVerify.do").params.get("token"));
		assertTrue(Consts.IS_THIRD_PART);
		assertEquals(guest.getString("userName"), rec.user);
		assertFalse(dialog.isShowing());
	}

	private void open() {
		rec = new Rec();
		dialog = new MainDialog(activity, rec);
		dialog.show(true);
		// Runs main-looper work due within 100 ms, so whatever show() posted is done before the
		// test looks at views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private <T extends View> T view(String id) {
		return dialog.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	private String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * Takes id and text pairs. An odd count throws at the missing text.
	 */
	private void fill(String... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((TextView) view(idsAndTexts[i])).setText(idsAndTexts[i + 1]);
		}
	}

	private void press(String id) {
		view(id).performClick();
		ExampleSession.settle();
	}

	/**
	 * Toasts are reset, and there is no settle afterwards, so the result is the toast raised at
	 * once by the click, or null if none.
	 */
	private String toastAfter(String button, String... idsAndTexts) {
		fill(idsAndTexts);
		ShadowToast.reset();
		view(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	private void assertPageStarted(String title, String url) {
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(H5WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(url, intent.getStringExtra("url"));
	}

	/**
	 * Newest request the account server recorded for the path. It throws if there is none.
	 */
	private static StandInServer.Request last(String path) {
		List<StandInServer.Request> list = Servers.pjAccount.received(path);
		return list.get(list.size() - 1);
	}

	private static String uniqueName() {
		return "pj" + Long.toString(System.nanoTime(), 36);
	}
}
