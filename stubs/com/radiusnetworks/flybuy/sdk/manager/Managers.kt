// Stand-in for the pickup SDK's managers (outside code that no registry serves): state is kept
// in memory and every call goes to the server through FlyBuyApi.
package com.radiusnetworks.flybuy.sdk.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.AppResponse
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.order.CreateOrderInfo
import com.radiusnetworks.flybuy.sdk.data.order.OrderEventInfo
import com.radiusnetworks.flybuy.sdk.data.order.toApiCreateOrderData
import com.radiusnetworks.flybuy.sdk.data.order.toApiOrderEvent
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.push.PushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.data.room.domain.open
import com.radiusnetworks.flybuy.sdk.data.site.RemoteSitesDataStore
import com.radiusnetworks.flybuy.sdk.data.site.RemoteSitesRepository
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions

/**
 * The app configuration; listeners get it with the push that asked for it, if any.
 */
class ConfigManager {
    private val live = MutableLiveData<Pair<AppResponse, FlybuyPushData?>>()

    fun addConfigChangeListener(observer: Observer<Pair<AppResponse, FlybuyPushData?>>) {
        live.observeForever(observer)
    }

    fun fetch(callback: ((AppResponse?, SdkError?) -> Unit)?) = fetch(null) { error -> callback?.invoke(live.value?.first, error) }

    internal fun fetch(push: FlybuyPushData?, callback: ((SdkError?) -> Unit)?) {
        executeApi(FlyBuyCore.applicationContext, { FlyBuyApi.getApp() }, { it }, {}) { app, error ->
            if (app != null) live.postValue(app to push)
            callback?.invoke(error)
        }
    }
}

/**
 * Pickup sites, looked up on the server.
 */
class SitesManager {
    private lateinit var remote: RemoteSitesRepository

    internal fun configure(context: Context) {
        remote = RemoteSitesDataStore(context)
    }

    /**
     * The site whose partner identifier (the store number) matches; an error when none does.
     */
    fun fetchByPartnerIdentifier(partnerIdentifier: String, operationalStatus: String?, callback: (Site?, SdkError?) -> Unit) {
        remote.fetch(partnerIdentifier, 1, 1, operationalStatus, true) { sites, error ->
            val site = sites?.sites?.firstOrNull()
            callback(site, error ?: if (site == null) SdkError(404) else null)
        }
    }

    /**
     * Sites inside a region, one page at a time.
     */
    fun fetch(region: CircularRegion, page: Int?, per: Int?, operationalStatus: String? = null, callback: (List<Site>?, SdkError?) -> Unit) {
        remote.fetch(region, page, per, operationalStatus) { sites, error -> callback(sites?.sites, error) }
    }
}

/**
 * The signed-up customer.
 */
class CustomerManager {
    @Volatile
    private var current: Customer? = null

    fun getCurrent(): Customer? = current

    /**
     * Signs the customer up; both consents must be given.
     */
    fun create(
        info: CustomerInfo, termsOfService: Boolean, ageVerification: Boolean, email: String?, password: String?,
        callback: ((Customer?, SdkError?) -> Unit)?
    ) {
        val body = mapOf(
            "name" to info.name, "carType" to info.carType, "carColor" to info.carColor, "licensePlate" to info.licensePlate,
            "phone" to info.phone, "termsOfService" to termsOfService, "ageVerification" to ageVerification, "email" to email
        )
        executeApi(FlyBuyCore.applicationContext, { FlyBuyApi.createCustomer(body) }, { it }, {}) { customer, error ->
            if (customer != null) {
                current = customer
                FlyBuyApi.customerApiToken = customer.apiToken
            }
            callback?.invoke(customer, error)
        }
    }
}

/**
 * The customer's orders.
 */
class OrdersManager {
    private val all = mutableListOf<Order>()
    private val openOrders = MutableLiveData<List<Order>>(emptyList())

    fun addOpenOrdersChangeListener(observer: Observer<List<Order>>) {
        openOrders.observeForever(observer)
    }

    @Synchronized
    fun getOpen(): List<Order> = all.filter { it.open() }

    /**
     * Creates an order at the site with this partner identifier (the store number).
     */
    fun create(sitePartnerIdentifier: String, options: OrderOptions, callback: ((Order?, SdkError?) -> Unit)?) {
        val info = CreateOrderInfo(
            sitePartnerIdentifier, options.customerName, options.customerCarType, options.customerCarColor, null,
            options.customerPhone, options.partnerIdentifier, null, options.pickupWindow, null, options.pickupType, null
        )
        val data = info.toApiCreateOrderData()
        executeApi(FlyBuyCore.applicationContext, { FlyBuyApi.createOrder(data) }, { it }, {}) { order, error ->
            order?.let { keep(it) }
            callback?.invoke(order, error)
        }
    }

    /**
     * Fetches an order by its redemption code.
     */
    fun fetch(redemptionCode: String, callback: ((Order?, SdkError?) -> Unit)?) {
        executeApi(FlyBuyCore.applicationContext, { FlyBuyApi.getOrder(redemptionCode) }, { it }, {}) { order, error ->
            order?.let { keep(it) }
            callback?.invoke(order, error)
        }
    }

    /**
     * Sends an order event.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun event(info: OrderEventInfo, callback: ((SdkError?) -> Unit)? = null) {
        val data = info.toApiOrderEvent()
        executeApi(FlyBuyCore.applicationContext, { FlyBuyApi.orderEvent(data) }, { it }, {}) { _, error -> callback?.invoke(error) }
    }

    internal fun onPush(push: PushData) {
        val id = push.id ?: return
        synchronized(this) {
            val order = all.firstOrNull { it.id == id } ?: return
            keep(Order(order.id, order.redemptionCode, push.orderState ?: order.state, push.customerState ?: order.customerState,
                order.pickupType, order.partnerIdentifier, order.site, order.customer, order.arrivedAt,
                push.locationTrackingEnabled ?: order.locationTrackingEnabled, order.opportunistic))
        }
    }

    @Synchronized
    private fun keep(order: Order) {
        all.removeAll { it.id == order.id }
        all += order
        openOrders.postValue(getOpen())
    }
}
