/*
 * Location-permission flow for OrderWelcomeFragment, using PermissionUtils with request code 5 for
 * both the request and the result.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

abstract class WelcomeLocationPermissions {
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestLocationPermission(OrderWelcomeFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            fragment.refreshLocation();
        } else {
            fragment.requestPermissions(permissions, 5);
        }
    }

    /**
     * A grant starts the location fetch. A refusal with no rationale to show calls
     * onLocationPermissionDenied. A refusal with a rationale shows the location button, which
     * leads to settings. Other request codes are ignored.
     */
    static void handlePermissionResult(OrderWelcomeFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.refreshLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
                    fragment.onLocationPermissionDenied();
                } else {
                    fragment.showLocationButton();
                }
                break;
        }
    }
}
