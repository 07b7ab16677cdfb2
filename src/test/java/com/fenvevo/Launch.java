/*
 * Test-run entry point that asks the package manager for the app's launcher intent, opens it
 * through Screens.open and prints the resulting activity's class, title and visible view tree to
 * standard output. print walks the tree depth-first, adding two spaces of indent per level.
 */
package com.fenvevo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the manifest's launcher activity as Android would, lets its
 * loading finish and prints what the screen shows.
 */
@RunWith(AppRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenvevo");
		Activity screen = Screens.open(launch);
		System.out.println("Screen " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + "):");
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	static void print(View v, String indent) {
		// A view that is GONE or INVISIBLE is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		String line = indent + v.getClass().getSimpleName();
		// Only views with an id get "#" and their resource entry name.
		if (v.getId() != View.NO_ID)
			line += " #" + v.getResources().getResourceEntryName(v.getId());
		if (v instanceof TextView)
			line += " \"" + ((TextView) v).getText() + "\"" + (((TextView) v).getHint() != null ? " hint \"" + ((TextView) v).getHint() + "\"" : "");
		if (v.getContentDescription() != null)
			line += " (" + v.getContentDescription() + ")";
		if (v instanceof Spinner)
			line += " selected \"" + ((Spinner) v).getSelectedItem() + "\"";
		System.out.println(line);
		// The instanceof test in the loop condition gives leaf views zero iterations.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
