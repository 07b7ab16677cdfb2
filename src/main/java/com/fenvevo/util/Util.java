/*
 * Helpers shared by the sign-in and sign-up screens: toasts, email checks, spinner adapters, name
 * arrays, and child lists filtered from the lookup lists held by HafAplication. The country,
 * region, district and suburb lists chain: each child list keeps the entries whose parent id field
 * equals the chosen parent's index. Server calls are GET URLs built as API_URL plus an action name
 * plus &name=value pairs from param. requestGetData fetches such a URL on a new thread, checks the
 * body for an error and hands one Response to the listener.
 */
package com.fenvevo.util;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

import com.fenvevo.Global;
import com.fenvevo.HafAplication;
import com.fenvevo.Login;
import com.fenvevo.Main;
import com.fenvevo.Main_Old;
import com.fenvevo.Registration1;
import com.fenvevo.Registration2;
import com.fenvevo.Registration3;
import com.fenvevo.RegistrationNew;
import com.fenvevo.adapter.SpinnerAdapter;
import com.fenvevo.model.BodyType;
import com.fenvevo.model.Country;
import com.fenvevo.model.District;
import com.fenvevo.model.Ethnicity;
import com.fenvevo.model.Height;
import com.fenvevo.model.Purpose;
import com.fenvevo.model.Region;
import com.fenvevo.model.Registration;
import com.fenvevo.model.Seek;
import com.fenvevo.model.Status;
import com.fenvevo.model.Suburb;
import com.fenvevo.model.Weight;
import com.fenvevo.net.Response;
import com.fenvevo.net.ResponseListener;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

public class Util {

	/** GCM project number the app registers with; none is known here. */
	public static final String SENDER_ID = "0";

	/**
	 * Ends in "a=", so an action name such as "login" is appended directly and each param adds its
	 * own leading "&".
	 */
	static final String API_URL = "https://www.app-host.example/api/android/index.cfm?a=";

