/*
 * Declares the Retrofit endpoints behind the network data source. Retrofit generates each call
 * from its annotations, so paths, header names and body types must match what the service expects.
 */
package com.raltetia.network.api

import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The placement service's endpoints, relative to the base URL the network module is given.
 * Session-bound calls carry the session id in a header; a null id (no session yet) sends none.
 */
interface RoktApi {
    @GET("v1/init")
    suspend fun init(): NetworkInitResponse

    /**
     * Returns a Response rather than the bare body, so an HTTP error status reaches the caller as
     * a value instead of being thrown.
     */
    @POST("v1/experiences/{pageIdentifier}")
    suspend fun experience(
        @Path("pageIdentifier") pageIdentifier: String,
        @Header(SESSION_ID) sessionId: String?,
        @Body layoutRequest: LayoutRequest,
    ): Response<NetworkExperienceResponse>

    @POST("v1/events")
    suspend fun postEvents(@Header(SESSION_ID) sessionId: String?, @Body eventRequests: List<NetworkEventRequest>)

    @POST("v1/diagnostics")
    suspend fun postDiagnostics(@Header(SESSION_ID) sessionId: String?, @Body diagnosticRequest: NetworkDiagnosticRequest)

    @GET
    suspend fun getCustomFont(@Url customFontUrl: String): ResponseBody

    /**
     * A Void body means the download is not read; only the status and headers are available.
     */
    @GET
    suspend fun getRoktIcons(@Url roktIconsUrl: String): Response<Void>

    /**
     * Both path parts fill the URL template in order after the timings prefix.
     */
    @POST("v1/timings/{pageId}/{pageInstanceGuid}")
    suspend fun postTimings(
        @Header(SESSION_ID) sessionId: String?,
        @Path("pageId") pageId: String?,
        @Path("pageInstanceGuid") pageInstanceGuid: String?,
        @Body timingsRequest: TimingsRequest,
    )

    companion object {
        // The header name shared by every session-bound call.
        const val SESSION_ID = "session-id"
    }
}
