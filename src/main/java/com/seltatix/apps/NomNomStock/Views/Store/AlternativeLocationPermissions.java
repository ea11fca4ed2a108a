/*
 * Checks the coarse location permission for a StoreHomeAlternativeFragment and sends the outcome
 * back to it. When the permission is already held or is granted, the fragment loads the user
 * location. If it is denied and the system will not show a rationale, the fragment calls
 * refreshStores(). If it is denied while a rationale can still be shown, the fragment calls
 * reloadStoresAndRefresh().
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.Manifest;
import android.app.Activity;

abstract class AlternativeLocationPermissions {
    private final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(StoreHomeAlternativeFragment fragment) {
        Activity activity = fragment.requireActivity();
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            fragment.loadUserLocation();
            return;
        }
        // Request code 10 must match the case below, or the result is ignored.
        fragment.requestPermissions(locationPermissions, 10);
    }

    static void onRequestPermissionsResult(StoreHomeAlternativeFragment fragment,
                                           int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case 10: {
                // verifyPermissions checks every entry in grantResults, so the location load runs
                // only when each requested permission was granted.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.loadUserLocation();
                } else {
                    // Permission was denied or request was cancelled
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
                        // Denied with "Do not ask again" checked
                        fragment.refreshStores();
                    }
                    else {
                        fragment.reloadStoresAndRefresh();
                    }
                }
            }
            break;
        }
    }
}
