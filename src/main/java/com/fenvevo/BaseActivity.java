/*
 * Base activity for screens that need a blocking progress dialog and debug logging. Dialog id 0
 * builds a non-cancelable "Please Wait.." progress dialog through the managed-dialog callback, and
 * closeDialog dismisses a managed dialog by id.
 */
package com.fenvevo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;

public class BaseActivity extends Activity {

    /**
     * Holds the progress dialog built for id 0, and stays null until that dialog is first created.
     */
    ProgressDialog p = null;

    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            p = new ProgressDialog(this);
            p.setTitle("Please Wait..");
            p.setCancelable(false);
            return p;
        }
        return super.onCreateDialog(id);
    }

    public void closeDialog(int dialogID) {
        dismissDialog(dialogID);
    }

    public void log(String msg) {
        Log.d("MSG", msg);
    }
}
