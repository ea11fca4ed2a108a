/*
 * Supplies no extra OkHttp network interceptors, because the list it returns is always empty.
 */
package com.raltetia.network

import okhttp3.Interceptor

internal class DebugUtilsImpl : DebugUtils {
    override fun getNetworkInterceptors(): List<Interceptor> {
        return listOf()
    }
}
