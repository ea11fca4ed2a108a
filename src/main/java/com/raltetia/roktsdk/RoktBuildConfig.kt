package com.raltetia.roktsdk

import android.os.Build

/**
 * Device facts sent with the partner's app config at init.
 */
internal object RoktBuildConfig {
    val versionRelease: String get() = Build.VERSION.RELEASE.orEmpty()
    val deviceName: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"
}
