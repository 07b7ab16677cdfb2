/*
 * Sets up the first registration step, where the user picks a status, what they are seeking and a
 * purpose from three spinners filled from lists held by HafAplication. The static _instance keeps
 * one live copy of this screen, and close() lets other code finish it. On next, each spinner
 * position is used to look up an entry in the same list that filled it, and that entry's index is
 * stored as text in the shared Registration before Registration2 opens.
 */
package com.fenvevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.fenvevo.adapter.SpinnerAdapter;
import com.fenvevo.model.Registration;
import com.fenvevo.util.Util;

public class Registration1 extends BaseActivity {

	Spinner status;
	Spinner seeking;
	Spinner purpose;

	static Registration1 _instance;

	SpinnerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration1);
		// Finishing the copy that is already open leaves only this one reachable through _instance
		// and close().
		if (_instance != null)
			_instance.finish();
		_instance = this;
		status = (Spinner) findViewById(R.id.relationship);
		seeking = (Spinner) findViewById(R.id.seeking);
		purpose = (Spinner) findViewById(R.id.forCasulaty);

		adapter = Util.setInSpinnerAdapter(this,
				Util.getStatusName(HafAplication.getInstance().status));
		status.setAdapter(adapter);

		adapter = Util.setInSpinnerAdapter(this,
				Util.getSeeksName(HafAplication.getInstance().seek));
		seeking.setAdapter(adapter);

		adapter = Util.setInSpinnerAdapter(this,
				Util.getPurposesName(HafAplication.getInstance().purpose));
		purpose.setAdapter(adapter);

		HafAplication.getInstance().registration = new Registration();

	}

	public void performNext(View view) {
		// Each press starts from a fresh Registration, so when Registration2 opens, these three
		// fields are the only ones set.
		HafAplication.getInstance().registration = new Registration();

		// The spinner position indexes straight into the list whose names filled that spinner, so
		// both must keep the same order.
		HafAplication.getInstance().registration.status =""+ HafAplication.getInstance().status
				.get(status.getSelectedItemPosition()).index;
		HafAplication.getInstance().registration.seeking = ""+HafAplication.getInstance().seek
				.get(seeking.getSelectedItemPosition()).index;
		HafAplication.getInstance().registration.purpose =""+ HafAplication.getInstance().purpose
				.get(purpose.getSelectedItemPosition()).index;

		startActivity(new Intent(this, Registration2.class));

	}

	public static void close() {
		if (_instance != null) {
			_instance.finish();
			_instance = null;
		}
	}

}
