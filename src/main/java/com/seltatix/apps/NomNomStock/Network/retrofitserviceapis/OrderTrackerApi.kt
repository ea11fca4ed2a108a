/*
 * Polls an order's status and its delivery status by order GUID, both as suspend calls returning a
 * Response.
 */
package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerDispatchResponse
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerStatusResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/*
FEATURE: Order Trackers
 */
interface OrderTrackerApi {

    /**
     * The GUID fills the path segment and is URL-encoded by Retrofit by default.
     */
    @GET("orders/{orderGuid}")
    suspend fun getOrderStatus(@Path("orderGuid") guid : String) : Response<OrderTrackerStatusResponse>

    @GET("orders/{orderGuid}/deliverystatus")
    suspend fun getDispatchStatus(@Path("orderGuid") guid : String) : Response<OrderTrackerDispatchResponse>

}
