// Stand-in for the pickup SDK's server (outside service that cannot be had): an in-process HTTP
// server on 127.0.0.1 that serves only the endpoints FlyBuyApi calls, with its state in memory.
package com.radiusnetworks.flybuy.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.radiusnetworks.flybuy.api.model.AppData
import com.radiusnetworks.flybuy.api.model.AppResponse
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.api.model.GetNotifyCampaignsResponse
import com.radiusnetworks.flybuy.api.model.GetNotifySitesResponse
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.api.model.NotifyCampaign
import com.radiusnetworks.flybuy.api.model.NotifyEvent
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.model.NotifyIncluded
import com.radiusnetworks.flybuy.api.model.NotifyInterestArea
import com.radiusnetworks.flybuy.api.model.NotifySite
import com.radiusnetworks.flybuy.sdk.data.common.Pagination
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pickup server: app configuration, notify campaigns and sites, event upload, pickup sites,
 * customers and orders. On [port] (0: a free one), where a pickup base URL setting can point.
 */
class LocalPickupServer @JvmOverloads constructor(
    port: Int = 0,
    @Volatile var app: AppData = AppData(),
    val campaigns: MutableList<NotifyCampaign> = CopyOnWriteArrayList(),
    val interestAreas: MutableList<NotifyInterestArea> = CopyOnWriteArrayList(),
    val notifySites: MutableList<NotifySite> = CopyOnWriteArrayList(),
    val sites: MutableList<Site> = CopyOnWriteArrayList(),
) {
    /** Events uploaded so far, in arrival order. */
    val events: MutableList<NotifyEvent> = CopyOnWriteArrayList()
    val customers: MutableList<Customer> = CopyOnWriteArrayList()
    val orders: MutableList<Order> = CopyOnWriteArrayList()

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Base URL to give FlyBuyCore.configure. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, mapOf("error" to e.toString()))
            }
        }
    }

    fun start(): LocalPickupServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when ("${exchange.requestMethod} $path") {
            "GET app" -> send(exchange, 200, AppResponse(app))
            "GET notify/campaigns" -> send(exchange, 200, GetNotifyCampaignsResponse(0, campaigns, NotifyIncluded(interestAreas)))
            "GET notify/sites" -> send(exchange, 200, GetNotifySitesResponse(notifySites))
            "POST notify/events" -> {
                events += gson.fromJson(body, NotifyEventData::class.java).events
                send(exchange, 204, null)
            }
            "GET sites" -> {
                val match = query["query"]
                val found = sites.filter { site ->
                    (match == null || if (query["match_partner_identifier"] == "true") site.partnerIdentifier == match
                    else site.name.orEmpty().contains(match, true)) &&
                        (query["operational_status"] == null || site.operationalStatus == query["operational_status"])
                }
                send(exchange, 200, GetSitesResponse(found, Pagination(1, 1, found.size)))
            }
            "POST customers" -> {
                val json = gson.fromJson(body, JsonObject::class.java)
                fun text(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString
                if (json.get("termsOfService")?.asBoolean != true || json.get("ageVerification")?.asBoolean != true) {
                    send(exchange, 422, mapOf("error" to "consent required"))
                    return
                }
                val customer = Customer(customers.size + 1, text("name"), text("carType"), text("carColor"),
                    text("licensePlate"), text("phone"), UUID.randomUUID().toString())
                customers += customer
                send(exchange, 201, customer)
            }
            "POST orders" -> {
                val data = gson.fromJson(body, CreateOrderRequestData::class.java)
                val site = sites.firstOrNull { it.partnerIdentifier == data.siteIdentifier }
                if (site == null) {
                    send(exchange, 404, mapOf("error" to "site not found"))
                    return
                }
                val customer = customers.firstOrNull { it.apiToken == data.customerToken }
                    ?: Customer(0, data.customerName, data.carType, data.vehicleColor, data.licensePlate, data.phoneNumber, null)
                val order = Order(orders.size + 1, UUID.randomUUID().toString().take(8).uppercase(), "created", "created",
                    data.pickupType, data.partnerIdentifier, site, customer, null, true, data.opportunistic)
                orders += order
                send(exchange, 201, order)
            }
            "GET orders" -> {
                val order = orders.firstOrNull { it.redemptionCode == query["redemption_code"] }
                if (order == null) send(exchange, 404, mapOf("error" to "order not found")) else send(exchange, 200, order)
            }
            "POST orders/events" -> send(exchange, 204, null)
            else -> send(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    companion object {
        /**
         * A server on [port] with a live pickup site for each store of the local servers' seed,
         * known by the store's number (its extref), where the app hands off the store's orders.
         */
        @JvmStatic
        fun withSitesOf(port: Int, seed: localservers.SeedData): LocalPickupServer {
            val stores = seed.stores()
            val sites = (0 until stores.length()).map { i ->
                val store = stores.getJSONObject(i)
                Site(store.getInt("id"), store.getString("name"), store.getString("extref"),
                    "${store.getString("streetaddress")}, ${store.getString("city")}, ${store.getString("state")} ${store.getString("zip")}",
                    store.getDouble("latitude"), store.getDouble("longitude"), "live", null)
            }
            return LocalPickupServer(port, sites = CopyOnWriteArrayList(sites))
        }
    }
}
