package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.api.RoktApi
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.net.SocketTimeoutException
import kotlin.math.pow

/**
 * Every request runs on ioDispatcher, so callers may invoke these suspend functions from any
 * dispatcher.
 */
internal class RoktNetworkDataSourceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val roktApi: RoktApi,
) : RoktNetworkDataSource {

    override suspend fun init(): NetworkInitResponse = withContext(ioDispatcher) {
        retrying {
            roktApi.init()
        }
    }

    override suspend fun getExperience(layoutRequest: LayoutRequest, sessionId: String?): NetworkExperienceResponse {
        return withContext(ioDispatcher) {
            val response = retrying {
                roktApi.experience(layoutRequest.pageIdentifier, sessionId, layoutRequest)
            }
            // A body is returned only on a successful status; a failed status or a null body
            // throws IllegalStateException carrying the HTTP status message.
            response.body()?.takeIf { response.isSuccessful }?.apply {
                // The experience type arrives as a header, so it is copied onto the body for
                // callers that only receive the body.
                experienceTypeHeader = response.headers()[ROKT_EXPERIENCE_TYPE]
            } ?: throw IllegalStateException(response.message())
        }
    }

    /**
     * Unlike init and getExperience, this call is not wrapped in retrying and is sent once.
     */
    override suspend fun postEvents(eventRequests: List<NetworkEventRequest>, sessionId: String?) {
        withContext(ioDispatcher) {
            roktApi.postEvents(sessionId, eventRequests)
        }
    }

    override suspend fun postDiagnostics(diagnosticRequest: NetworkDiagnosticRequest, sessionId: String?) {
        withContext(ioDispatcher) {
            roktApi.postDiagnostics(sessionId, diagnosticRequest)
        }
    }

    override suspend fun getCustomFont(customFontUrl: String): ResponseBody = withContext(ioDispatcher) { roktApi.getCustomFont(customFontUrl) }
    override suspend fun getRoktIcons(roktIconsUrl: String): Response<Void> {
        return withContext(ioDispatcher) { roktApi.getRoktIcons(roktIconsUrl) }
    }
    override suspend fun postTimings(timingsRequest: TimingsRequest, sessionId: String?, pageId: String?, pageInstanceGuid: String?) {
        withContext(ioDispatcher) {
            roktApi.postTimings(sessionId, pageId, pageInstanceGuid, timingsRequest)
        }
    }

    companion object {
        private const val ROKT_EXPERIENCE_TYPE = "rokt-experience-type"
    }
}

internal const val REAL_TIME_EVENTS_VERSION = "1.0"
internal const val HTTP_ERROR_INTERNAL = 500
internal const val HTTP_ERROR_BAD_GATEWAY = 502
internal const val HTTP_ERROR_SERVER_NOT_AVAILABLE = 503

/**
 * Only timeouts and HTTP 500, 502 and 503 are retried; any other HTTP code fails at once.
 */
internal fun isRetirable(throwable: Throwable): Boolean =
    throwable is TimeoutException || throwable is SocketTimeoutException || (
            throwable is HttpException && throwable.code() in arrayOf(
                HTTP_ERROR_INTERNAL,
                HTTP_ERROR_BAD_GATEWAY,
                HTTP_ERROR_SERVER_NOT_AVAILABLE
            )
            )

/**
 * Retries a block of code multiple times.
 * @param fallbackValue: A value to return if the block fails all retries. If null, the exception will be thrown.
 * @param maxAttempts: Maximum number of attempts to execute the block. Defaults to 3. Values below 1 still execute the block once.
 * @param intervalMillis: A function that determines the interval between each retry attempt. Defaults to exponential backoff.
 * @param retryCheck: A function that determines if the block should be retried based on the exception thrown. Defaults to checking for timeouts and server errors (500, 502, 503).
 * @param block: The block of code to execute. This will be retried if it throws an exception.
 * @return The result of the block if successful or the fallback value if all retries fail. If no fallback value is provided and all retries fail, the exception will be thrown.
 */
@Suppress("SwallowedException")
internal suspend fun <T> retrying(
    fallbackValue: T? = null,
    maxAttempts: Int = 3,
    intervalMillis: (Int) -> Long = { (100.0 * 2.0.pow(it - 1)).toLong() },
    retryCheck: (Throwable) -> Boolean = { isRetirable(it) },
    block: suspend () -> T
): T {
    try {
        // The loop runs maxAttempts - 1 times; at 1 or less it is skipped and only the final
        // attempt runs.
        repeat(maxAttempts - 1) { attempt ->
            try {
                return block() // Return immediately on success.
            } catch (e: Exception) {
                // Cancellation and non-retryable errors leave the loop; the latter still reach the
                // outer catch and can yield fallbackValue.
                if (e is CancellationException || !retryCheck(e)) throw e
                // attempt is zero-based, so the default waits are 100 ms, then 200 ms.
                delay(intervalMillis(attempt + 1))
            }
        }
        // Run the last attempt allowing it to throw the exception.
        return block()
    } catch (e: Exception) {
        // Cancellation must propagate rather than be turned into the fallback.
        if (e is CancellationException) throw e
        return fallbackValue ?: throw e
    }
}
