package com.zenbetra.utils.notification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.TextView;

import com.zenbetra.aapbdlib.R;

public class BusyDialog {
    private Dialog dialog;
    private TextView busyText;

    /**
     * this is for showing a custom loading dialog with text
     *
     * @param c         the activity context
     * @param cancel    whether the dialog can be cancelled or not
     * @param TextToSet text which will be shown under the progress bar
     */
    public BusyDialog(final Context c, boolean cancel, String TextToSet) {
        dialog = new Dialog(c, android.R.style.Theme_Translucent);
        // Window features must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.busylayout);
        dialog.setCancelable(cancel);
        // busylayout must contain busytextview, or this is null and setText throws.
        busyText = (TextView) dialog.findViewById(R.id.busytextview);
        busyText.setText(TextToSet + "");
        busyText.setTextColor(Color.WHITE);
    }

    /**
     * this is for showing loading dialog with out text
     *
     * @param c      the activity context
     * @param cancel whether the dialog can be cancelled or not
     */
    public BusyDialog(final Context c, boolean cancel) {
        // This constructor leaves busyText null, so the layout's own text shows.
        dialog = new Dialog(c, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.busylayout);
        dialog.setCancelable(cancel);
    }

    /**
     * to call when you will show busy dialog
     */
    public void show() {
        dialog.show();
    }

    /**
     * to call when you will dismis busy dialog
     */
    public void dismis() {
        // cancel() also dismisses, and fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
