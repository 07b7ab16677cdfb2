/*
 * Runs the second registration step. It collects email, username, password, gender, date of birth
 * and terms acceptance, plus a location picked through chained spinners: country, then region,
 * then district, then suburb. The regions, districts and suburb fields hold the lists behind the
 * lower spinners, and setRegion, setDistrict and setSubrub rebuild them in that order, each
 * reading the list the step before it loaded. The date of birth is kept as MM-dd-yyyy text in dob,
 * written by the date dialog and parsed back by getDate, getMonth and getYear. performNext checks
 * the fields in a fixed order, then copies them into the shared Registration and opens
 * Registration3.
 */
package com.fenvevo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.fenvevo.model.Suburb;
import com.fenvevo.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Registration2 extends BaseActivity {

	Button next;
	Spinner gender;
	Spinner country;
	Spinner region;
	Spinner district;
	Spinner suburbs;
	TextView subrubTextView;
	EditText email;
	EditText username;
	EditText password;
	EditText cpassword;
	EditText dob;
	Button termAndCondition;

	/**
	 * These are static so that setSelactedCheckBox, itself static, can reach them; checkbox refers
	 * to the box of the most recently created screen.
	 */
	static boolean isTermsAndConditionAccept;
	static CheckBox checkbox;

	SpinnerAdapter adapter;

	ProgressDialog p = null;

	static Registration2 _instance;

	/**
	 * The id passed to showDialog; onCreateDialog and onPrepareDialog act only when they receive
	 * this value.
	 */
	public static final int DATE_DIALOG_ID = 5000;

	ArrayList<Country> countries;
	/**
	 * Each list backs the spinner of the same name, so a spinner's selected position indexes
	 * directly into its list.
	 */
	ArrayList<Region> regions;
	ArrayList<District> districts;
	ArrayList<Suburb> suburb;
	int countryPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.registration2);
		if (_instance != null)
			_instance.finish();
		_instance = this;
		// A new screen starts with the terms not accepted; a recreated one keeps its box's state.
		if (savedInstanceState == null)
			isTermsAndConditionAccept = false;

		next = (Button) findViewById(R.id.next);
		termAndCondition = (Button) findViewById(R.id.termAndCondi);
		gender = (Spinner) findViewById(R.id.gender);
		country = (Spinner) findViewById(R.id.country);
		region = (Spinner) findViewById(R.id.region);
		district = (Spinner) findViewById(R.id.district);
		suburbs = (Spinner) findViewById(R.id.suburbs);
		subrubTextView = (TextView) findViewById(R.id.subrubTextView);
		email = (EditText) findViewById(R.id.email);
		// With TYPE_NULL the field brings up no keyboard until it is touched; the touch listener
		// then sets the email input type and passes the event on. Returning true tells the view
		// the touch was handled.
		email.setInputType(InputType.TYPE_NULL);
		email.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				email.onTouchEvent(event);
				return true;
			}
		});
		email.setText(Global.Email);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		cpassword = (EditText) findViewById(R.id.cpassword);
		checkbox = (CheckBox) findViewById(R.id.checkBox1);
		dob = (EditText) findViewById(R.id.dob);

		// check male or female

		adapter = Util.setInSpinnerAdapter(this, getResources().getStringArray(R.array.gender));

		gender.setAdapter(adapter);

		// Position 0 stands for "no choice", and performNext rejects it. If Global.Gender matches
		// neither value, position 0 stays selected and the user is asked to pick a gender.
		if (Global.Gender.equalsIgnoreCase("male")) {
			gender.setSelection(2);
		}

		if (Global.Gender.equalsIgnoreCase("female")) {
			gender.setSelection(1);
		}

		// countries
		adapter = Util.setInSpinnerAdapter(this,
				Util.getCountriesName(HafAplication.getInstance().countries));
		country.setAdapter(adapter);
		country.setSelection(0);

		// A new country or region rebuilds the list below it, so no choice made under the old one
		// stays selected.
		country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
				setRegion(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
				setDistrict(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Touching the region spinner reloads regions for the current country. Returning false
		// lets the spinner still handle the touch and open.
		region.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setRegion(country.getSelectedItemPosition());
				return false;
			}

		});
		// Loads the suburbs of the chosen district and shows the suburb row only when the list has
		// more than one entry; a list of one or none hides it.
		district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
				suburb = Util.getSelecetDistrictSubrub(districts.get(pos));
				if (suburb.size() > 1) {
					adapter = Util.setInSpinnerAdapter(Registration2.this, Util.getSubrubsName(suburb));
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
		// The date of birth is entered only through the picker dialog, and onDateSet writes the
		// text. Returning true tells the view the touch was handled.
		dob.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(DATE_DIALOG_ID);
				dob.onTouchEvent(event);
				return true;
			}
		});
		
		dob.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field below runs this watcher again. Parsing the empty text then
				// throws, and the empty catch absorbs it, so the clear ends there.
				try{
					String dobstring=s.toString();

			    // Both dates use MM-dd-yyyy, the format onDateSet writes. Age is the year
			    // difference, minus one if the current month and day come before the birthday's.
			    // For example, 18 years apart with March now and May at birth gives 17, so the
			    // field is cleared.
			    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");

			    // Today's date is formatted and parsed again so that the time of day is dropped
			    // before the fields are compared.
			    String currentDate = sdf.format(new Date());
			    Calendar cal1 = new GregorianCalendar();
			    Calendar cal2 = new GregorianCalendar();
			    int factor=0;
			    Date date1 = new SimpleDateFormat("MM-dd-yyyy").parse(dobstring);
			    Date date2 = new SimpleDateFormat("MM-dd-yyyy").parse(currentDate);
			    cal1.setTime(date1); 
			    cal2.setTime(date2);  
			    if (cal2.get(Calendar.MONTH) < cal1.get(Calendar.MONTH) || (cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH)
			    		&& cal2.get(Calendar.DAY_OF_MONTH) < cal1.get(Calendar.DAY_OF_MONTH)))
			         factor=-1;
			    int age=(cal2.get(Calendar.YEAR)-cal1.get(Calendar.YEAR)+factor);
			    // An age under 18 empties the field, so performNext will then reject it as
			    // missing.
			    if(age<18)
			    {
			    	Util.showToast(Registration2.this, "You must be 18 years old", "Message", false);
			    	dob.setText("");
			    }
				}catch(Exception e)
				{
					
				}
			}
		});


		// The first fill follows the chain: regions for country 0, districts for that list's first
		// region, then suburbs for the first district. The order matters because each step reads
		// the list the step before it loaded.
		setRegion(0);
		setDistrict(0);
		setSubrub(0);
	}

	public void performTermsAndConditions(View view) {

		startActivity(new Intent(this, TermsAndCondition.class));

	}

	/**
	 * Only the first failed check shows a toast. The location checks compare the selected text
	 * with "Please Select", which assumes the placeholder entry carries exactly that text.
	 */
	public void performNext(View view) {

		String mail = email.getEditableText().toString();
		String pwd = password.getEditableText().toString();
		String cpwd = cpassword.getEditableText().toString();
		String userName = username.getEditableText().toString();
		String dateOfBirth = dob.getEditableText().toString();

		if (mail.equals("")) {
			Util.showToast(this, "Please enter Email Id", "Message", false);
		} else if (!Util.isValidEmail(mail)) {
			Util.showToast(this, "Please enter valid Email", "Message", false);
		} else if (userName.equals("")) {
			Util.showToast(this, "Please enter username", "Message", false);
		} else if (pwd.equals("")) {
			Util.showToast(this, "Please enter password", "Message", false);
		} else if (cpwd.equals("")) {
			Util.showToast(this, "Please enter confirm password", "Message", false);
		} else if (!pwd.equals(cpwd)) {
			Util.showToast(this, "Password and Confirm password should be match", "Message", false);
		} else if (gender.getSelectedItemPosition() == 0) {
			Util.showToast(this, "Please select your gender", "Message", false);
		} else if (country.getSelectedItem().toString().equals("Please Select")) {
			Util.showToast(this, "Please select your country", "Message", false);
		} else if (region.getSelectedItem().toString().equals("Please Select")) {
			Util.showToast(this, "Please select your region", "Message", false);
		} else if (district.getSelectedItem().toString().equals("Please Select")) {
			Util.showToast(this, "Please select your district", "Message", false);
		} else if (dateOfBirth.equals("")) {
			Util.showToast(this, "Please enter Date of Birth", "Message", false);
		} else if (!isTermsAndConditionAccept) {
			Util.showToast(this, "Please accept terms and conditions", "Message", false);
		} else {

			// These positions index the lists last loaded by setRegion and setDistrict, which are
			// rebuilt whenever the spinners are touched or the choice above them changes.
			Country countryObject = HafAplication.getInstance().countries.get(country.getSelectedItemPosition());
			Region regionObj = regions.get(region.getSelectedItemPosition());
			District districtObj = districts.get(district.getSelectedItemPosition());		
			HafAplication.getInstance().registration.email = mail;
			HafAplication.getInstance().registration.username = userName;
			HafAplication.getInstance().registration.password = pwd;
			HafAplication.getInstance().registration.confirmPassword = cpwd;
			// Gender is stored as the text shown in the spinner, while the other choices are
			// stored as list indexes.
			HafAplication.getInstance().registration.gender = gender.getSelectedItem().toString();
			// The stored date comes from the dob text, and getMonth is 0-based, so one is added
			// back. For example, "05-09-" followed by the year gives month "5" and day "9".
			HafAplication.getInstance().registration.day = getDate()+"";
			HafAplication.getInstance().registration.month = ((getMonth() + 1)+"");
			HafAplication.getInstance().registration.year = getYear() + "";
			HafAplication.getInstance().registration.country = countryObject.index + "";
			HafAplication.getInstance().registration.region = regionObj.index + "";
			HafAplication.getInstance().registration.district = districtObj.index + "";
			
			
			
			Suburb sobj =null;
			// A suburb is read only when its spinner is shown, meaning the list has more than one
			// entry. With no list, or an entry whose index is -1, the registration gets "0".
			if(suburb!=null&&suburb.size()>1)
			{
				 sobj = suburb.get(suburbs.getSelectedItemPosition());
			}		
			
			
			if (sobj != null&&sobj.index!=-1) {
				HafAplication.getInstance().registration.subrub = sobj.index + "";
			}
			else
			{
				HafAplication.getInstance().registration.subrub ="0";
			}
			startActivity(new Intent(this, Registration3.class));
		}
	}

	/**
	 * Replaces regions with the chosen country's list and rebinds the region spinner. districts is
	 * left as it was until setDistrict runs.
	 */
	public void setRegion(int countryPosition) {
		regions = Util.getSelecetCountryRegion(countryPosition);
		adapter = Util.setInSpinnerAdapter(Registration2.this, Util.getRegionNames(regions));
		region.setAdapter(adapter);
	}

	/**
	 * Reads regions, so setRegion must have run first, and regionPosition must lie within that
	 * list.
	 */
	public void setDistrict(int regionPosition) {
		districts = Util
				.getSelecetRegionDistrict(regions.get(regionPosition));
		adapter = Util.setInSpinnerAdapter(Registration2.this, Util.getDisctrictsName(districts));
		district.setAdapter(adapter);
	}

	/**
	 * Does the same work as the district selection listener, but for a given district position;
	 * districts must already be loaded.
	 */
	public void setSubrub(int distPosition) {
		suburb = Util.getSelecetDistrictSubrub(districts.get(distPosition));
		if (suburb.size() > 1) {
			adapter = Util.setInSpinnerAdapter(Registration2.this, Util.getSubrubsName(suburb));
			suburbs.setAdapter(adapter);
			subrubTextView.setVisibility(View.VISIBLE);
			suburbs.setVisibility(View.VISIBLE);
		} else {
			subrubTextView.setVisibility(View.GONE);
			suburbs.setVisibility(View.GONE);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DATE_DIALOG_ID:
			// Date.getYear counts years from 1900, hence the added 1900. Taking off 18 opens the
			// picker on today's date 18 years back, which just passes the age check.
			Date d = new Date();
			if (dob.getEditableText().toString().equals(""))
				dialog = new DatePickerDialog(this, mDateSetListener, d.getYear() + 1900 - 18, d.getMonth(),
						d.getDate());
			else
				dialog = new DatePickerDialog(this, mDateSetListener, getYear(), getMonth(), getDate());
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	/**
	 * Month and day are padded with zeros to match the MM-dd-yyyy format that the age check and
	 * the getters parse. For example, monthOfYear 2 and day 7 give "03-07-" followed by the year.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			String mnth, dt;
			int mm = monthOfYear + 1;
			if (mm < 10)
				mnth = "0" + mm;
			else
				mnth = mm + "";
			if (dayOfMonth < 10)
				dt = "0" + dayOfMonth;
			else
				dt = dayOfMonth + "";
			dob.setText(mnth + "-" + dt + "-" + year);
		}
	};

	@Override
	public void closeDialog(int id) {
		dismissDialog(id);
	}

	/**
	 * Takes the text between the first and last dash, so "03-07-" followed by the year gives 7.
	 * Empty text throws, so callers first make sure dob is not empty.
	 */
	private int getDate() {
		String date = dob.getEditableText().toString();
		return Integer.parseInt(date.substring(date.indexOf('-') + 1, date.lastIndexOf('-')));
	}

	/**
	 * Takes the text before the first dash and returns it 0-based, so "03" gives 2.
	 */
	private int getMonth() {
		String date = dob.getEditableText().toString();
		int month = Integer.parseInt(date.substring(0, date.indexOf('-')));
		return month - 1;
	}

	/**
	 * Takes everything after the last dash.
	 */
	private int getYear() {
		String date = dob.getEditableText().toString();
		return Integer.parseInt(date.substring(date.lastIndexOf('-') + 1));
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Because a dialog created for an id is reused, the date is reset here on each showing,
		// either to the stored date or to 18 years back when none is set.
		if (id == DATE_DIALOG_ID) {
			Date d = new Date();
			DatePickerDialog datePickerDialog = (DatePickerDialog) dialog;
			if (dob.getEditableText().toString().equals(""))
				datePickerDialog.updateDate(d.getYear() + 1900 - 18, d.getMonth(), d.getDate());
			else
				datePickerDialog.updateDate(getYear(), getMonth(), getDate());
		}
		super.onPrepareDialog(id, dialog);
	}

	/**
	 * Marks the terms accepted for the next check in performNext and ticks the box on the most
	 * recently created screen.
	 */
	public static void setSelactedCheckBox() {
		isTermsAndConditionAccept = true;
		checkbox.setChecked(true);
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
