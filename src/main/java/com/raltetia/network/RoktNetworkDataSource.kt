/*
 * Declares the suspending calls to the placement service: init, experience fetch, event,
 * diagnostic and timing posts, and font and icon downloads. Most take a nullable session id, and
 * each must be called from a coroutine.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The calls the SDK makes to the placement service.
 */
interface RoktNetworkDataSource {
    suspend fun init(): NetworkInitResponse
    suspend fun getExperience(layoutRequest: LayoutRequest, sessionId: String?): NetworkExperienceResponse
    suspend fun postEvents(eventRequests: List<NetworkEventRequest>, sessionId: String?)
    suspend fun postDiagnostics(diagnosticRequest: NetworkDiagnosticRequest, sessionId: String?)
    /**
     * Fetches a font from the full URL given and returns the raw body.
     */
    suspend fun getCustomFont(customFontUrl: String): ResponseBody
    /**
     * Returns only the response with no body, so callers can check the status.
     */
    suspend fun getRoktIcons(roktIconsUrl: String): Response<Void>
    /**
     * Timings are keyed by page id and page instance guid as well as the session.
     */
    suspend fun postTimings(timingsRequest: TimingsRequest, sessionId: String?, pageId: String?, pageInstanceGuid: String?)
}
