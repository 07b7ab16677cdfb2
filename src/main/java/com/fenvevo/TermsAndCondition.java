/*
 * Shows the terms page in a WebView with JavaScript and DOM storage enabled. The accept action
 * marks the terms accepted on both registration screens and stores the checkbox state in the
 * shared registration. Another action loads a page of virtual profiles into the same view.
 */
package com.fenvevo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

public class TermsAndCondition extends BaseActivity
{
	WebView webView;
	CheckBox chb; 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms_and_condition);
		this.webView = (WebView) findViewById(R.id.webview);
		this.webView.loadUrl("https://www.app-host.example/m/terms-of-use.cfm");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		chb=(CheckBox)findViewById(R.id.vprofile);
	}
	
	public void performFinishThisActivity(View v)
	{
		// Each call has its own try block, so a failure in one still lets the other call and the
		// vProfile write run.
		try {
			Registration2.setSelactedCheckBox();	
		} catch (Exception e) {}
		try {
			RegistrationNew.setSelactedCheckBox();	
		} catch (Exception e) {}
		
		// Writes "1" or "0" into the Registration that RegistrationNew created; performNext sends
		// it later.
		HafAplication.getInstance().registration.vProfile=chb.isChecked()?"1":"0";
		finish();
	}
	public void loadVirtualProfiles(View v)
	{
		this.webView.loadUrl("https://www.app-host.example/api/android/index.cfm?a=virtualprofiles");
	}
}
