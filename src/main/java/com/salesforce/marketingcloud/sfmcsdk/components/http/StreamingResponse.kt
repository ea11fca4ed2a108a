/*
 * Pairs a named Response with an optional body stream and a cleanup action, so that one close()
 * releases both. The factories build two variants: error carries no stream, while success reads
 * the connection's body.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.http

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * Class that is used to house the response, and optional InputStream.
 */
internal class StreamingResponse(
    val requestName: String,
    val response: Response,
    private val inputStream: InputStream?,
    private val closeAction: (() -> Unit)?
) : Closeable {
    override fun close() {
        try {
            inputStream?.close()
        } catch (ignored: Exception) {
        }

        // This runs in its own try block, so a failure while closing the stream still disconnects
        // the connection.
        try {
            closeAction?.invoke()
        } catch (ignored: Exception) {
        }
    }

    fun stream() = inputStream

    companion object {

        /**
         * With a null connection, close() has nothing to release.
         */
        fun error(requestName: String, response: Response, connection: HttpURLConnection?) =
            StreamingResponse(requestName, response, null) { connection?.disconnect() }

        fun success(requestName: String, response: Response, connection: HttpURLConnection) =
            StreamingResponse(
                requestName,
                response,
                try {
                    connection.inputStream
                } catch (e: IOException) {
                    // Fall back to the error stream when the input stream is unavailable
                    try {
                        connection.errorStream
                    } catch (e: Exception) {
                        // A null stream here makes stream() return null, but close() still
                        // disconnects.
                        null
                    }
                }
            ) { connection.disconnect() }
    }
}
