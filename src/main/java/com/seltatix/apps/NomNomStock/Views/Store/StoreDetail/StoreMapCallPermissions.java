/*
 * Puts StoreMapFragment's call button behind the CALL_PHONE runtime permission, under request code
 * 12.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

abstract class StoreMapCallPermissions {
	private static final String[] callPhonePermissions = new String[]{Manifest.permission.CALL_PHONE};

	static void checkAndCall(StoreMapFragment fragment) {
		FragmentActivity activity = fragment.requireActivity();
		// When CALL_PHONE is already granted, the call starts at once. Otherwise
		// StoreMapFragment.onRequestPermissionsResult forwards the answer to
		// handleCallPermissionResult.
		if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
			fragment.callStore();
		} else {
			fragment.requestPermissions(callPhonePermissions, 12);
		}
	}

	static void handleCallPermissionResult(StoreMapFragment fragment, int requestCode, int[] grantResults) {
		// Codes other than the 12 sent in checkAndCall are ignored.
		if (requestCode == 12) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.callStore();
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, callPhonePermissions)) {
				fragment.showCallPermissionDenied();
			}
		}
	}
}
