/*
 * Reads the host app's own package metadata: which of its requested permissions are currently
 * granted, and its target SDK level.
 */
package com.radiusnetworks.flybuy.sdk.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
internal fun Context.appPermissions(): List<String> {
    val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

    val grantedPermissions = ArrayList<String>()
    // With no requested permissions the result is an empty list.
    val permissions: Array<String> = info.requestedPermissions ?: emptyArray()
    permissions.forEachIndexed { i, permission ->
        if ((info.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
            grantedPermissions.add(permission)
        }
    }

    return grantedPermissions
}

@Keep
internal fun Context.targetSdkVersion(): Int {
    // If the lookup throws, the result is 0, which any comparison against a real API level treats
    // as lower.
    try {
        return packageManager.getApplicationInfo(packageName, 0).targetSdkVersion
    } catch (e: Exception) {
        // Because we are targetting the context's packaged name we should always get the targetSdkVersion
        // back without exception
        return 0
    }
}
