// Stand-in for the pickup SDK's HTTP client (outside code that no registry serves). It talks to
// whatever base URL configure gives; tests and the start point it at LocalPickupServer.
package com.radiusnetworks.flybuy.api

import com.google.gson.Gson
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.api.model.GetNotifyCampaignsResponse
import com.radiusnetworks.flybuy.api.model.GetNotifySitesResponse
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.api.model.AppResponse
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Blocking calls to the pickup server, one per endpoint the SDK uses.
 */
object FlyBuyApi {
    /** Set by FlyBuyCore.configure. */
    var baseUrl: String = "http://127.0.0.1:0/"
    var appToken: String? = null
    var customerApiToken: String? = null
    var pushToken: String? = null

    private val client = OkHttpClient()
    private val gson = Gson()
    private val json = "application/json".toMediaType()

    fun getApp(): ApiResponse<AppResponse> = get("app", emptyMap())

    fun getNotifyCampaigns(): ApiResponse<GetNotifyCampaignsResponse> = get("notify/campaigns", emptyMap())

    fun getNotifySites(latitude: Double, longitude: Double, radius: Float): ApiResponse<GetNotifySitesResponse> =
        get("notify/sites", mapOf("latitude" to "$latitude", "longitude" to "$longitude", "radius" to "$radius"))

    fun notifyEvent(data: NotifyEventData): ApiResponse<Unit> = post("notify/events", data)

    fun getSites(query: Map<String, String>): ApiResponse<GetSitesResponse> = get("sites", query)

    fun createCustomer(body: Map<String, Any?>): ApiResponse<Customer> = post("customers", body)

    fun createOrder(data: CreateOrderRequestData): ApiResponse<Order> = post("orders", data)

    fun getOrder(redemptionCode: String): ApiResponse<Order> = get("orders", mapOf("redemption_code" to redemptionCode))

    fun orderEvent(data: OrderEventRequestData): ApiResponse<Unit> = post("orders/events", data)

    private inline fun <reified T> get(path: String, query: Map<String, String>): ApiResponse<T> {
        val url = (baseUrl + path).toHttpUrl().newBuilder().apply {
            query.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
        return call(Request.Builder().url(url).get(), T::class.java)
    }

    private inline fun <reified T> post(path: String, body: Any): ApiResponse<T> =
        call(Request.Builder().url(baseUrl + path).post(gson.toJson(body).toRequestBody(json)), T::class.java)

    private fun <T> call(builder: Request.Builder, type: Class<T>): ApiResponse<T> {
        appToken?.let { builder.header("Authorization", "Token $it") }
        customerApiToken?.let { builder.header("X-Customer-Token", it) }
        client.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return when {
                !response.isSuccessful -> ApiErrorResponse(response.code, text)
                text.isEmpty() || type == Unit::class.java -> ApiEmptyResponse()
                else -> ApiSuccessResponse(gson.fromJson(text, type))
            }
        }
    }
}
