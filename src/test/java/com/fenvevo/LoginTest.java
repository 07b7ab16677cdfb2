/*
 * Tests username and password sign-in from three screens against the AppServer replacement: Login
 * reached from Main, Login opened directly, and Main_Old. logIn fills the fields, clicks Login and
 * waits. assertMemberAreaOpens compares the session the server stored for that member with Prefs,
 * with the myPrefs shared preferences and with the URL loaded by the WebView the screen started
 * next.
 */
package com.fenvevo;

import static com.fenvevo.Screens.click;
import static com.fenvevo.Screens.next;
import static com.fenvevo.Screens.type;
import static com.fenvevo.Screens.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.fenvevo.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import appserver.AppServer;

@RunWith(AppRunner.class)
public class LoginTest {

	/** Logs in on the screen and waits until the reply is handled. */
	static void logIn(Activity screen, String username, String password) throws Exception {
		type(screen, R.id.username, username);
		type(screen, R.id.password, password);
		click(screen, "Login");
		waitForDialog(screen);
	}

	static void assertMemberAreaOpens(Activity screen, String username) throws Exception {
		// The server replacement looks members up by field and value, and its session_id is the
		// one the app should have saved.
		String session = AppServer.member("username", username).get("session_id");
		assertEquals(session, Prefs.getInstance().sessionID);
		assertEquals(session, screen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("sessionID", ""));
		WebView page = (WebView) next(screen).findViewById(R.id.webview);
		assertEquals("https://www.app-host.example/m/index.cfm?session_id=" + session, shadowOf(page).getLastLoadedUrl());
		// After a successful sign-in the sign-in screen finishes itself, so Back cannot return to
		// it.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loginOpensMemberArea() throws Exception {
		// The member is registered with the server first, so this login can succeed.
		Screens.register("lena", "secret1");
		Main main = Screens.startMain();
		click(main, "Login");
		Activity login = next(main);
		logIn(login, "lena", "secret1");
		assertMemberAreaOpens(login, "lena");
	}

	@Test
	public void wrongOrMissingLoginIsRefused() throws Exception {
		Screens.register("omar", "secret2");
		Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login.class));
		type(login, R.id.username, "");
		click(login, "Login");
		// An empty username is rejected locally with a toast before any request is sent, so the
		// progress dialog never shows.
		assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
		assertTrue(!((Login) login).p.isShowing());

		logIn(login, "omar", "wrong");
		// A wrong password shows the server's message in an alert, leaves the saved session empty
		// and starts no activity.
		assertEquals("Invalid user name or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("", Prefs.getInstance().sessionID);
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void oldStartScreenLogsIn() throws Exception {
		Screens.register("ruth", "secret3");
		Activity old = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Main_Old.class));
		logIn(old, "ruth", "secret3");
		assertMemberAreaOpens(old, "ruth");
	}
}
