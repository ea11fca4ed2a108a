/*
 * Puts the call-store action of StoreDetailFragment behind the CALL_PHONE runtime permission,
 * under request code 9.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

abstract class StoreDetailCallPermissions {
	private static final String[] callPhonePermissions = new String[]{Manifest.permission.CALL_PHONE};

	static void checkAndCall(StoreDetailFragment fragment) {
		FragmentActivity activity = fragment.requireActivity();
		// When CALL_PHONE is already granted, the call starts at once. Otherwise the fragment's
		// permission result must be routed back through handleCallPermissionResult.
		if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
			fragment.callStore();
		} else {
			fragment.requestPermissions(callPhonePermissions, 9);
		}
	}

	static void handleCallPermissionResult(StoreDetailFragment fragment, int requestCode, int[] grantResults) {
		// Only code 9, the one sent in checkAndCall, is handled.
		if (requestCode == 9) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.callStore();
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, callPhonePermissions)) {
				fragment.refreshStores();
			}
		}
	}
}
