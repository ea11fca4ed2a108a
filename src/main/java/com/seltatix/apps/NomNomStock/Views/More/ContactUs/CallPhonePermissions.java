/*
 * Dials the company phone only when the CALL_PHONE permission is held. If it isn't held, this asks
 * for it and ContactUsActivity forwards the answer back here. A grant dials. A denial shows a
 * toast only when the system would not show a rationale for the permission.
 */
package com.seltatix.apps.NomNomStock.Views.More.ContactUs;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// Checks and requests the CALL_PHONE permission before dialing from ContactUsActivity.
abstract class CallPhonePermissions {

    private static final String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};

    static void callOrRequestPermission(ContactUsActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, callPermissions)) {
            activity.dialCompanyPhone();
        } else {
            // Request code 1 must match the case in onCallPermissionResult, or the answer is
            // ignored.
            ActivityCompat.requestPermissions(activity, callPermissions, 1);
        }
    }

    static void onCallPermissionResult(ContactUsActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.dialCompanyPhone();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, callPermissions)){
                    activity.showCallPermissionDenied();
                }
                break;
        }
    }

}
