/*
 * Finishes registration. The user may pick weight, height, body type and ethnicity; any spinner
 * left on "Please Select" stores an empty string, and any other choice stores its list entry's
 * index in the shared Registration. Submitting shows progress dialog 0 and sends the whole
 * Registration through Util.requestGetDataWithSSL. onResponse then does its UI work through the
 * handler. On success it saves the parsed session id in Prefs, opens WebViewScreen and calls
 * Util.finishAllActivity; on error it shows the message in a toast.
 */
package com.fenvevo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import com.fenvevo.adapter.SpinnerAdapter;
import com.fenvevo.net.Response;
import com.fenvevo.net.ResponseListener;
import com.fenvevo.prefs.Prefs;
import com.fenvevo.util.Util;
import com.fenvevo.util.XMLParser;

public class Registration3 extends BaseActivity implements ResponseListener {

	Spinner weight;
	Spinner height;
	Spinner bodyType;
	Spinner ethinicity;

	SpinnerAdapter adapter;

	static Registration3 _instance;
	
	/**
	 * Created when the activity is built, so runnables posted to it run on the thread that created
	 * the activity.
	 */
	Handler handler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration3);
		if (_instance != null)
			_instance.finish();
		_instance = this;
		weight = (Spinner) findViewById(R.id.weight);
		height = (Spinner) findViewById(R.id.height);
		bodyType = (Spinner) findViewById(R.id.bodyType);
		ethinicity = (Spinner) findViewById(R.id.ethnicity);

		adapter = Util.setInSpinnerAdapter(this, Util.getWeights(HafAplication.getInstance().weight));
		weight.setAdapter(adapter);

		adapter = Util.setInSpinnerAdapter(this, Util.getHeights(HafAplication.getInstance().height));
		height.setAdapter(adapter);

		adapter = Util.setInSpinnerAdapter(this,
				Util.getBodyTypes(HafAplication.getInstance().bodyTypes));
		bodyType.setAdapter(adapter);

		adapter = Util.setInSpinnerAdapter(this,
				Util.getEthnicities(HafAplication.getInstance().ethnicity));
		ethinicity.setAdapter(adapter);
	}

	public void performSubmit(View view) {
		// Unlike the earlier steps, every field here is optional; the placeholder text decides
		// whether a position is looked up in its list.
		String wght = weight.getSelectedItem().toString();
		String hght = height.getSelectedItem().toString();
		String btype = bodyType.getSelectedItem().toString();
		String et = ethinicity.getSelectedItem().toString();

		if (wght.equals("Please Select")) {

			HafAplication.getInstance().registration.weight = "";
		} else {
			HafAplication.getInstance().registration.weight = HafAplication.getInstance().weight
					.get(weight.getSelectedItemPosition()).index + "";

		}
		if (hght.equals("Please Select")) {
			HafAplication.getInstance().registration.height = "";
		} else {
			HafAplication.getInstance().registration.height = HafAplication.getInstance().height
					.get(height.getSelectedItemPosition()).index + "";
		}
		if (btype.equals("Please Select")) {
			HafAplication.getInstance().registration.bodyType ="";
		} else {
			HafAplication.getInstance().registration.bodyType = HafAplication.getInstance().bodyTypes
					.get(bodyType.getSelectedItemPosition()).index + "";
		}
		if (et.equals("Please Select")) {
			HafAplication.getInstance().registration.ethnicity = "";
		} else {
			HafAplication.getInstance().registration.ethnicity = HafAplication.getInstance().ethnicity
					.get(ethinicity.getSelectedItemPosition()).index + "";
		}

		// Progress dialog 0 is closed in onResponse.
		showDialog(0);
		// The request carries every field gathered in the three steps, and the result comes back
		// to this activity's onResponse tagged with REQUEST_REGISTRATION.
		Util.requestGetDataWithSSL(
				Util.getRegistrationRequestUrl(HafAplication.getInstance().registration),
				this, REQUEST_REGISTRATION);
	}

	@Override
	public void onResponse(final Response r, final int rid) {

		// Posting moves the dialog, toast and navigation work onto the handler's thread.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				closeDialog(0);
				if (r.isError()) {
					Util.showToast(Registration3.this, r.getErrorMsg(), "Message", false);
				} else {
					if (rid == REQUEST_REGISTRATION) {
						// The session id is saved to preferences before the next screen opens and
						// the registration screens are finished.
						Prefs.getInstance().sessionID = XMLParser.parseRegistrationResponse(r.getData());						
						Prefs.getInstance().savePrefs(getApplicationContext());
						startActivity(new Intent(Registration3.this, WebViewScreen.class));
						Util.finishAllActivity();
												
					} else if (rid == REQUEST_FB_REGISTRATION) {
						// A response for REQUEST_FB_REGISTRATION is only logged.
						Log.i("data test", r.getData());
					}
				}
			}
		});

	}

	/**
	 * Finishes the open copy of this screen, if there is one, and clears the reference.
	 */
	public static void close() {
		if (_instance != null) {
			_instance.finish();
			_instance = null;
		}
	}
}
