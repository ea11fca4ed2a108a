package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's email app with a message addressed and filled in, for the user to send.
 */
public class EmailLauncher {

    /**
     * The "mailto:" data limits the choice to email apps. A null subject or body is left out.
     * Returns false when no email app is installed.
     */
    public static boolean sendEmail(Activity activity, String recipient, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        if (subject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(emailIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
