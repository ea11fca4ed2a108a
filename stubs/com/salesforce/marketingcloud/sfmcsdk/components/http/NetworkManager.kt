package com.salesforce.marketingcloud.sfmcsdk.components.http

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the SDK's network manager: runs a request over HttpURLConnection on the calling
 * thread, and keeps each request name's rate limit (a request sent with rateLimit n blocks its
 * name for n seconds unless the caller overrides it).
 */
class NetworkManager {
    private val blockedUntil = ConcurrentHashMap<String, Long>()

    fun canMakeRequest(overrideRateLimit: Boolean, requestName: String): Boolean =
        overrideRateLimit || System.currentTimeMillis() >= (blockedUntil[requestName] ?: 0L)

    fun executeSync(request: Request): Response {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        connection.requestMethod = request.method
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
        request.requestBody?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        }
        if (request.rateLimit > 0) {
            blockedUntil[request.name] = System.currentTimeMillis() + request.rateLimit * 1000
        }
        val code = connection.responseCode
        val headers = connection.headerFields.filterKeys { it != null }
        StreamingResponse.success(request.name, Response(code, null, headers), connection).use { streaming ->
            val body = streaming.stream()?.bufferedReader()?.readText()
            SdkLogger.Unified.d(TAG) { "${request.name} ${request.method} ${request.url} -> $code" }
            return Response(code, body, headers)
        }
    }

    private companion object {
        const val TAG = "NetworkManager"
        const val TIMEOUT_MS = 30_000
    }
}
