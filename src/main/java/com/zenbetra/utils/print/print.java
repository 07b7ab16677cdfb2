/*
 * Writes messages at error level; appending "" turns a null tag or message into "null".
 */
package com.zenbetra.utils.print;

import android.util.Log;

public class print {


    public static void message(String message) {
        Log.e("Message is:", message + "");
    }

    public static void message(String TAG, String message) {
        Log.e(TAG + "", message + "");
    }
}
