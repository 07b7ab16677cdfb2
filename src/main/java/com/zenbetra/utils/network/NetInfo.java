package com.zenbetra.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <b>NetInfo.java</b> is a public final class for network connectivity
 * checking in android device.
 */

public final class NetInfo {
    /**
     * A public static method to check for internet connection.
     *
     * @param ctx The context for the caller object.
     * @return true if device is connected or connecting to a network, otherwise false.
     */
    public static boolean isOnline(final Context ctx) {
        // getSystemService needs a Context attached to an app; this returns false, not an
        // exception, when no network exists.
        final ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        if (ni != null)
            return ni.isConnectedOrConnecting();
        return false;
    }
}
