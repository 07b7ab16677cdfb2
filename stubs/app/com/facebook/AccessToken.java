// Stand-in for the Facebook SDK (see FacebookSdk.java): the token carries the account that
// answered the sign-in request (its id, email and gender extras).
package com.facebook;

import android.os.Bundle;

public class AccessToken {

	final Bundle account;

	public AccessToken(Bundle account) {
		this.account = account;
	}
}
