package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

/**
 * Stand-in for the SDK's logger: one instance per area, messages built lazily and written to
 * the platform log under "area:tag".
 */
class SdkLogger private constructor(private val area: String) {

    fun d(tag: String, message: () -> String) {
        Log.d("$area:$tag", message())
    }

    fun w(tag: String, message: () -> String) {
        Log.w("$area:$tag", message())
    }

    fun e(tag: String, exception: Throwable? = null, message: () -> String) {
        Log.e("$area:$tag", message(), exception)
    }

    companion object {
        @JvmField val Unified = SdkLogger("SFMC")
        @JvmField val MAM = SdkLogger("MAM")
        @JvmField val Push = SdkLogger("Push")
    }
}
