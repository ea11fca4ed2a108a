/*
 * Shows a dialog asking the user to enable location, and its "Settings" button opens one of two
 * screens. If coarse location permission is already granted, it opens the device location
 * settings. Otherwise it opens this app's details page, where permissions can be changed. Starting
 * either screen is wrapped so that failures are logged rather than thrown.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import logging.ErrorLogger;

public class NomNomLocationServices {

    /**
     * Only ACCESS_COARSE_LOCATION is checked, so a granted coarse permission is enough to count as
     * granted here.
     */
    private static boolean hasLocationPermission(Context context) {
        boolean permissionGranted = false;
        int fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fine == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
        return permissionGranted;
    }


    /**
     * The grant state is captured when the dialog is built, not when the button is pressed.
     */
    private static void showLocationSettingsDialog(final Activity activity, final boolean isLocationPermissionAlreadyGranted) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Please enable location services from setting screen.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSettingScreen(activity, isLocationPermissionAlreadyGranted);
            }
        });
        // A null listener means "Cancel" only dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Open the install app Details settings Screen
     */
    public static void startInstalledAppDetailsActivity(Activity context) {
        try {
            final Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI built from this app's package name points the details screen at
            // this app.
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(i);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Open the device Location settings Screen
     */
    public static void showSettingLocationActivity(Activity context) {
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(settingsIntent);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }


    public static void openSettingScreen(Activity activity, boolean isLocationPermissionAlreadyGranted) {
        if (isLocationPermissionAlreadyGranted)
            showSettingLocationActivity(activity);
        else
            startInstalledAppDetailsActivity(activity);
    }

    /**
     * Reads the permission state first, because it decides which settings screen the dialog's
     * button will open.
     */
    public static void openSettingsScreenWithMessage(Activity activity) {
        boolean isPermissionGranted = hasLocationPermission(activity);
        showLocationSettingsDialog(activity, isPermissionGranted);
    }
}
