// Stand-in for the Facebook SDK (see FacebookSdk.java): hands the answer to the sign-in request
// to the callback that LoginManager registered.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public FacebookCallback<LoginResult> loginCallback;

	/**
	 * RESULT_OK with an "id" extra is a signed-in account, RESULT_OK without one an error, and
	 * anything else a cancelled sign-in.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != LoginManager.REQUEST_CODE || loginCallback == null)
			return false;
		if (resultCode != Activity.RESULT_OK)
			loginCallback.onCancel();
		else if (data == null || data.getStringExtra("id") == null || data.getStringExtra("id").equals(""))
			loginCallback.onError(new FacebookException("The sign-in answer has no account id"));
		else
			loginCallback.onSuccess(new LoginResult(new AccessToken(data.getExtras())));
		return true;
	}
}
