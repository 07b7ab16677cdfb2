package com.fenvevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.concurrent.Callable;

/**
 * What a person does on the screens: type, click, wait for the app's background work.
 */
class Screens {

	/** Runs the main looper until done answers true: loading and server replies come from other threads. */
	static void waitUntil(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call())
				return;
		}
		throw new AssertionError("timed out");
	}

	/** Opens the screen that the activity started last, as Android would. */
	static Activity next(Activity from) throws Exception {
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Opens a screen and lets its loading finish; the app is installed signed, as on a device (Login reads its signature). */
	static Activity open(Intent i) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.fenvevo").signatures = new Signature[] { new Signature(new byte[] { 1 }) };
		Activity screen = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
				.asSubclass(Activity.class), i).setup().get();
		waitForDialog(screen);
		return screen;
	}

	/** Waits until the screen's progress dialog is closed: its loading or a server reply is handled. */
	static void waitForDialog(final Activity screen) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				BaseActivity base = screen instanceof BaseActivity ? (BaseActivity) screen : null;
				return base == null || base.p == null || !base.p.isShowing();
			}
		});
	}

	/** Waits until the screen starts another. */
	static void waitForStart(final Activity screen) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(screen).peekNextStartedActivity() != null;
			}
		});
	}

	/** Makes a member through the server, as the join-free screens would. */
	static String register(String username, String password) throws Exception {
		String email = username + "@mail.example";
		new URL("https://www.app-host.example/api/android/index.cfm?a=register&username=" + username
				+ "&email=" + email + "&password=" + password).openStream().close();
		return email;
	}

	static Main startMain() throws Exception {
		return (Main) open(new Intent(RuntimeEnvironment.getApplication(), Main.class));
	}

	/** Touches a spinner, which rebuilds some lists from the one above it, then picks a row. */
	static void choose(Activity a, int id, int position) {
		Spinner spinner = (Spinner) a.findViewById(id);
		spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks the view that shows this text. */
	static void click(Activity a, String text) {
		find(a.getWindow().getDecorView(), text).performClick();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}
}
