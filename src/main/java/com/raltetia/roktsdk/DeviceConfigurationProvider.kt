/*
 * Turns a requested color mode into "DARK" or "LIGHT", resolving null or SYSTEM from the current
 * activity's night-mode bits.
 */
package com.raltetia.roktsdk

import android.content.res.Configuration

import com.raltetia.core.models.ColorMode

internal class DeviceConfigurationProvider(private val applicationStateRepository: ApplicationStateRepository) {
    fun getColorMode(colorMode: ColorMode?): String {
        return if (colorMode == null || colorMode == ColorMode.SYSTEM) {
            val uiMode =
                applicationStateRepository.currentActivity.get()?.resources?.configuration?.uiMode
                    ?: 0
            when (uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> "DARK"
                else -> "LIGHT"
            }
        } else if (colorMode == ColorMode.DARK) {
            "DARK"
        } else {
            "LIGHT"
        }
    }
}
