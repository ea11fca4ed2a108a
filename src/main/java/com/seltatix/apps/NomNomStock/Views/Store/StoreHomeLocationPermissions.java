/*
 * Checks the coarse location permission for a StoreHomeFragment and sends the outcome back to it.
 * When the permission is already held or is granted, the fragment fetches the user location. If it
 * is denied and the system will not show a rationale, onLocationPermissionDenied is called. If it
 * is denied while a rationale can still be shown, onLocationPermissionDeniedWithRationale is
 * called. Both denial paths reload the stores in the fragment.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.Manifest;
import android.app.Activity;

abstract class StoreHomeLocationPermissions {
    private final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(StoreHomeFragment fragment) {
        Activity activity = fragment.requireActivity();
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            fragment.fetchUserLocation();
            return;
        }
        // Request code 11 must match the case below, or the result is ignored.
        fragment.requestPermissions(locationPermissions, 11);
    }

    static void onRequestPermissionsResult(StoreHomeFragment fragment,
                                           int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case 11: {
                // verifyPermissions checks every entry in grantResults, so a fetch only starts
                // when each requested permission was granted.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.fetchUserLocation();
                } else {
                    // Permission was denied or request was cancelled
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
                        // Denied with "Do not ask again" checked
                        fragment.onLocationPermissionDenied();
                    }
                    else {
                        fragment.onLocationPermissionDeniedWithRationale();
                    }
                }
            }
            break;
        }
    }
}
