@file:JvmName("AssetUtilKt")

package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import java.io.File

/**
 * Folder within the application's internal storage
 */
private const val ROKT_DIRECTORY = "rokt_widget"

/**
 * Get the private file for saving assets
 */
internal fun Context.getFilePrivate(name: String) =
    File(getRoktFilesDir(), name)

/**
 * Get the rokt folder and create if it doesn't exist
 */
private fun Context.getRoktFilesDir(): File {
    // mkdir runs on every lookup and its result is ignored, so a folder that fails to be created
    // is not reported here.
    return File(filesDir, ROKT_DIRECTORY).also {
        it.mkdir()
    }
}

/**
 * Get Typeface from the app's assets
 */
internal fun Context.getTypefaceFromAsset(path: String): Typeface =
    Typeface.createFromAsset(assets, path)
