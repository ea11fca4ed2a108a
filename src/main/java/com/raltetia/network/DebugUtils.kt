package com.raltetia.network

import okhttp3.Interceptor

/**
 * Extra interceptors added to the SDK's HTTP client, e.g. for logging in debug builds.
 */
internal interface DebugUtils {
    fun getNetworkInterceptors(): List<Interceptor>
}
