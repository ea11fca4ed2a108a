/*
 * Opens external apps for directions: a geo URI for any installed map app, and a deep link for the
 * Uber app. Both check for a target app before starting an activity.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import logging.ErrorLogger;

import java.util.List;

public class MapsLauncher {
    public static void openGoogleMapApplication(final Activity activity, double latitude, double longitude, String venueName) {
        PackageManager packageManager = activity.getPackageManager();
        String geocodedLatLong = "geo:" + latitude + "," + longitude;
        // The query holds lat,lng and the venue name in parentheses, passed through Uri.encode,
        // with zoom 16; e.g. 1.5, 2.5 and Cafe give geo:1.5,2.5?q=1.5%2C2.5(Cafe)&z=16.
        Uri geoLocation = Uri.parse(geocodedLatLong + "?q=" + Uri.encode(latitude + "," + longitude + "(" + venueName + ")") + "&z=" + 16);
        Intent i = new Intent(Intent.ACTION_VIEW, geoLocation);
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
        // Starting only when some activity resolves the intent avoids an
        // ActivityNotFoundException.
        if (list.size() > 0) {
            activity.startActivity(i);
        } else {
            Toast.makeText(activity, "There is no application installed on your device to show direction.", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean canOpenUberApp(Activity activity){
        try {
            PackageManager pm = activity.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // logged and gives false; an installed but disabled app also gives false.
            pm.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);
            ApplicationInfo info = pm.getApplicationInfo("com.ubercab", 0 );
            return info.enabled;
        } catch (Exception ex){
            ErrorLogger.logException(ex);
        }
        return  false;
    }
    public static void openUberApp(Location currentLocation, double restaurantLat, double restaurantLong, String venueName, String uberClientId, String uberId, Activity activity) {
        // Returns silently when the Uber app is missing or disabled.
        if(canOpenUberApp(activity) == false)
            return;

        if(currentLocation != null){

            // Builds the deep link with pickup from the device location, dropoff from the
            // restaurant arguments and name, and the client and product ids.
            String uri = "uber://" +
                    "?client_id=" + uberClientId +
                    "&action=setPickup" +
                    "&pickup[latitude]=" + currentLocation.getLatitude() +
                    "&pickup[longitude]=" + currentLocation.getLongitude() +
                    "&dropoff[latitude]=" + restaurantLong +
                    "&dropoff[longitude]=" + restaurantLat +
                    "&dropoff[nickname]=" + venueName +
                    "&product_id=" + uberId;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            activity.startActivity(intent);
        }else{
            Toast.makeText(activity, "Uber is not installed on your device.", Toast.LENGTH_SHORT).show();
        }
    }

}
