/*
 * Checks coarse-location permission for OrderHomeFragment. If it is already granted, the
 * fragment's refreshLocation runs at once. Otherwise the system is asked with request code 4, and
 * the answer arrives in the fragment's onRequestPermissionsResult.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

abstract class HomeLocationPermissions {
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestLocationPermission(OrderHomeFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            fragment.refreshLocation();
        } else {
            fragment.requestPermissions(permissions, 4);
        }
    }

}
