/*
 * Shows AlertDialogs on an Activity through a chain of showAlert overloads. The shorter overloads
 * fill in defaults (no title, no OK listener, cancelable, button label "Okay") and pass them to
 * the six-argument form. The eight-argument form also adds a negative button. Both full forms
 * build no dialog for a null or finishing Activity and return null in that case, so callers must
 * check the result.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class NomNomAlertViewUtils {
    public static AlertDialog showAlert(Activity activity, String message) {
        return showAlert(activity, message, null);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title) {
        return showAlert(activity, message, title, null, true);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, DialogInterface.OnClickListener onOKClickListener, boolean isCancelable) {
        return showAlert(activity, message, title, "Okay", onOKClickListener, isCancelable);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String positiveButtonLabel, DialogInterface.OnClickListener onOKClickListener, boolean isCancelable) {
        AlertDialog mAlertDialog = null;
        // A dialog cannot be shown on a finishing Activity, whose window is being torn down, so
        // the dialog is skipped and null is returned.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A null title leaves the dialog with no title bar. A null button listener still lets
            // that button dismiss the dialog.
            if (title != null)
                builder.setTitle(title);
            builder.setMessage(message).setPositiveButton(positiveButtonLabel, onOKClickListener).setCancelable(isCancelable);
            mAlertDialog = builder.show();
        }
        return mAlertDialog;
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String positiveButtonLabel, DialogInterface.OnClickListener onOKClickListener, String negativeButtonLabel, final DialogInterface.OnClickListener onCancelClickListener, boolean isCancelable) {
        AlertDialog mAlertDialog = null;
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (title != null)
                builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveButtonLabel, onOKClickListener);
            builder.setNegativeButton(negativeButtonLabel, onCancelClickListener);
            builder.setCancelable(isCancelable);

            // Sends a back-press or outside-tap cancel to the negative listener as
            // BUTTON_NEGATIVE, so callers handle cancelling and the negative button as one event.
            // This is skipped when the dialog is not cancelable, since no cancel can then happen.
            if (isCancelable && onCancelClickListener != null) {
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            mAlertDialog = builder.show();
        }
        return mAlertDialog;
    }
}
