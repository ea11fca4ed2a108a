package com.seltatix.apps.NomNomStock.Views.BYOD.DineInPay;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Camera permission flow for DineInPayFragment: a granted result opens the QR scanner, and the
 * settings button of the permission dialog opens this app's system settings page.
 */
abstract class DineInPayPermissions {
    static final int CAMERA_PERM_REQ_CODE = 13;

    static void openSettings(DineInPayFragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }

    static void onRequestPermissionsResult(DineInPayFragment fragment,
                                           int requestCode,
                                           int[] grantResults) {
        // Results for any other code, or a denied camera, are ignored.
        if (requestCode == CAMERA_PERM_REQ_CODE && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            fragment.launchQrScanner();
        }
    }
}
