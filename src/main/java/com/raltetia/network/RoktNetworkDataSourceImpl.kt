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

    override suspend fun getExperience(layoutRequest: LayoutRequest, sessionId: String): NetworkExperienceResponse {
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
    override suspend fun postEvents(eventRequests: List<NetworkEventRequest>, sessionId: String) {
        withContext(ioDispatcher) {
            roktApi.postEvents(sessionId, eventRequests)
        }
    }

    override suspend fun postDiagnostics(diagnosticRequest: NetworkDiagnosticRequest, sessionId: String) {
        withContext(ioDispatcher) {
            roktApi.postDiagnostics(sessionId, diagnosticRequest)
        }
    }

    override suspend fun getCustomFont(customFontUrl: String): ResponseBody = withContext(ioDispatcher) { roktApi.getCustomFont(customFontUrl) }
    override suspend fun getRoktIcons(roktIconsUrl: String): Response<Void> {
        return withContext(ioDispatcher) { roktApi.getRoktIcons(roktIconsUrl) }
    }
    override suspend fun postTimings(timingsRequest: TimingsRequest, sessionId: String, pageId: String, pageInstanceGuid: String) {
        withContext(ioDispatcher) {
            roktApi.postTimings(sessionId, pageId, pageInstanceGuid, timingsRequest)
        }
    }

    companion object {
        private const val ROKT_EXPERIENCE_TYPE = "rokt-experience-type"
    }
}
