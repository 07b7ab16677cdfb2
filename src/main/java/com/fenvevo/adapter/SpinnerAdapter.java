package com.fenvevo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.fenvevo.R;

/**
 * Spinner rows of plain names, so getSelectedItem().toString() is the name shown.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	public SpinnerAdapter(Context context, String[] names) {
		super(context, R.layout.spinner_text_view, R.id.spinnerText, names);
	}
}
