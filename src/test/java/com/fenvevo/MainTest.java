/*
 * Tests the Main start screen, and the flows it shares with Login and Main_Old, against the
 * AppServer replacement: lookup lists and push registration at start, a saved session skipping to
 * the member area, the forgotten-password dialog, and Facebook sign-up and sign-in. askForPassword
 * and facebook drive the dialog and the sign-in activity result, so each test reads as a series of
 * user steps.
 */
package com.fenvevo;

import static com.fenvevo.Screens.choose;
import static com.fenvevo.Screens.click;
import static com.fenvevo.Screens.next;
import static com.fenvevo.Screens.startMain;
import static com.fenvevo.Screens.type;
import static com.fenvevo.Screens.waitForDialog;
import static com.fenvevo.Screens.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenvevo.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import appserver.AppServer;

@RunWith(AppRunner.class)
public class MainTest {

	@Test
	public void startLoadsListsAndRegistersForPush() throws Exception {
		Main main = startMain();
		HafAplication app = HafAplication.getInstance();
		// Sizes of the lookup lists loaded at start, in this order: countries, regions, districts,
		// suburbs, status, seek, purpose, weight, height, body types and ethnicities.
		assertEquals("[3, 4, 5, 4, 3, 2, 3, 5, 5, 4, 4]", Arrays.asList(app.countries.size(), app.region.size(),
				app.districts.size(), app.suburb.size(), app.status.size(), app.seek.size(), app.purpose.size(),
				app.weight.size(), app.height.size(), app.bodyTypes.size(), app.ethnicity.size()).toString());
		assertEquals("Takapuna", app.suburb.get(3).name);
		// districtid is the field Util.children filters suburbs on when a district is chosen.
		assertEquals(2, app.suburb.get(3).districtid);
		assertTrue(!main.p.isShowing());
		// The registration log line shows the sender id handed to GCMRegistrar.
		assertEquals("register with sender [" + com.fenvevo.util.Util.SENDER_ID + "]",
				ShadowLog.getLogsForTag("GCMRegistrar").get(0).msg);
	}

	@Test
	public void savedSessionOpensMemberArea() throws Exception {
		// commit() writes synchronously, so the session is already stored when Main's onCreate
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("sessionID", "s-42").commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// next is called right after setup with no wait, so a saved session has to start the
		// member area while Main is created.
		WebView page = (WebView) next(main).findViewById(R.id.webview);
		assertEquals("https://www.app-host.example/m/index.cfm?session_id=s-42", shadowOf(page).getLastLoadedUrl());
		assertTrue(main.isFinishing());
	}

	static void askForPassword(Activity screen, String email) throws Exception {
		click(screen, "Forgot password?");
		// The latest dialog is the forgot-password dialog that the click opened.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.email)).setText(email);
		d.findViewById(R.id.ok).performClick();
		waitForDialog(screen);
	}

