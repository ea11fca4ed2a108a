/*
 * Serves JSON over the JDK HttpServer on the loopback address with two daemon threads. handle
 * first answers 401 to any request whose Authorization header is not the bearer token, then routes
 * by method and path; a missing or malformed JSON field gives 400 and any other route gives 404.
 * Registrations and contacts keep the last body per deviceId. Engagement flattens each node's
 * items into events tagged with eventType and deviceId, and billing tags each event with deviceId.
 * Inbox messages are shared by all devices. listInbox copies each message with a read flag taken
 * from that device's set, and markRead adds to that set only for a message id the inbox holds.
 */
package com.salesforce.marketingcloud.local

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Local replacement of the messaging server, on 127.0.0.1: it takes the app-messaging module's
 * registrations, engagement and billing events, the push module's device registrations, and
 * serves the inbox with each device's read state. Every call must carry the access token it was
 * made with. State lives in memory for the server's life. Port 0 takes a free port.
 */
class LocalMessagingServer @JvmOverloads constructor(private val accessToken: String, port: Int = 0) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val registrations = ConcurrentHashMap<String, JSONObject>()
    private val contacts = ConcurrentHashMap<String, JSONObject>()
    private val engagementEvents = CopyOnWriteArrayList<JSONObject>()
    private val billingEvents = CopyOnWriteArrayList<JSONObject>()
    private val inbox = CopyOnWriteArrayList<JSONObject>()
    private val readByDevice = ConcurrentHashMap<String, MutableSet<String>>()

    /** Base URL, ending in "/". */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.executor = Executors.newFixedThreadPool(2) { Thread(it, "local_messaging_server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { server.start() }

    override fun close() = server.stop(0)

    /** Adds a message every device's inbox lists, unread until the device marks it read. */
    fun addInboxMessage(id: String, subject: String, message: String, subtitle: String, startDate: Date) {
        inbox.add(JSONObject().apply {
            put("id", id)
            put("subject", subject)
            put("message", message)
            put("subtitle", subtitle)
            put("startDateUtc", isoDate(startDate))
        })
    }

    /** The last app-messaging registration a device sent, or null. */
    fun registration(deviceId: String): JSONObject? = registrations[deviceId]

    /** The last push-module registration a device sent, or null. */
    fun contact(deviceId: String): JSONObject? = contacts[deviceId]

    fun engagementEvents(): List<JSONObject> = engagementEvents.toList()

    fun billingEvents(): List<JSONObject> = billingEvents.toList()

    fun isRead(deviceId: String, messageId: String) = readByDevice[deviceId]?.contains(messageId) == true

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            try {
                if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $accessToken") {
                    return reply(exchange, 401, JSONObject().put("error", "unauthorized"))
                }
                val path = exchange.requestURI.path
                val method = exchange.requestMethod
                when {
                    method == "POST" && path == "$MAM/events/register" -> register(exchange, body(exchange))
                    method == "POST" && path == "$MAM/events/engagement" -> engagement(exchange, body(exchange))
                    method == "POST" && path == "$MAM/events/billing" -> billing(exchange, body(exchange))
                    method == "POST" && path == "/device/v1/registration" -> contact(exchange, body(exchange))
                    method == "GET" && path == "/device/v1/inbox" -> listInbox(exchange)
                    method == "POST" && path == "/device/v1/inbox/read" -> markRead(exchange, body(exchange))
                    else -> reply(exchange, 404, JSONObject().put("error", "no such endpoint"))
                }
            } catch (e: JSONException) {
                reply(exchange, 400, JSONObject().put("error", e.message))
            }
        }
    }

    private fun register(exchange: HttpExchange, body: JSONObject) {
        val deviceId = body.getString("deviceId")
        body.getString("registrationId")
        registrations[deviceId] = body
        reply(exchange, 200, JSONObject().put("deviceId", deviceId).put("status", "registered"))
    }

    private fun engagement(exchange: HttpExchange, body: JSONObject) {
        val nodes = body.getJSONArray("nodes")
        var accepted = 0
        for (n in 0 until nodes.length()) {
            val items = nodes.getJSONObject(n).getJSONArray("items")
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                engagementEvents.add(JSONObject(item.getJSONObject("event").toString()).put("eventType", item.getString("eventType")).put("deviceId", body.opt("deviceId")))
                accepted++
            }
        }
        reply(exchange, 200, JSONObject().put("accepted", accepted))
    }

    private fun billing(exchange: HttpExchange, body: JSONObject) {
        val events = body.getJSONArray("events")
        for (i in 0 until events.length()) billingEvents.add(events.getJSONObject(i).put("deviceId", body.opt("deviceId")))
        reply(exchange, 200, JSONObject().put("accepted", events.length()))
    }

    private fun contact(exchange: HttpExchange, body: JSONObject) {
        val deviceId = body.getString("deviceId")
        contacts[deviceId] = body
        reply(exchange, 200, JSONObject().put("deviceId", deviceId))
    }

    private fun listInbox(exchange: HttpExchange) {
        val deviceId = query(exchange)["deviceId"] ?: return reply(exchange, 400, JSONObject().put("error", "deviceId is required"))
        val read = readByDevice[deviceId] ?: emptySet<String>()
        val messages = JSONArray()
        inbox.forEach { messages.put(JSONObject(it.toString()).put("read", it.getString("id") in read)) }
        reply(exchange, 200, JSONObject().put("messages", messages))
    }

    private fun markRead(exchange: HttpExchange, body: JSONObject) {
        val deviceId = body.getString("deviceId")
        val messageId = body.getString("messageId")
        if (inbox.none { it.getString("id") == messageId }) {
            return reply(exchange, 404, JSONObject().put("error", "no such message"))
        }
        readByDevice.getOrPut(deviceId) { Collections.newSetFromMap(ConcurrentHashMap()) }.add(messageId)
        reply(exchange, 200, JSONObject().put("messageId", messageId).put("read", true))
    }

    private fun body(exchange: HttpExchange) = JSONObject(exchange.requestBody.bufferedReader().readText())

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query?.split("&")?.mapNotNull { part ->
            part.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }?.toMap() ?: emptyMap()

    private fun reply(exchange: HttpExchange, code: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun isoDate(date: Date) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private companion object {
        const val MAM = "/platform/messaging/mobileapp/v1"
    }
}
