/*
 * Builds and shows AlertDialogs through a set of overloads that all lead to two builder methods:
 * one with a single positive button and one with positive and negative buttons. Both return null
 * without showing anything when the activity is null or finishing, so callers must handle a null
 * dialog.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class NomNomAlertViewUtils {

    public static AlertDialog showAlert(Activity activity, String message, String title, DialogInterface.OnClickListener okPressed, boolean cancelable) {
        // The positive button is labelled "Okay" when no title is given.
        return showAlert(activity, message, title, "Okay", okPressed, cancelable);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, final String okButtonTitle, final DialogInterface.OnClickListener okPressed, boolean cancelable) {
        if (activity == null || activity.isFinishing())
            return null;
        AlertDialog.Builder alertView = new AlertDialog.Builder(activity);
        if (title != null)
            alertView.setTitle(title);

        alertView.setMessage(message).setPositiveButton(okButtonTitle, okPressed).setCancelable(cancelable);
        return alertView.show();
    }

    public static AlertDialog showAlert(Activity activity, String message) {
        return showAlert(activity, message, null);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title) {
        // Passes a null listener, so the "Okay" button only dismisses the dialog.
        return showAlert(activity, message, title, null, true);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String okButtonTitle, final DialogInterface.OnClickListener onOkClicked, String errorButtonTitle, final DialogInterface.OnClickListener onErrorButtonClicked, boolean cancelable) {
        if (activity == null || activity.isFinishing())
            return null;
        AlertDialog.Builder alertView = new AlertDialog.Builder(activity);
        if (title != null)
            alertView.setTitle(title);
        alertView.setMessage(message);
        alertView.setPositiveButton(okButtonTitle, onOkClicked);
        alertView.setNegativeButton(errorButtonTitle, onErrorButtonClicked);
        alertView.setCancelable(cancelable);
        
        // When the dialog can be cancelled and a negative handler exists, cancelling with back or
        // an outside touch calls that handler with BUTTON_NEGATIVE. Callers therefore cannot tell
        // a cancel apart from a press of the negative button.
        if(cancelable && onErrorButtonClicked !=null){
            alertView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {


                    onErrorButtonClicked.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    
                }
            });
        }
        

        return alertView.show();
    }


}
