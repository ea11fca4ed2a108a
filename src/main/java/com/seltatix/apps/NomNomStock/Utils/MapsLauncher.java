package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import logging.ErrorLogger;

public class MapsLauncher {

        /**
         * If the package is not installed, getPackageInfo throws and the method logs the error and
         * returns false. If it is installed, the result is the app's enabled flag, so a disabled
         * install also returns false.
         */
        public static boolean canOpenUberApp(Activity context) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);
                ApplicationInfo ai = pm.getApplicationInfo("com.ubercab", 0);
                return ai.enabled;
            } catch(Exception e) {
                ErrorLogger.logException(e);
            }
            return false;
        }

        public static void openGoogleMapApplication(Activity context, double latitude, double longitude, String title) {

            PackageManager packageManager = context.getPackageManager();
            Intent intent = null;
            // Example: latitude 40.1, longitude -75.2 and title "Store" give
            // "geo:40.1,-75.2?q=40.1%2C-75.2(Store)&z=16". Uri.encode escapes the comma and spaces
            // but leaves parentheses as they are. The z parameter sets the zoom level.
            String uri = "geo:" + latitude + "," + longitude;
            uri = uri + "?q="+Uri.encode(latitude + "," + longitude + "(" + title + ")")+"&z=16";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Checking for a resolving activity before startActivity avoids
            // ActivityNotFoundException when no map app is present.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

            boolean isIntentSafe = activities.size() > 0;
            if (isIntentSafe) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "There is no application installed on your device to show direction.", Toast.LENGTH_SHORT).show();
            }
        }

    /**
     * The destination parameters come longitude first and then latitude, the reverse of
     * openGoogleMapApplication. The pickup point is taken from storeLocation. If canOpenUberApp
     * returns false, the method does nothing. If storeLocation is null, it shows a Toast instead
     * of launching.
     */
    public static void openUberApp(Location storeLocation, double destLongitude,double destLatitude, String destName,String clientId,String uberProductId,Activity context){

        if(canOpenUberApp(context)) {
            if (storeLocation != null) {

                Uri uri = Uri.parse("uber://?client_id="+clientId+"&action=setPickup&pickup[latitude]=" + storeLocation.getLatitude() + "&pickup[longitude]=" +
                        storeLocation.getLongitude() + "&dropoff[latitude]=" + destLatitude + "&dropoff[longitude]=" +
                        destLongitude + "&dropoff[nickname]=" + destName + "&product_id=" + uberProductId);
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(uri);
                context.startActivity(myIntent);
            } else {
                Toast.makeText(context, "Uber is not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
