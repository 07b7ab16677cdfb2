// Stand-in for the Facebook SDK (see com/facebook/FacebookSdk.java): a sign-in is a request for
// result from the activity. Whoever plays the person signing in answers it with RESULT_OK and the
// account's "id", "email" and "gender" extras, or with RESULT_CANCELED; the activity hands the
// answer to its CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

	static final String ACTION_SIGN_IN = "com.facebook.login.SIGN_IN";
	public static final int REQUEST_CODE = 0xface;

	static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbackManager.loginCallback = callback;
	}

	/** No sign-in is kept between requests here, so there is nothing to forget. */
	public void logOut() {
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		Intent signIn = new Intent(ACTION_SIGN_IN);
		signIn.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
		activity.startActivityForResult(signIn, REQUEST_CODE);
	}
}
