/*
 * String and Context helpers: one appends a nanosecond timestamp to a view name, the other opens a
 * URL with ACTION_VIEW and reports the outcome to callbacks.
 */
@file:JvmName("ExtensionsKt")

package com.raltetia.core.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

internal fun String.getTimeStampedViewName() = "${this}_${System.nanoTime()}"

@SuppressLint("QueryPermissionsNeeded")
internal fun Context.openUrl(
    url: String,
    successCallback: (() -> Unit)? = null,
    errorCallback: (error: Throwable) -> Unit
) {
    // Any exception, such as no activity to handle the URL, goes to errorCallback instead of
    // successCallback.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ContextCompat.startActivity(this, intent, null)
        successCallback?.invoke()
    } catch (error: Exception) {
        errorCallback.invoke(error)
    }
}
