/*
 * Asks for coarse location access for the given activity; when access is already held it skips the
 * request and goes straight to the activity's notification prompt.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(FlyBuyOrderConfimationActivity activity) {
        if (!PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            // Request code 2 comes back with the result so the activity can tell this request
            // apart.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 2);
        } else {
            activity.promptNotificationPermission();
        }
    }
}
