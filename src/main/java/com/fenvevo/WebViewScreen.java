/*
 * Shows the member site in a WebView, loading its mobile page with the Prefs singleton's session
 * id as the session_id query parameter, with JavaScript and DOM storage turned on first.
 */
package com.fenvevo;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvevo.prefs.Prefs;

/**
 * The member area: the member site for the saved session.
 */
public class WebViewScreen extends BaseActivity
{
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_screen);
		this.webView = (WebView) findViewById(R.id.webview);
		// The settings are applied before loadUrl, so the first page load already runs with
		// scripts and storage.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		this.webView.loadUrl("https://www.app-host.example/m/index.cfm?session_id=" + Prefs.getInstance().sessionID);
	}
}