	@Test
	public void forgotPassword() throws Exception {
		String email = Screens.register("nina", "secret4");
		Main main = startMain();
		// An invalid address gives a toast and leaves the dialog open for another try.
		askForPassword(main, "nina at mail");
		assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		askForPassword(main, email);
		assertEquals("Your password has been sent to " + email, ShadowToast.getTextOfLatestToast());

		// An address with no member gets the server's error in an alert instead of a toast.
		askForPassword(main, "nobody@mail.example");
		assertEquals("No member has the email nobody@mail.example",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// the server replacement answers over TLS only
		for (Class<?> screen : Arrays.asList(Login.class, Main_Old.class)) {
			askForPassword(Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen)), email);
			assertEquals("Your password has been sent to " + email, ShadowToast.getTextOfLatestToast());
		}
	}

	/** Signs in on the screen's Facebook button, answering as the person would. */
	static void facebook(Activity screen, int result, String id) throws Exception {
		click(screen, screen instanceof Main ? "Sign in with Facebook" : "Login with Facebook");
		// startActivityForResult is also recorded as an ordinary start, so that entry is drained
		// here, leaving later next calls to see the screen started after sign-in.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).getNextStartedActivity();
		assertTrue(request.intent.getStringArrayListExtra("permissions").contains("email"));
		// The result carries id, email and gender extras, the email being derived from the id.
		shadowOf(screen).receiveResult(request.intent, result,
				new Intent().putExtra("id", id).putExtra("email", id + "@mail.example").putExtra("gender", "female"));
		// Only an OK result leads to a server request, so only then is there a start to wait for.
		if (result == Activity.RESULT_OK)
			waitForStart(screen);
	}

	@Test
	public void facebookSignUpThenSignIn() throws Exception {
		// This flag is static, so it is reset here to make sure the terms check is actually
		// reached.
		RegistrationNew.isTermsAndConditionAccept = false;
		Main main = startMain();
		facebook(main, Activity.RESULT_OK, "fb-ann");
		assertEquals("Account does not exist, please compelte the Sign Up.", ShadowToast.getTextOfLatestToast());
		Activity signUp = next(main);
		assertTrue(signUp instanceof RegistrationNew);

		choose(signUp, R.id.seeking, 1);
		choose(signUp, R.id.country, 1);
		choose(signUp, R.id.region, 1);
		choose(signUp, R.id.district, 2);
		// Switching to another country after a region and district were chosen clears the region,
		// so Next asks for a region.
		choose(signUp, R.id.country, 2);
		click(signUp, "Next");
		assertEquals("Please select your region", ShadowToast.getTextOfLatestToast());
		choose(signUp, R.id.country, 1);
		choose(signUp, R.id.region, 1);
		click(signUp, "Next");
		// Choosing the country and then the region again clears the district, so the district is
		// asked for next.
		assertEquals("Please select your district", ShadowToast.getTextOfLatestToast());
		choose(signUp, R.id.district, 2);
		// The typed date is read month first, so the server stores day 9 and month 3.
		type(signUp, R.id.dob, "03-09-1990");
		click(signUp, "Next");
		assertEquals("Please accept terms and conditions", ShadowToast.getTextOfLatestToast());
		click(signUp, "Terms and Conditions");
		Activity terms = next(signUp);
		click(terms, "Show me virtual profiles");
		click(terms, "Accept");
		click(signUp, "Next");
		waitForStart(signUp);
		assertTrue(next(signUp) instanceof WebViewScreen);
		Map<String, String> member = AppServer.member("fbuid", "fb-ann");
		assertEquals(member.get("session_id"), Prefs.getInstance().sessionID);
		// Stored values need not equal spinner positions; for example, seeking chosen at position
		// 1 is stored as 2.
		assertEquals("fb-ann@mail.example female 9 3 1990 2 1 1 2 0 0",
				String.join(" ", member.get("email"), member.get("gender"), member.get("day"), member.get("month"),
						member.get("year"), member.get("seeking"), member.get("country"), member.get("region"),
						member.get("district"), member.get("suburb"), member.get("vprofile")));
		assertTrue(signUp.isFinishing() && main.isFinishing());

		// Clearing the saved session makes the second Main go through Facebook sign-in instead of
		// taking the saved-session shortcut.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().clear().commit();
		Main again = startMain();
		facebook(again, Activity.RESULT_OK, "fb-ann");
		// A second sign-in with the same Facebook id skips sign-up and opens the member area with
		// the same stored session.
		assertTrue(next(again) instanceof WebViewScreen);
		assertEquals(AppServer.member("fbuid", "fb-ann").get("session_id"), Prefs.getInstance().sessionID);
	}

	@Test
	public void cancelledFacebookSignIn() throws Exception {
		Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login.class));
		// A cancelled result shows a toast, starts nothing and creates no member on the server.
		facebook(login, Activity.RESULT_CANCELED, "fb-bob");
		assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(AppServer.member("fbuid", "fb-bob"));
	}
}
