/*
 * Keeps one blocking, non-cancelable progress dialog in a static field shared by every caller.
 * show first clears any earlier dialog, hides the soft keyboard and records the owning activity.
 * dismiss closes the dialog only while that owner is still alive.
 */
package com.seltatix.apps.NomNomStock.Views.LoadingDialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;

import logging.ErrorLogger;

public class LoadingDialog {

    private static ProgressDialog progressDialog;

    public static void show(Activity parentActivity, String message) {
        if(parentActivity != null && !parentActivity.isFinishing()) {
            dismiss();
            NomNomUIUtils.hideSoftKeyboard(parentActivity);
            progressDialog = new ProgressDialog(parentActivity);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setOwnerActivity(parentActivity);
            progressDialog.show();
        }
    }

    public static void dismiss() {
        try {
            if (progressDialog != null) {
                Activity activity = progressDialog.getOwnerActivity();
                if(activity != null && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }

                // The field is cleared even when the owner is finishing, so the next show never
                // touches the dialog of a finished activity.
                progressDialog = null;
            }
        }
        catch(Exception exception) {
            ErrorLogger.log(exception);
        }
    }
}
