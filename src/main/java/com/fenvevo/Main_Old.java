/*
 * Login screen that either forwards a stored session straight to WebViewScreen or shows username
 * and password fields while lookup lists load from asset XML on a background thread. Each creation
 * finishes any earlier instance held in the static _instance and makes sure the device has a push
 * registration id. Login and password-reset requests go through Util.requestGetDataWithSSL with
 * this activity as listener. onResponse tells the two apart by request id, closes the busy dialog
 * opened before each request, and after a login saves the session id and moves on.
 */
package com.fenvevo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.utils.notification.AlertMessage;
import com.google.android.gcm.GCMRegistrar;
import com.fenvevo.net.Response;
import com.fenvevo.net.ResponseListener;
import com.fenvevo.prefs.Prefs;
import com.fenvevo.util.Util;
import com.fenvevo.util.XMLParser;

import java.net.URLEncoder;

public class Main_Old extends BaseActivity implements ResponseListener {

	EditText username, password;
	TextView forgotPassword;
	Button joinFree;
	/**
	 * The user's email is appended after URL encoding, so this must end with the query parameter
	 * name and its equals sign.
	 */
	public static final String FORGOT_PASSWORD_URL = "https://www.app.example/api/android/password_retrieve.cfm?email=";

	static Main_Old _instance;
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run there;
	 * used to touch views from the loader thread and from onResponse.
	 */
	Handler h = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Prefs.getInstance().loadPrefs(getApplicationContext());
		// Finishing the earlier instance keeps one login screen alive; close() relies on _instance
		// pointing at the live one.
		if (_instance != null)
			_instance.finish();

		_instance = Main_Old.this;
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		String regid = GCMRegistrar.getRegistrationId(this);

		// GCMRegistrar returns an empty string when the device is unregistered, so the id saved in
		// Prefs is tried next; a new registration starts only when both are empty.
		if (regid.equals("")) {
			regid = Prefs.getInstance().rid;
		}

		if (regid.equals("")) {
			GCMRegistrar.register(this, Util.SENDER_ID);
		} else {
			Log.v("GCM", "Already registered");
		}

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		forgotPassword = (TextView) findViewById(R.id.forgotpassword);
		joinFree = (Button) findViewById(R.id.joinFree);

		// A saved session skips the login form; finish() keeps Back from returning here.
		if (!Prefs.getInstance().sessionID.equals("")) {
			Intent webviewIntent = new Intent(this, WebViewScreen.class);
			webviewIntent.putExtra("fromlogin", true);
			startActivity(webviewIntent);
			finish();
		} else {
			// Dialog 0 stays up until the loadData thread finishes and closes it.
			showDialog(0);
			loadData();
		}

	}

	public void showForgotPassword(View v) {
		showForgotPassword();
	}

	public void showForgotPassword() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.forgot_password);
		Button ok = (Button) dialog.findViewById(R.id.ok);
		dialog.setTitle("Enter Your Email");

		final EditText email = (EditText) dialog.findViewById(R.id.email);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String emailTxt = email.getEditableText().toString();
				if (!Util.isValidEmail(emailTxt)) {
					Toast.makeText(getApplicationContext(),
							"Please enter valid email", Toast.LENGTH_LONG)
							.show();
				} else {
					dialog.dismiss();
					showDialog(0);
					Util.requestGetDataWithSSL(FORGOT_PASSWORD_URL
							+ URLEncoder.encode(emailTxt), Main_Old.this,
							REQUEST_FORGOT_PASSWORD);
				}
			}
		});
		dialog.show();

	}

	public void loadData() {

		// Each parse result is stored on the application object for other screens. If any open or
		// parse throws, the remaining files are skipped, yet the dialog still closes because the
		// post comes after the catch.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HafAplication.getInstance().countries = XMLParser
							.getCountries(getAssets().open("countries.xml"));
					HafAplication.getInstance().bodyTypes = XMLParser
							.getBodyType(getAssets().open("bodytypes.xml"));
					HafAplication.getInstance().ethnicity = XMLParser
							.getEthnicity(getAssets().open("ethnicity.xml"));
					HafAplication.getInstance().height = XMLParser
							.getHeights(getAssets().open("heights.xml"));
					HafAplication.getInstance().purpose = XMLParser
							.getPurpose(getAssets().open("purpose.xml"));
					HafAplication.getInstance().seek = XMLParser
							.getSeek(getAssets().open("seek.xml"));
					HafAplication.getInstance().status = XMLParser
							.getStatus(getAssets().open("status.xml"));
					HafAplication.getInstance().weight = XMLParser
							.getWeight(getAssets().open("weight.xml"));
					HafAplication.getInstance().districts = XMLParser
							.getDistricts(getAssets().open("districts.xml"));
					HafAplication.getInstance().region = XMLParser
							.getRegions(getAssets().open("regions.xml"));
					HafAplication.getInstance().suburb = XMLParser
							.getSuburb(getAssets().open("suburbs.xml"));

				} catch (Exception e) {
				}
				h.post(new Runnable() {

					@Override
					public void run() {
						closeDialog(0);

					}
				});
			}
		}).start();
	}

	public void performJoinFree(View v) {
		startActivity(new Intent(this, Registration1.class));
	}

	/**
	 * Only the exact empty string is rejected, so whitespace-only input is still sent.
	 */
	public void performLogin(View v) {
		String uname = username.getEditableText().toString();
		String pswd = password.getEditableText().toString();
		if (uname.equals("")) {
			Util.showToast(this, "Please enter user name", "Message", false);
			return;
		}

		if (pswd.equals("")) {
			Util.showToast(this, "Please enter password", "Message", false);
			return;
		}
		showDialog(0);
		Util.requestGetDataWithSSL(Util.getLoginRequestUrl(uname, pswd), this,
				REQUEST_LOGIN);

	}

	/**
	 * The reference is cleared after finishing, so a second call does nothing.
	 */
	public static void close() {
		if (_instance != null) {
			_instance.finish();
			_instance = null;
		}
	}

	@Override
	public void onResponse(final Response response, final int rid) {
		// Posted to h so the dialog and activity changes happen on the main thread, whatever
		// thread delivers the response.
		h.post(new Runnable() {

			@Override
			public void run() {
				closeDialog(0);
				if (response.isError()) {

					AlertMessage.showMessage(_instance,
							R.drawable.icon, "Message",
							response.getErrorMsg());

				} else {
					// The ids match the requests of performLogin and the forgot-password dialog.
					// Other ids get no handling.
					if (rid == REQUEST_LOGIN) {
						String sessionID = XMLParser
								.parseRegistrationResponse(response.getData());
						// Saved so the next onCreate finds a non-empty session id and goes
						// straight to WebViewScreen.
						Prefs.getInstance().sessionID = sessionID;
						Prefs.getInstance().savePrefs(getApplicationContext());
						Intent webviewIntent = new Intent(Main_Old.this,
								WebViewScreen.class);
						webviewIntent.putExtra("fromlogin", true);
						startActivity(webviewIntent);
						Main_Old.this.finish();
					} else if (rid == REQUEST_FORGOT_PASSWORD) {
						String result = XMLParser
								.parseForgotPasswordResponse(response.getData());
						Util.showToast(Main_Old.this, result, "Message", false);
					}
				}

			}
		});

	}
}
