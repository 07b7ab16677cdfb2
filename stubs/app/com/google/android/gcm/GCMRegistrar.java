// Stand-in for the GCM client library (not served by any registry here): the push service is not
// rebuilt, so no registration id is ever issued. See README.md, "Stand-ins".
package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class GCMRegistrar {

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return "";
	}

	public static void register(Context context, String... senderIds) {
		Log.i("GCMRegistrar", "register with sender " + Arrays.toString(senderIds));
	}
}
