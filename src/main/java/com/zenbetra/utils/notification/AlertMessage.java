package com.zenbetra.utils.notification;

import android.app.AlertDialog;
import android.content.Context;

public class AlertMessage {

    /**
     * Shows an alert with the given icon, title and message, closed by its OK button.
     */
    public static void showMessage(Context c, int icon, String title, String message) {
        new AlertDialog.Builder(c)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
