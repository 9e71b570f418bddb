/*
 * Robolectric tests for the EvvaVio SDK: its application classes install CrashHandler as the
 * default uncaught-exception handler and log their SDK tag under "YHSDK"; crash text is saved to a
 * file and posted to /reportLog; EvvaVioDuPay_Papa opens WebViewActivity on the pay page; the
 * version check shows a dialog; JavaEncryptAppUtils.mk splits text; the asset config is read.
 * Servers.evvaVio records every request it receives, and the YHSDK log also grows through a test.
 * For that reason logs() and await() take a count read beforehand and look only at entries added
 * after it. The version test restores the server's shared latestVersion when it ends.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.Button;

import com.evvavio.sdk.application.CrashHandler;
import com.evvavio.sdk.application.YHApplicationCast;
import com.evvavio.sdk.application.YHDuRWApplication;
import com.evvavio.sdk.application.multi.DuMultiDex;
import com.evvavio.sdk.facilitators.ObSDKHelper;
import com.evvavio.sdk.plugin.rabbit.EvvaVioDuPay_Papa;
import com.evvavio.sdk.ui.WebViewActivity;
import com.evvavio.sdk.utils.encrypt.JavaEncryptAppUtils;
import com.evvavio.sdk.utils.phone.PhoneInfoUtil;
import com.evvavio.sdk.view.ProgressWebView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import Common.EngineActivity;
import example.ExampleSession;
import server.Servers;
import server.StandInServer.Request;

/** Application hooks, crash report and web pay page, and the rules of the EvvaVio SDK they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EvvaVioSDKTest {
	/**
	 * Pay URL handed to initPay. The opened page must report it as its last loaded URL, both on
	 * first launch and when rebuilt from the same intent.
	 */
	private static final String PAGE = "http://third.sdk.example:8680/pay/page.html?order=1";

	/**
	 * A fresh folder for each test. The crash test writes under it, and it also takes a plain file
	 * from it to use as a parent folder that cannot be created.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Game-style subclass with an empty onNeatTrClass, so hook() can drive YHDuRWApplication's
	 * lifecycle. Its expected tag differs from the base SDK tag that DuMultiDex logs.
	 */
	public static class GameApplication extends YHDuRWApplication {
		@Override
		public void onNeatTrClass(Context context, Activity act, Object obj) {
		}
	}

	/**
	 * The running test application must already be a YHApplicationCast that installed the handler
	 * and logged its tag at startup. The two hook() calls then repeat the check on freshly built
	 * applications.
	 */
	@Test
	public void applicationsInstallTheCrashHandlerAndGiveTheirSdkTag() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof YHApplicationCast);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertTrue(logs(0).contains("SDK标识：com.evvavio.sdk.YHApplication*com.evvavio.sdk*#djy_sdk"));
		hook(new DuMultiDex(), "com.evvavio.sdk.YHApplication*com.evvavio.sdk*#djy_sdk");
		hook(new GameApplication(), "com.evvavio.sdk.DuDu.class*com.evvavio.sdk*#dujinyang");
	}

	/**
	 * Runs attachBaseContext, onCreate and onConfigurationChanged on a new application, and checks
	 * that these calls alone install the handler and log the three expected lines. Only log lines
	 * added after `before` are searched.
	 */
	private static void hook(Application app, String tag) throws Exception {
		int before = logs(0).size();
		// Clears the handler left by the test application's startup. Without this, the assertSame
		// below would pass even if this app never installed one.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// attachBaseContext is protected in ContextWrapper, so it is reached by reflection.
		// Method.invoke still dispatches to the application's override.
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
		app.onCreate();
		app.onConfigurationChanged(new Configuration());
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		List<String> seen = logs(before);
		// The failure message lists every new log line, so a missing one can be told from a
		// misspelled one.
		assertTrue(seen.toString(), seen.contains("SDKAppAttachBaseContext:" + app.getClass().getName()));
		assertTrue(seen.toString(), seen.contains("SDK标识：" + tag));
		assertTrue(seen.toString(), seen.stream().anyMatch(m -> m.startsWith("SDKAppConfigurationChangedSDK:")));
	}

	@Test
	public void crashTextIsWrittenToANewFolderAndReported() throws Exception {
		ExampleSession.start();
		// The returned text holds the exception type and message under their own headings, the
		// cause line, and stack frames down to this test method.
		String text = CrashHandler.getInstance().saveCrashInfo2File(new IllegalStateException("boom", new IOException("disk full")));
		assertTrue(text, text.contains("异常类型：\njava.lang.IllegalStateException\n"));
		assertTrue(text, text.contains("异常信息：\nboom\n"));
		assertTrue(text, text.contains("Caused by: java.io.IOException: disk full"));
		assertTrue(text, text.contains("at " + getClass().getName() + ".crashTextIsWrittenToANewFolderAndReported"));

		// This folder does not exist yet, so writeFileSdcardFile has to create it before writing
		// crash.txt.
		File dir = new File(tmp.getRoot(), "immqy/log");
		// Count of reports before the write, so await returns only the report caused by this
		// write.
		int sent = Servers.evvaVio.received("/reportLog").size();
		CrashHandler.getInstance().writeFileSdcardFile(dir.getPath() + "/", "crash.txt", text, "boom");
		assertArrayEquals(text.getBytes(), Files.readAllBytes(new File(dir, "crash.txt").toPath()));
		// The report's "log" parameter is the crash text prefixed with "崩溃信息:\n", and it matches
		// the text saved to the file byte for byte.
		assertEquals("崩溃信息:\n" + text, await("/reportLog", sent).params.get("log"));

		sent = Servers.evvaVio.received("/reportLog").size();
		// The parent here is a regular file, so the folder cannot be made and nothing is saved.
		// The report is still sent, carrying the text it was given.
		CrashHandler.getInstance().writeFileSdcardFile(tmp.newFile().getPath() + "/log/", "crash.txt", "unsaved", "boom");
		assertEquals("崩溃信息:\nunsaved", await("/reportLog", sent).params.get("log"));
	}

	@Test
	public void webPayPageOpensAndLoadsTheUrlAndBack2GameClosesIt() throws Exception {
		WebViewActivity page = open(ExampleSession.start(), WebViewActivity.OPEN_TYPE_MSDK);
		ShadowWebView web = shadowOf(webView(page));
		assertEquals(PAGE, web.getLastLoadedUrl());

		shadowOf(page.getApplication()).checkActivities(true);
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView(page), "weixin://wap/pay?prepayid=1"));
		assertEquals("请先安装微信后再支付！", ShadowToast.getTextOfLatestToast());

		// The page registers its bridge object under "evvavio". back2Game must carry
		// @JavascriptInterface, or WebView does not expose it to page script on newer Android
		// versions.
		Object js = web.getJavascriptInterface("evvavio");
		Method back2Game = js.getClass().getMethod("back2Game");
		assertTrue(back2Game.isAnnotationPresent(JavascriptInterface.class));
		back2Game.invoke(js);
		assertTrue(page.isFinishing());

		// recreated by the system after the game's process was killed, before the SDK starts again
		Field context = YHSDK.class.getDeclaredField("context");
		context.setAccessible(true);
		// With YHSDK's context cleared, the rebuilt page can get its URL only from the intent
		// extras.
		context.set(YHSDK.getInstance(), null);
		ActivityController<WebViewActivity> again = Robolectric.buildActivity(WebViewActivity.class, page.getIntent()).setup();
		assertEquals(PAGE, shadowOf(webView(again.get())).getLastLoadedUrl());
		// Checks that a destroyed page is not held anywhere. The controller reference is dropped,
		// then the loop collects for up to 20 × 50 ms = 1 s until the weak reference clears.
		WeakReference<WebViewActivity> destroyed = new WeakReference<>(again.get());
		again.pause().stop().destroy();
		again = null;
		for (int i = 0; i < 20 && destroyed.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(destroyed.get());
	}

	/**
	 * The back key goes back in the web history while there is any, and finishes the page only
	 * when there is none. Other keys are ignored. The "返回游戏" button closes the page. An open type
	 * other than OPEN_TYPE_MSDK loads nothing and shows the error toast.
	 */
	@Test
	public void webPayPageBackGoesBackOrClosesTheButtonClosesAndOtherTypesGetTheErrorToast() {
		EngineActivity game = ExampleSession.start();
		WebViewActivity page = open(game, WebViewActivity.OPEN_TYPE_MSDK);
		ShadowWebView web = shadowOf(webView(page));
		web.setCanGoBack(true);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(page.isFinishing());
		web.setCanGoBack(false);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());

		page = open(game, WebViewActivity.OPEN_TYPE_MSDK);
		ExampleSession.find(page.getWindow().getDecorView(), "返回游戏", Button.class).performClick();
		assertTrue(page.isFinishing());

		page = open(game, 0);
		assertEquals("提示：支付出错,请及时联系相关客服人员", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(webView(page)).getLastLoadedUrl());
	}

	/**
	 * initPay starts WebViewActivity from the game activity. The captured intent is then built
	 * into a real activity, so its onCreate reads that intent's extras.
	 */
	private static WebViewActivity open(EngineActivity game, int type) {
		EvvaVioDuPay_Papa.getInstance().initPay(PAGE, type);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private static ProgressWebView webView(Activity page) {
		return (ProgressWebView) ExampleSession.find(page.getWindow().getDecorView(), null, ProgressWebView.class);
	}

	/**
	 * The dialog must appear only when the server's version is newer than the game's "1.0.0". An
	 * equal version gives no dialog, and "1.0.1" gives one whose message is the server's update
	 * log.
	 */
	@Test
	public void versionCheckOffersOnlyANewerVersion() throws Exception {
		Servers.start();
		String latest = Servers.evvaVio.latestVersion;
		try {
			Servers.evvaVio.latestVersion = "1.0.0";
			checkVersion();
			// Robolectric clears the latest dialog between tests, so null here means this check
			// raised none.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());

			Servers.evvaVio.latestVersion = "1.0.1";
			assertEquals("1.0.0", checkVersion().params.get("gameVersion"));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("发现新版本", shadowOf(dialog).getTitle());
			assertEquals("新版本 1.0.1", shadowOf(dialog).getMessage());
		} finally {
			Servers.evvaVio.latestVersion = latest;
		}
	}

	/**
	 * Each ExampleSession.start() sends a version check. The request is awaited, then
	 * ExampleSession.settle() lets the answer be handled, so any dialog exists before the caller
	 * looks.
	 */
	private static Request checkVersion() throws Exception {
		int asked = Servers.evvaVio.received("/api/checkGameUpdate.html").size();
		ExampleSession.start();
		Request request = await("/api/checkGameUpdate.html", asked);
		ExampleSession.settle();
		return request;
	}

	/**
	 * With mask "-1", mk recovers the three parts that encodingMD5 joined, ignoring the
	 * surrounding spaces. With mask "0" it returns only the refusal message.
	 */
	@Test
	public void mkSplitsOnlyWithTheOpenMask() {
		String joined = JavaEncryptAppUtils.encodingMD5("appkey", "openid", "flag");
		assertArrayEquals(new String[] {"appkey", "openid", "flag"}, JavaEncryptAppUtils.mk(" " + joined + " ", "-1"));
		assertArrayEquals(new String[] {"对不起，您没有操作权限 "}, JavaEncryptAppUtils.mk(joined, "0"));
	}

	/**
	 * ObSDKHelper.init fills the static _reYunMap with the three Y keys from YReYunConfig.ini.
	 * getFromAsset reads the same map, and getFromAssets returns the YCL value.
	 */
	@Test
	public void assetConfigKeepsTheYKeysAndTheUncommentedChannel() {
		ExampleSession.start();
		Map<String, String> keys = Map.of("YAI", "bf_ml_evvavio_fzjy", "YAK", "ZXZ2YXZpb19yZXl1bl9rZXk=", "YCL", "54");
		new ObSDKHelper().init();
		assertEquals(keys, ObSDKHelper._reYunMap);
		assertEquals(keys, new PhoneInfoUtil().getFromAsset(RuntimeEnvironment.getApplication(), "YReYunConfig.ini"));
		assertEquals("54", PhoneInfoUtil.getFromAssets("YReYunConfig.ini"));
	}

	/**
	 * Robolectric keeps the YHSDK log for the whole test. This returns the messages from index
	 * `from` on, as a subList view.
	 */
	private static List<String> logs(int from) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YHSDK")) {
			messages.add(item.msg);
		}
		return messages.subList(from, messages.size());
	}

	/**
	 * Polls for up to 200 × 25 ms = 5 s until more than `before` requests reached the path, then
	 * returns the newest. It fails if none arrived.
	 */
	private static Request await(String path, int before) throws InterruptedException {
		for (int i = 0; i < 200 && Servers.evvaVio.received(path).size() <= before; i++) {
			Thread.sleep(25);
		}
		List<Request> got = Servers.evvaVio.received(path);
		assertTrue(path + " not received", got.size() > before);
		return got.get(got.size() - 1);
	}
}
