/*
 * Static helper for CheckoutSuccessActivity: when coarse location is already granted it calls
 * retryNotificationPrompt on that activity, and otherwise it starts the system permission request
 * with request code 0, whose answer goes to that activity's onRequestPermissionsResult.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class LocationPermissionRequester {
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(CheckoutSuccessActivity activity) {
            if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
                activity.retryNotificationPrompt();
            } else {
                ActivityCompat.requestPermissions(activity, locationPermissions, 0);
            }
    }
}
