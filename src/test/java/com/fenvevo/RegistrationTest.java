/*
 * Tests the three-step Join Free registration (Registration1 to Registration3) against the
 * AppServer replacement, and the order in which step 2 checks its fields. join drives every step
 * with fixed values, including the date picker and the terms screen, and returns steps 2 and 3 so
 * callers can inspect what they started. rows joins a spinner's adapter items with commas to check
 * the filtered region, district and suburb lists.
 */
package com.fenvevo;

import static com.fenvevo.Screens.choose;
import static com.fenvevo.Screens.click;
import static com.fenvevo.Screens.next;
import static com.fenvevo.Screens.type;
import static com.fenvevo.Screens.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvevo.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import appserver.AppServer;

@RunWith(AppRunner.class)
public class RegistrationTest {

	static String rows(Activity a, int spinnerId) {
		Spinner s = (Spinner) a.findViewById(spinnerId);
		String rows = "";
		// Reads the adapter, not the view, so the list is complete whatever the spinner is
		// showing.
		for (int i = 0; i < s.getAdapter().getCount(); i++)
			rows += (i > 0 ? ", " : "") + s.getAdapter().getItem(i);
		return rows;
	}

	/** Goes through the three join-free steps as "jo" and submits; gives steps 2 and 3. */
	static Activity[] join(Activity step1) throws Exception {
		choose(step1, R.id.relationship, 1);
		choose(step1, R.id.seeking, 1);
		choose(step1, R.id.forCasulaty, 2);
		click(step1, "Next");

		Activity step2 = next(step1);
		type(step2, R.id.email, "jo@mail.example");
		type(step2, R.id.username, "jo");
		type(step2, R.id.password, "secret5");
		type(step2, R.id.cpassword, "secret5");
		choose(step2, R.id.gender, 2);
		choose(step2, R.id.country, 1);
		choose(step2, R.id.region, 1);
		choose(step2, R.id.district, 1);
		// The suburbs spinner appears only once a district that has suburbs is chosen.
		assertEquals(View.VISIBLE, step2.findViewById(R.id.suburbs).getVisibility());
		// The suburb list holds the shared first entry plus only the suburbs of the chosen
		// district.
		assertEquals("Please Select, Ponsonby, Parnell", rows(step2, R.id.suburbs));
		choose(step2, R.id.suburbs, 2);

		// The date field opens a picker on touch, so the date is set through the dialog rather
		// than typed.
		step2.findViewById(R.id.dob).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 4 shows as "05" in the month-first field.
		picker.updateDate(1990, 4, 7);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the date callback update the field before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("05-07-1990", ((TextView) step2.findViewById(R.id.dob)).getText().toString());

		click(step2, "Terms and Conditions");
		Activity terms = next(step2);
		click(terms, "Virtual Profiles");
		// The Virtual Profiles page is API_URL with the virtualprofiles action.
		assertEquals("https://www.app-host.example/api/android/index.cfm?a=virtualprofiles",
				shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
		click(terms, "Accept");
		// Accept finishes the terms screen and ticks the checkbox on step 2.
		assertTrue(terms.isFinishing() && ((CheckBox) step2.findViewById(R.id.checkBox1)).isChecked());
		click(step2, "Next");

		Activity step3 = next(step2);
		choose(step3, R.id.weight, 2);
		choose(step3, R.id.ethnicity, 3);
		click(step3, "Submit");
		waitForDialog(step3);
		return new Activity[] { step2, step3 };
	}

	@Test
	public void joinFreeRegistersMemberOnce() throws Exception {
		Main main = Screens.startMain();
		main.findViewById(R.id.joinFree).performClick();
		Activity step1 = next(main);
		Activity[] steps = join(step1);
		assertTrue(next(steps[1]) instanceof WebViewScreen);
		Map<String, String> m = AppServer.member("username", "jo");
		assertEquals(m.get("session_id"), Prefs.getInstance().sessionID);
		// Height and body type are not chosen on step 3, so they are stored empty, which gives the
		// double spaces; gender chosen at position 2 is stored as "Male", and the picker gives day
		// 7, month 5.
		assertEquals("jo@mail.example secret5 Male 7 5 1990 2 2 3 1 1 1 2 2  3  1", String.join(" ", m.get("email"),
				m.get("password"), m.get("gender"), m.get("day"), m.get("month"), m.get("year"), m.get("status"),
				m.get("seeking"), m.get("purpose"), m.get("country"), m.get("region"), m.get("district"),
				m.get("suburb"), m.get("weight"), m.get("height"), m.get("ethnicity"), m.get("bodytype"), m.get("vprofile")));
		assertTrue(main.isFinishing() && step1.isFinishing() && steps[0].isFinishing() && steps[1].isFinishing());

		// A second run with the same username, started straight from step 1, gets the server's
		// taken message and starts no member area.
		steps = join(Screens.open(new Intent(RuntimeEnvironment.getApplication(), Registration1.class)));
		assertEquals("User name jo is already taken", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(steps[1]).getNextStartedActivity());
	}

	static void expect(Activity step2, String message) {
		click(step2, "Next");
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailsAreCheckedInOrder() throws Exception {
		Screens.startMain();
		// Static state from earlier screens is cleared so step 2 opens with empty fields.
		Registration2.isTermsAndConditionAccept = false;
		Global.Email = Global.Gender = "";
		Activity step2 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Registration2.class));
		// The suburbs spinner stays hidden until a district with suburbs is chosen.
		assertEquals(View.GONE, step2.findViewById(R.id.suburbs).getVisibility());
		expect(step2, "Please enter Email Id");
		type(step2, R.id.email, "kim at mail");
		expect(step2, "Please enter valid Email");
		type(step2, R.id.email, "kim@mail.example");
		expect(step2, "Please enter username");
		type(step2, R.id.username, "kim");
		expect(step2, "Please enter password");
		type(step2, R.id.password, "secret6");
		expect(step2, "Please enter confirm password");
		type(step2, R.id.cpassword, "secret7");
		expect(step2, "Password and Confirm password should be match");
		type(step2, R.id.cpassword, "secret6");
		expect(step2, "Please select your gender");
		choose(step2, R.id.gender, 1);
		expect(step2, "Please select your country");
		choose(step2, R.id.country, 2);
		expect(step2, "Please select your region");
		choose(step2, R.id.region, 1);
		// This country's region list has one real entry after the shared first one.
		assertEquals("Please Select, New South Wales", rows(step2, R.id.region));
		expect(step2, "Please select your district");
		choose(step2, R.id.district, 1);
		assertEquals("Please Select, Sydney", rows(step2, R.id.district));
		// A district without suburbs keeps the suburbs spinner hidden.
		assertEquals(View.GONE, step2.findViewById(R.id.suburbs).getVisibility());
		expect(step2, "Please enter Date of Birth");

		Calendar seventeen = Calendar.getInstance();
		// Today minus 18 years plus one day is one day short of 18, the youngest age refused.
		seventeen.add(Calendar.YEAR, -18);
		seventeen.add(Calendar.DAY_OF_YEAR, 1);
		type(step2, R.id.dob, new SimpleDateFormat("MM-dd-yyyy").format(seventeen.getTime()));
		// The age is checked as soon as the date is entered, without pressing Next, and a refused
		// date clears the field.
		assertEquals("You must be 18 years old", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) step2.findViewById(R.id.dob)).getText().toString());
		type(step2, R.id.dob, "01-31-1985");
		expect(step2, "Please accept terms and conditions");
		// Going back to another country clears the region, and choosing a new region clears the
		// district, so the checks repeat in that order.
		choose(step2, R.id.country, 1);
		expect(step2, "Please select your region");
		choose(step2, R.id.region, 2);
		expect(step2, "Please select your district");
		// None of the failed checks started step 3.
		assertNull(shadowOf(step2).getNextStartedActivity());
	}
}
