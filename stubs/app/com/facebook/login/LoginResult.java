// Stand-in for the Facebook SDK (see com/facebook/FacebookSdk.java).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

	final AccessToken accessToken;

	public LoginResult(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}
}
