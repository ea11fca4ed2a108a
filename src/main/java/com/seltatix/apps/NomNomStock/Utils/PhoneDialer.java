/*
 * Starts phone calls and text messages for an Activity and reports failures with an alert. call
 * only works if CALL_PHONE is already granted. It does not request the permission; it asks the
 * user to confirm and then sends an ACTION_CALL intent. message opens an SMS app with a prefilled
 * body through ACTION_VIEW, which needs no permission.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import logging.ErrorLogger;

public class PhoneDialer {
    /**
     * Checks the permission first; if it is missing, only the error alert is shown and no dialog
     * appears.
     */
    public static void call(final Activity activity,final String phoneNumber) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The number is shown exactly as passed in, and the same string is used in the tel:
            // URI.
            builder.setMessage("Please confirm you would like to call this number: " + phoneNumber)
                    .setTitle("Call")
                    .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Checks again at click time, because the permission can be
                                // revoked while the dialog is open. If it was revoked, the click
                                // does nothing and shows no message.
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                    activity.startActivity(callIntent);
                                }
                            } catch (Exception e) {
                                // Any exception from starting the call, such as no dialer or a
                                // refused intent, is logged and reported with the same alert.
                                ErrorLogger.logException(e);
                                NomNomAlertViewUtils.showAlert(activity, "This device cannot make phone calls or phone number " +
                                        "is not supported.", "Error");
                            }
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            NomNomAlertViewUtils.showAlert(activity, "You have not authorized this application to make phone call.", "Error");
        }
    }

    /**
     * body is placed in the "sms_body" extra, which messaging apps that read it use as the draft
     * text.
     */
    public static void message(final Activity activity,final String phoneNumber, String body) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + phoneNumber));
        smsIntent.putExtra("sms_body", body);
        try {
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity reaches the caller.
            activity.startActivity(smsIntent);
        } catch (android.content.ActivityNotFoundException e) {
            ErrorLogger.logException(e);
            NomNomAlertViewUtils.showAlert(activity, "This device cannot send messages or phone number " +
                    "is not supported.", "Error");
        }
    }
}
