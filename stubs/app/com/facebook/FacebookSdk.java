// Stand-in for the Facebook SDK's sign-in (not served by any registry here): only the members the
// app's screens call. See README.md, "Stand-ins".
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	/** Nothing to set up: the stand-in keeps no app id or cache. */
	public static void sdkInitialize(Context context) {
	}
}
