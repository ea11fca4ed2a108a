package com.seltatix.apps.NomNomStock.Views.Passport;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

abstract class PassportCameraPermission
{
   private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
   /**
    * The fragment must forward its permission results here; this code must not clash with its
    * other request codes.
    */
   static final int CAMERA_PERM_REQ_CODE = 6;

   /**
    * Check for camera permission and request if necessary
    *
    * @param fragment This is a Utility method to be used in {@link PassportImageFragment} fragment.
    *                 Passing fragment as first parameter doesn't hint at that.
    */
   static void requestCameraPermission(PassportImageFragment fragment)
   {
      FragmentActivity hostActivity = fragment.requireActivity();
      boolean permissionsGranted = PermissionUtils.hasSelfPermissions(hostActivity, CAMERA_PERMISSIONS);
      if (permissionsGranted)
      {
         fragment.capturePhoto();
      }
      else
      {
         // Requesting through the fragment sends the result to the fragment, not the activity.
         fragment.requestPermissions(CAMERA_PERMISSIONS, CAMERA_PERM_REQ_CODE);
      }
   }

   /**
    * Check for request code and grant result
    *
    * @param fragment This is a Utility method to be used in {@link PassportImageFragment} fragment.
    *                 Passing fragment as first parameter doesn't hint at that.
    */
   static void onRequestPermissionsResult(PassportImageFragment fragment,
                                          int requestCode, int[] grantResults)
   {
      // If the code differs or any permission is denied, nothing happens: no photo and no message.
      if (requestCode == CAMERA_PERM_REQ_CODE && PermissionUtils.verifyPermissions(grantResults))
      {
         fragment.capturePhoto();
      }
   }
}