	public static void showToast(Context context, String message, String title, boolean isLong) {
		Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static boolean isValidEmail(String email) {
		// matches() must cover the whole string, not just part of it, so an address with a
		// trailing space fails; a null email throws NullPointerException from matcher.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static SpinnerAdapter setInSpinnerAdapter(Context context, String[] names) {
		return new SpinnerAdapter(context, names);
	}

	/**
	 * The names of a lookup list, in list order, so a spinner position indexes the list.
	 */
	static String[] names(ArrayList<?> list) {
		String[] names = new String[list.size()];
		try {
			// Reads each element's public field called name reflectively, so any model type with
			// such a String field works. A missing field or a non-String value throws, which ends
			// the loop and leaves that slot and every later slot null.
			for (int i = 0; i < names.length; i++)
				names[i] = (String) list.get(i).getClass().getField("name").get(list.get(i));
		} catch (Exception e) {
		}
		return names;
	}

	/**
	 * Each of these wrappers passes straight to names, so slot i of the result is the name of list
	 * entry i, and a spinner position maps back to the same list entry.
	 */
	public static String[] getStatusName(ArrayList<Status> status) {
		return names(status);
	}

	public static String[] getSeeksName(ArrayList<Seek> seek) {
		return names(seek);
	}

	public static String[] getPurposesName(ArrayList<Purpose> purpose) {
		return names(purpose);
	}

	public static String[] getWeights(ArrayList<Weight> weight) {
		return names(weight);
	}

	public static String[] getHeights(ArrayList<Height> height) {
		return names(height);
	}

	public static String[] getBodyTypes(ArrayList<BodyType> bodyTypes) {
		return names(bodyTypes);
	}

	public static String[] getEthnicities(ArrayList<Ethnicity> ethnicity) {
		return names(ethnicity);
	}

	public static String[] getCountriesName(ArrayList<Country> countries) {
		return names(countries);
	}

	public static String[] getRegionNames(ArrayList<Region> regions) {
		return names(regions);
	}

	public static String[] getDisctrictsName(ArrayList<District> districts) {
		return names(districts);
	}

	public static String[] getSubrubsName(ArrayList<Suburb> suburbs) {
		return names(suburbs);
	}

	/**
	 * The "Please Select" entry at position 0 of the full list, then the entries whose parent id
	 * field equals parentIndex.
	 */
	static <T> ArrayList<T> children(ArrayList<T> all, String parentField, int parentIndex) {
		ArrayList<T> children = new ArrayList<T>();
		// Position 0 is copied without checking its parent field, so every child list starts with
		// the same entry; an empty list throws IndexOutOfBoundsException here.
		children.add(all.get(0));
		try {
			// Matching starts at 1, compares the int parent field with parentIndex and keeps the
			// full list's order; for example, suburbs whose districtid is 2 are kept when the
			// district's index is 2. A missing or non-int field ends the filter early, keeping
			// only the matches found so far.
			for (int i = 1; i < all.size(); i++)
				if (all.get(i).getClass().getField(parentField).getInt(all.get(i)) == parentIndex)
					children.add(all.get(i));
		} catch (Exception e) {
		}
		return children;
	}

	/**
	 * countryPosition is a position in the full countries list, but the filter uses that entry's
	 * index field, so positions and ids need not agree.
	 */
	public static ArrayList<Region> getSelecetCountryRegion(int countryPosition) {
		return children(HafAplication.getInstance().region, "countryid",
				HafAplication.getInstance().countries.get(countryPosition).index);
	}

	/**
	 * Takes the Region object rather than a position, so a caller working from a filtered spinner
	 * must look up the entry in that filtered list.
	 */
	public static ArrayList<District> getSelecetRegionDistrict(Region region) {
		return children(HafAplication.getInstance().districts, "regionid", region.index);
	}

	public static ArrayList<Suburb> getSelecetDistrictSubrub(District district) {
		return children(HafAplication.getInstance().suburb, "districtid", district.index);
	}

	public static void finishAllActivity() {
		Main.close();
		Login.close();
		Main_Old.close();
		Registration1.close();
		Registration2.close();
		Registration3.close();
		RegistrationNew.close();
	}

	static String param(String name, String value) {
		// URL-encodes the value, so spaces become "+"; for example, param("username", "a b") gives
		// "&username=a+b". Names are not encoded.
		return "&" + name + "=" + URLEncoder.encode(value);
	}

	public static String getLoginRequestUrl(String username, String password) {
		return API_URL + "login" + param("username", username) + param("password", password);
	}

	public static String getRegistrationRequestUrl(Registration r) {
		return API_URL + "register" + param("username", r.username) + param("email", r.email)
				+ param("password", r.password) + param("gender", r.gender) + param("day", r.day)
				+ param("month", r.month) + param("year", r.year) + param("status", r.status)
				+ param("seeking", r.seeking) + param("purpose", r.purpose) + param("country", r.country)
				+ param("region", r.region) + param("district", r.district) + param("suburb", r.subrub)
				+ param("bodytype", r.bodyType) + param("height", r.height) + param("weight", r.weight)
				+ param("ethnicity", r.ethnicity) + param("vprofile", r.vProfile);
	}

	public static String getLoginFBRequestUrl(String id, String email, String gender) {
		return API_URL + "fblogin" + param("fbuid", id) + param("email", email) + param("gender", gender);
	}

	public static String getRegistrationFBRequestUrl(Registration r) {
		// The user id comes from the shared Global.User_ID, not from the Registration, so it has
		// to be set before this URL is built.
		return API_URL + "fbregister" + param("user_id", Global.User_ID) + param("email", r.email)
				+ param("gender", r.gender) + param("day", r.day) + param("month", r.month)
				+ param("year", r.year) + param("seeking", r.seeking) + param("country", r.country)
				+ param("region", r.region) + param("district", r.district) + param("suburb", r.subrub)
				+ param("vprofile", r.vProfile);
	}

	/**
	 * Fetches the URL on a background thread and calls the listener from it: a reply with an
	 * error element, or a failed connection, gives an error Response.
	 */
	public static void requestGetData(final String url, final ResponseListener listener, final int requestId) {
		// The work runs off the calling thread, so the method returns at once; the listener later
		// runs on this worker thread, not on the UI thread.
		new Thread(new Runnable() {

			public void run() {
				Response response;
				try {
					// The "\\A" delimiter makes the whole stream a single token, so one next()
					// reads the entire body.
					Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
					// An empty reply has no token, so the body becomes "" instead of next()
					// throwing NoSuchElementException.
					String body = s.hasNext() ? s.next() : "";
					s.close();
					String error = XMLParser.parseResponse(body);
					// The error flag is read from the application object only after the body has
					// been parsed, so the parse call has to come first.
					if (HafAplication.getInstance().isErrorResponse)
						response = new Response(error, true);
					else
						response = new Response(body);
				} catch (Exception e) {
					// Any failure while opening or reading the URL becomes an error Response
					// carrying the exception message, which can be null.
					response = new Response(e.getMessage(), true);
				}
				// Reached on both the success and the failure path, so the listener is called
				// exactly once per request, with the caller's requestId.
				listener.onResponse(response, requestId);
			}
		}).start();
	}

	/**
	 * The https URLs; the connection that URL opens for them does the TLS.
	 */
	public static void requestGetDataWithSSL(String url, ResponseListener listener, int requestId) {
		requestGetData(url, listener, requestId);
	}
}
