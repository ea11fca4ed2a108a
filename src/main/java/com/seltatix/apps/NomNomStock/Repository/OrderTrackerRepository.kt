/*
 * Fetches the order status and the dispatch status for an order id through a Retrofit
 * OrderTrackerApi. Each call returns the raw Response, so callers check for success and read the
 * body themselves. The base URL is read from a string resource when the repository is constructed,
 * while the API client is created lazily on the first request.
 */
package com.seltatix.apps.NomNomStock.Repository

import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerDispatchResponse
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerStatusResponse
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.OrderTrackerApi
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.RetrofitClasses.RetrofitInstance
import retrofit2.Response

class OrderTrackerRepository {
    private val baseUrl = NomNomApplication.getAppContext().getString(R.string.settings_order_tracking_base_url)

    private val api: OrderTrackerApi by lazy {
        RetrofitInstance.getOloRetrofit(baseUrl)
            .create(OrderTrackerApi::class.java)
    }

    suspend fun getTrackedOrder(orderId: String): Response<OrderTrackerStatusResponse> =
        api.getOrderStatus(orderId)

    suspend fun getTrackerDispatch(orderId: String): Response<OrderTrackerDispatchResponse> =
        api.getDispatchStatus(orderId)
}
