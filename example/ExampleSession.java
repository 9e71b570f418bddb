package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import Common.EngineActivity;
import server.Servers;

/**
 * The example: does the game host's part. It starts the server stand-ins and the game's activity
 * (which starts the SDK), then plays a session file line by line:
 * "<method> [json]" sends a game call, "press <button>" presses a button of the dialog showing,
 * "type <text>" sets the text of the dialog's field. Run with -Dtest=ExampleSession [-Dsession=FILE].
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleSession {
	/**
	 * The dialog report printed last, so a dialog that stays open across several session lines is
	 * printed only once.
	 */
	private static Dialog shownDialog;
	/**
	 * Counts of toasts and log entries already printed; report prints only the ones that came
	 * after them.
	 */
	private static int shownToasts;
	private static int shownLogs;

	@Test
	public void play() throws Exception {
		EngineActivity game = start();
		report();
		// The session file comes from the "session" property, or example/default.session if unset.
		// Blank lines and lines starting with '#' are skipped.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("session", "example/default.session")))) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				System.out.println("> " + line);
				run(game, line.trim());
				report();
			}
		}
	}

	/** Starts the server stand-ins and the game's activity, as the host does. */
	public static EngineActivity start() {
		Servers.start();
		// Reset so report treats whatever dialog shows next as new.
		shownDialog = null;
		EngineActivity game = Robolectric.buildActivity(EngineActivity.class).setup().get();
		settle();
		return game;
	}

	/** Plays one session line. */
	public static void run(EngineActivity game, String line) {
		// Splits at the first space only, so JSON after the method name keeps its spaces. rest is
		// "" when the line has no argument.
		String[] parts = line.split(" ", 2);
		String rest = parts.length > 1 ? parts[1] : "";
		if (parts[0].equals("press")) {
			// Precondition: a dialog has been shown, or this is null.
			Dialog dialog = ShadowDialog.getLatestDialog();
			View button = find(dialog.getWindow().getDecorView(), rest, Button.class);
			// Falls back to any shown TextView with that text, for dialogs whose clickable labels
			// are not Buttons. If neither matches, button stays null.
			if (button == null) {
				button = find(dialog.getWindow().getDecorView(), rest, TextView.class);
			}
			button.performClick();
		} else if (parts[0].equals("type")) {
			((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, EditText.class)).setText(rest);
		} else {
			// Any other first word is passed to the game as a method name, with the rest of the
			// line as its argument.
			game.platform.callMethodCallback(parts[0], rest);
		}
		// Each line settles before the next, so its results are reported with it.
		settle();
	}

	/** Lets background work and the main thread run until they are quiet. */
	public static void settle() {
		// 20 rounds of idle plus a 40 ms sleep, about 800 ms in all, let background threads post
		// back to the main looper. An interrupt ends the wait early.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first view of the type under root whose text is the given one (any text where null). */
	public static View find(View root, String text, Class<? extends View> type) {
		// Depth-first, so the first match in child order wins, and hidden views never match. A
		// non-null text assumes type is TextView or a subclass, because of the cast.
		if (type.isInstance(root) && root.isShown()
				&& (text == null || ((TextView) root).getText().toString().trim().equals(text))) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Prints the SDK results, dialogs and toasts that came since the last report. */
	private static void report() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		// Only entries after shownLogs are new. This relies on the log list only growing between
		// reports.
		for (ShadowLog.LogItem log : logs.subList(shownLogs, logs.size())) {
			// Only messages starting with "onResult" count as SDK results.
			if (log.msg != null && log.msg.startsWith("onResult")) {
				System.out.println("[sdk] " + log.tag + " " + log.msg);
			}
		}
		shownLogs = logs.size();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Printed once per dialog object, and only while it is showing.
		if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
			shownDialog = dialog;
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
				View field = find(dialog.getWindow().getDecorView(), null, EditText.class);
				System.out.println("[dialog] " + shadow.getTitle() + " | " + shadow.getMessage()
						+ (field == null ? "" : " | " + ((EditText) field).getText()));
			} else {
				System.out.println("[dialog] " + dialog.getClass().getSimpleName());
			}
		}
		// One line per new toast, but each line carries the text of the latest toast.
		for (; shownToasts < ShadowToast.shownToastCount(); shownToasts++) {
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}
}
