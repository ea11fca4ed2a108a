// Stand-in for the pickup SDK's logging helpers (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.logging

import android.util.Log

private fun tagOf(source: Any?) = source?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: "PickupSdk"

/**
 * Debug log tagged with the caller's class; notify tells the notify part from the pickup part.
 */
fun Any.logd(notify: Boolean, message: String) {
    Log.d(tagOf(this), message)
}

/**
 * Verbose log tagged with the caller's class.
 */
fun Any.logv(notify: Boolean, message: String) {
    Log.v(tagOf(this), message)
}

/**
 * Verbose log for the given source.
 */
@JvmName("logvFor")
fun logv(source: Any, notify: Boolean, message: String) {
    Log.v(tagOf(source), message)
}

/**
 * Error log tagged with the caller's class.
 */
fun Any.loge(notify: Boolean, message: String) {
    Log.e(tagOf(this), message)
}

/**
 * Error log of a throwable tagged with the caller's class.
 */
fun Any.loge(notify: Boolean, throwable: Throwable) {
    Log.e(tagOf(this), throwable.message, throwable)
}

/**
 * Error log for the given source.
 */
@JvmName("logeFor")
fun loge(source: Any, notify: Boolean, message: String) {
    Log.e(tagOf(source), message)
}

/**
 * Error log of a throwable for the given source, with an optional message.
 */
fun loge(source: Any, notify: Boolean, throwable: Throwable, message: String? = null) {
    Log.e(tagOf(source), message ?: throwable.message, throwable)
}
