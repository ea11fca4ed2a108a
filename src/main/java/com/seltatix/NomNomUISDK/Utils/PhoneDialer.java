/*
 * Starts phone calls and text messages from an Activity. call dials only when the CALL_PHONE
 * permission is held and the user confirms the number in a dialog. Without the permission it just
 * shows an error alert and never requests the permission. message opens an SMS intent for the
 * number with a prefilled body.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class PhoneDialer {
    public static void call(final Activity activity, final String phoneNumber){
        boolean isCallable = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        if (isCallable) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Please confirm you would like to call this number: "+ phoneNumber).setTitle("Call");
            alert.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        // The permission is checked again at tap time because it can be revoked
                        // while the dialog is open. If it was revoked, the tap does nothing.
                        boolean hasCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                        if (hasCallPhonePermission) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
                            activity.startActivity(callIntent);
                        }
                    } catch (Exception e) {
                        logging.ErrorLogger.log(e);
                        NomNomAlertViewUtils.showAlert(activity,"This device cannot make phone calls or phone number is not supported.","Error");
                    }
                }
            });
            alert.setNegativeButton("Cancel",null);
            alert.show();
        } else {
            NomNomAlertViewUtils.showAlert(activity,"You have not authorized this application to make phone call.","Error");
        }
    }

    public static void message(final Activity activity, final String phoneNumber, final String smsBody) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setData(Uri.parse("sms:"+phoneNumber));
        // The sms_body extra carries the prefilled message text.
        smsIntent.putExtra("sms_body", smsBody);

        activity.startActivity(smsIntent);
    }
}
