/*
 * Routes location permission results for OnBoardingActivity. A grant calls
 * onLocationPermissionGranted. A denial for which the system no longer offers a rationale calls
 * onLocationPermissionDenied. Other request codes, and denials that can still show a rationale,
 * are ignored.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

abstract class OnBoardingPermissionHelper {

    /**
     * The rationale check covers coarse location only.
     */
    private final static String permissions[] = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};


    static void handlePermissionResult(OnBoardingActivity onBoardingActivity, int requestCode, int[] grantResults) {
        // 3 is the request code of the location permission request
        if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                onBoardingActivity.onLocationPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(onBoardingActivity, permissions)) {
                onBoardingActivity.onLocationPermissionDenied();
            }
        }

    }
}
