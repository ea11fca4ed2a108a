/*
 * Leads the user to the screen needed to get location working. openSettingsScreenWithMessage reads
 * the coarse-location permission and shows a prompt. The prompt's Settings button calls
 * openSettingScreen, which opens either this app's details page (where the permission can be
 * granted) or the system location-source settings. Both launchers catch any failure from
 * startActivity and hand it to ErrorLogger.log instead of throwing.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class NomNomLocationServices {

    private static boolean hasCoarseLocationPermission(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static void showLocationSettingsAlert(final Activity activity, final boolean permissionGranted) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Please enable location services from setting screen.");
        alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Uses the permission value captured when the alert was built, not one read at tap
                // time.
                openSettingScreen(activity, permissionGranted);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", null);

        alertDialogBuilder.show();
    }

    public static void openSettingScreen(Activity activity,boolean permissionGranted){
        // From API 21 on, a missing permission sends the user to the app details page. With the
        // permission held, or on older versions, the location source settings open instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !permissionGranted)
        {
            startInstalledAppDetailsActivity(activity);
        }
        else
        {
            showSettingLocationActivity(activity);
        }
    }

    public static void openSettingsScreenWithMessage(Activity activity) {
        showLocationSettingsAlert(activity,hasCoarseLocationPermission(activity));
    }

    public static void showSettingLocationActivity(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            logging.ErrorLogger.log(e);
        }
    }

    public static void startInstalledAppDetailsActivity(final Activity context) {
        try {
            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package-scheme URI carrying this app's package name points the details screen at
            // this app.
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(i);
        } catch (Exception e) {
            logging.ErrorLogger.log(e);
        }
    }
}
