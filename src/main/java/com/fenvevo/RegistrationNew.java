/*
 * Collects a registrant's location (country, region, district and sometimes suburb), what they are
 * seeking and their date of birth, then sends it as a registration request once the terms are
 * accepted. Each location list is rebuilt from the choice above it, and the district decides
 * whether the suburb list appears. The birth date can only be entered through a date picker that
 * writes MM-dd-yyyy text, and getDate, getMonth and getYear parse that text back. performNext
 * checks the inputs, fills the application's shared Registration, sends the request and shows
 * dialog 0; onResponse closes that dialog and, on success, saves the session and opens the web
 * view screen.
 */
package com.fenvevo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvevo.adapter.SpinnerAdapter;
import com.fenvevo.model.Country;
import com.fenvevo.model.District;
import com.fenvevo.model.Region;
import com.fenvevo.model.Registration;
import com.fenvevo.model.Suburb;
import com.fenvevo.net.Response;
import com.fenvevo.net.ResponseListener;
import com.fenvevo.prefs.Prefs;
import com.fenvevo.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class RegistrationNew extends BaseActivity implements ResponseListener {

	/**
	 * Created when the activity is built on the main thread, so onResponse can post its UI work
	 * back to that thread.
	 */
	Handler h=new Handler();
	/**
	 * The most recently created screen; onCreate finishes any earlier one, and close() finishes
	 * this one.
	 */
	static RegistrationNew _instance = null;
	/**
	 * Static so TermsAndCondition can set it without holding this screen; performNext will not
	 * send anything while it is false.
	 */
	static boolean isTermsAndConditionAccept = false;
	EditText dob;
	Button termAndCondition;
	int countryPosition;
	/**
	 * regions, districts and suburb back the three spinners, so a spinner position is an index
	 * into the matching list.
	 */
	ArrayList<Region> regions;
	ArrayList<District> districts;
	ArrayList<Suburb> suburb;
	/**
	 * Static and replaced by each onCreate, so setSelactedCheckBox ticks the box on the latest
	 * screen.
	 */
	static CheckBox checkbox;
	/**
	 * onCreateDialog builds the picker for this id once, and onPrepareDialog resets its date each
	 * time it is shown.
	 */
	public static final int DATE_DIALOG_ID = 5000;
	Button next;
	Spinner country, region, district, seeking, suburbs;
	TextView subrubTextView;
	/**
	 * Reused for every spinner and only ever holds the adapter that was built last.
	 */
	SpinnerAdapter adapter;
	ArrayList<Country> countries;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registrationnew);

		// Finishing an earlier instance keeps the static fields pointing at this screen.
		if (_instance != null)
			_instance.finish();
		_instance = this;
		// A new screen starts with the terms not accepted; a recreated one keeps its box's state.
		if (savedInstanceState == null)
			isTermsAndConditionAccept = false;
        seeking = (Spinner) findViewById(R.id.seeking);
		// performNext maps the selected position back into this same seek list to read its index.
		adapter = Util.setInSpinnerAdapter(this, Util.getSeeksName(HafAplication.getInstance().seek));
		seeking.setAdapter(adapter);
		suburbs = (Spinner) findViewById(R.id.suburbs);
		subrubTextView = (TextView) findViewById(R.id.subrubTextView);
		// A new Registration each time; TermsAndCondition writes vProfile into it and performNext
		// fills in the rest.
		HafAplication.getInstance().registration = new Registration();
		next = (Button) findViewById(R.id.next);
		termAndCondition = (Button) findViewById(R.id.termAndCondi);
		country = (Spinner) findViewById(R.id.country);
		region = (Spinner) findViewById(R.id.region);
		district = (Spinner) findViewById(R.id.district);
		checkbox = (CheckBox) findViewById(R.id.checkBox1);

		dob = (EditText) findViewById(R.id.dob);
		adapter = Util.setInSpinnerAdapter(this, Util.getCountriesName(HafAplication.getInstance().countries));
		country.setAdapter(adapter);
		country.setSelection(0);

		// A new country or region rebuilds the list below it, so no choice made under the old one
		// stays selected.
		country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				setRegion(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				setDistrict(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		region.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Before the list opens, touching it rebuilds the regions for the current country;
				// returning false lets the spinner still handle the touch.
				setRegion(country.getSelectedItemPosition());
				return false;
			}
		});

		district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				// Does the same as setSubrub: a suburb choice is offered only when the district
				// has more than one suburb.
				suburb = Util.getSelecetDistrictSubrub(districts.get(pos));
				if (suburb.size() > 1) {
					adapter = Util.setInSpinnerAdapter(RegistrationNew.this,Util.getSubrubsName(suburb));
					suburbs.setAdapter(adapter);
					subrubTextView.setVisibility(View.VISIBLE);
					suburbs.setVisibility(View.VISIBLE);
				} else {
					subrubTextView.setVisibility(View.GONE);
					suburbs.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		district.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setDistrict(region.getSelectedItemPosition());
				return false;
			}
		});
		suburbs.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setSubrub(district.getSelectedItemPosition());
				return false;
			}
		});

		dob.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch event shows the picker rather than the keyboard, and returning true
				// consumes it; the managed dialog is created once and then reused.
				showDialog(DATE_DIALOG_ID);
				dob.onTouchEvent(event);
				return true;
			}
		});

		dob.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

				// dob.setText("") below runs this watcher again, and parsing "" throws, which the
				// catch swallows, so a cleared field is not checked.
				try {
					String dobstring = s.toString();
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					// get current date time with Date()
					String currentDate = sdf.format(new Date());

					Calendar cal1 = new GregorianCalendar();
					Calendar cal2 = new GregorianCalendar();
					// Today's date is also formatted and parsed as MM-dd-yyyy, so the time of day
					// is dropped and only calendar fields are compared.
					Date date1 = new SimpleDateFormat("MM-dd-yyyy").parse(dobstring);
					Date date2 = new SimpleDateFormat("MM-dd-yyyy").parse(currentDate);
					cal1.setTime(date1);
					cal2.setTime(date2);
					int factor = 0;
					// If today's month and day come before the birthday's, a year is taken off.
					// Born 03-10-2006, today 03-09-2024: 2024 - 2006 - 1 = 17, so the date is
					// rejected.
					if (cal2.get(Calendar.MONTH) < cal1.get(Calendar.MONTH) || (cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH)
							&& cal2.get(Calendar.DAY_OF_MONTH) < cal1.get(Calendar.DAY_OF_MONTH))) {
						factor = -1;
					}
					// age in full years; birthday not yet reached this year counts one less
					if ((cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR) + factor) < 18) {
						Util.showToast(RegistrationNew.this, "You must be 18 years old", "Message", false);
						dob.setText("");
					}
				} catch (Exception ignored) {
				}
            }
        });

		setRegion(0);
		setDistrict(0);
		setSubrub(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case DATE_DIALOG_ID:
				Date d = new Date();
				// Date.getYear counts from 1900, so 124 gives 124 + 1900 - 18 = 2006, and an empty
				// field opens the picker 18 years back.
				if (dob.getEditableText().toString().equals(""))
					dialog = new DatePickerDialog(this, mDateSetListener, d.getYear()+1900-18,
							d.getMonth(), d.getDate());
				else
					dialog = new DatePickerDialog(this, mDateSetListener,
							getYear(), getMonth(), getDate());
				break;
			default:
				// Any other id, including the 0 shown during the request, goes to the base class.
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public void closeDialog(int id) {
		dismissDialog(id);
	}

	/**
	 * Replaces regions, so setDistrict must then run against the new list.
	 */
	public void setRegion(int countryPosition) {
		regions = Util.getSelecetCountryRegion(countryPosition);
		adapter = Util.setInSpinnerAdapter(this, Util.getRegionNames(regions));
		region.setAdapter(adapter);
	}

	public void setDistrict(int regionPosition) {
		// regionPosition must index the current regions list, so setRegion has to run first.
		districts = Util.getSelecetRegionDistrict(regions.get(regionPosition));
		adapter = Util.setInSpinnerAdapter(this,Util.getDisctrictsName(districts));
		district.setAdapter(adapter);
	}

	public void setSubrub(int distPosition) {
		// distPosition must index the current districts list, so setDistrict has to run first.
		suburb = Util.getSelecetDistrictSubrub(districts.get(distPosition));
		if (suburb.size() > 1) {
			adapter = Util.setInSpinnerAdapter(this, Util.getSubrubsName(suburb));
			suburbs.setAdapter(adapter);
			subrubTextView.setVisibility(View.VISIBLE);
			suburbs.setVisibility(View.VISIBLE);
		} else {
			subrubTextView.setVisibility(View.GONE);
			suburbs.setVisibility(View.GONE);
		}
	}

	public void performTermsAndConditions(View view) {
		// Acceptance comes back through the static setSelactedCheckBox, not as an activity result.
		startActivity(new Intent(this, TermsAndCondition.class));
	}

	public void performNext(View view) {

		String dateOfBirth = dob.getEditableText().toString();

		// Checks the inputs in order: country, region, district, birth date, then terms; only the
		// first failure is shown as a toast.
		if (country.getSelectedItem().toString().equals("Please Select"))
			Util.showToast(this, "Please select your country", "Message",
					false);
		else if (region.getSelectedItem().toString().equals("Please Select"))
			Util.showToast(this, "Please select your region", "Message", false);
		else if (district.getSelectedItem().toString().equals("Please Select"))
			Util.showToast(this, "Please select your district", "Message",
					false);
		else if (dateOfBirth.equals(""))
			Util.showToast(this, "Please enter Date of Birth", "Message", false);
		else if (!isTermsAndConditionAccept)
			Util.showToast(this, "Please accept terms and conditions",
					"Message", false);
		else {

			HafAplication.getInstance().registration.seeking=""+HafAplication.getInstance().seek.get(seeking.getSelectedItemPosition()).index;
			Country countryObject = HafAplication.getInstance().countries
					.get(country.getSelectedItemPosition());
			Region regionObj = regions
					.get(region.getSelectedItemPosition());
			District districtObj = districts.get(district
					.getSelectedItemPosition());
			HafAplication.getInstance().registration.email = Global.Email;
			HafAplication.getInstance().registration.gender = Global.Gender;
			// getMonth is zero-based, so 1 is added back; "03-09-2006" sends day 9, month 3 and
			// year 2006.
			HafAplication.getInstance().registration.day = ""+ getDate();
			HafAplication.getInstance().registration.month = ""+ (getMonth() + 1);
			HafAplication.getInstance().registration.year = ""+ getYear();
			HafAplication.getInstance().registration.country = ""+ countryObject.index;
			HafAplication.getInstance().registration.region = ""+ regionObj.index;
			HafAplication.getInstance().registration.district = ""+ districtObj.index;
			HafAplication.getInstance().registration.height = "";
			HafAplication.getInstance().registration.weight = "";
			Suburb sobj=null;
			// A suburb is read only when its spinner was shown; a hidden list, or an entry whose
			// index is -1, sends "0".
			if(suburb!=null&&suburb.size()>1)
				sobj= suburb.get(suburbs.getSelectedItemPosition());
			if(sobj==null||sobj.index==-1)
				HafAplication.getInstance().registration.subrub = "0";
			else
				HafAplication.getInstance().registration.subrub=""+sobj.index;

			// Dialog 0 stays open until onResponse closes it; REQUEST_FB_REGISTRATION tells
			// onResponse which request answered.
			showDialog(0);
			Util.requestGetDataWithSSL(
					Util.getRegistrationFBRequestUrl(HafAplication
							.getInstance().registration), this,
					REQUEST_FB_REGISTRATION);
		}
	}

	/**
	 * Lets other screens finish this one, and clears the static reference.
	 */
	public static void close() {
		if (_instance != null) {
			_instance.finish();
			_instance = null;
		}
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
{
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth)
		{
			String mnth="";
			// The picker's month is zero-based; both month and day are padded to two digits, so 2,
			// 9, 2006 becomes "03-09-2006", which is the format the watcher and getters parse.
			int mm=monthOfYear+1;
			if(mm<10)
				mnth="0"+mm;
			else
				mnth=mm+"";
			String dt="";
			if(dayOfMonth<10)
				dt="0"+dayOfMonth;
			else
				dt=""+dayOfMonth;
			// Setting the text runs the age check in the watcher.
			dob.setText(new StringBuilder().append(mnth).append("-")
					.append(dt).append("-").append(year).toString());
		}
	};
	/**
	 * Returns the text between the first and last dash: "03-09-2006" gives 9. Callers first check
	 * that the field is not empty.
	 */
	private int getDate() {
		String date = dob.getEditableText().toString();
		return Integer.parseInt(date.substring(date.indexOf('-')+1, date.lastIndexOf('-')));
	}

	/**
	 * Returns a zero-based month ("03" gives 2), as DatePickerDialog and Calendar expect.
	 */
	private int getMonth() {
		String date = dob.getEditableText().toString();
		int month=Integer.parseInt(date.substring(0, date.indexOf('-')));
		return month-1;
	}

	/**
	 * Returns the text after the last dash: "03-09-2006" gives 2006.
	 */
	private int getYear() {
		String date = dob.getEditableText().toString();
		return Integer.parseInt(date.substring(date.lastIndexOf('-')+1));
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
			case DATE_DIALOG_ID:
				Date d = new Date();
				DatePickerDialog dpd=((DatePickerDialog) dialog);
				if (dob.getEditableText().toString().equals(""))
					dpd.updateDate(d.getYear()+1900-18, d.getMonth(), d.getDate());
				else{
					dpd.updateDate(getYear(), getMonth(),getDate());
				}
				break;
		}
		super.onPrepareDialog(id, dialog);
	}

	/**
	 * Static, and acts on the latest screen's checkbox; TermsAndCondition wraps each call in a try
	 * block.
	 */
	public static void setSelactedCheckBox() {
		isTermsAndConditionAccept = true;
		checkbox.setChecked(true);
	}
	@Override
	public void onResponse(final Response r, final int rid) {
		// Posting through h runs this UI work on the main thread; the progress dialog closes
		// before any message is shown.
		h.post(new Runnable(){

			public void run() {
				closeDialog(0);
				if(r.isError())
				{
				    Util.showToast(RegistrationNew.this, r.getErrorMsg(), "Message", false);
				}
				else {
					if(rid==REQUEST_FB_REGISTRATION)
					{
						// The session id is saved to prefs before the next screen opens and every
						// activity is finished.
						Prefs.getInstance().sessionID = Global.Session_ID;
						Prefs.getInstance().savePrefs(getApplicationContext());
						startActivity(new Intent(RegistrationNew.this, WebViewScreen.class));
						Util.finishAllActivity();
					}
				}
			}});
	}
}
