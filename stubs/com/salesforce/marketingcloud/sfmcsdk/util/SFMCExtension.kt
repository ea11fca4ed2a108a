package com.salesforce.marketingcloud.sfmcsdk.util

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/** Stand-in for the SDK's conversion helpers between JSON, maps, dates and hashes. */
object SFMCExtension {

    /** ISO-8601 in UTC with milliseconds, e.g. 2024-01-31T12:00:00.000Z. */
    fun Date.asDateString(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

    /** {"a":"1"} becomes [{"key":"a","value":"1"}]. */
    fun Map<String, String>.asKeyValueJsonArray(): JSONArray = JSONArray().also { array ->
        forEach { (key, value) -> array.put(JSONObject().put("key", key).put("value", value)) }
    }

    /** The reverse of asKeyValueJsonArray. */
    fun JSONArray.asStringMap(): Map<String, String> = (0 until length()).associate { index ->
        val entry = getJSONObject(index)
        entry.getString("key") to entry.getString("value")
    }

    fun String.nullIfEmpty(): String? = ifEmpty { null }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    fun String.sdkSha256(): String =
        MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    fun Map<String, Any?>?.toJsonString(): String? = this?.let { JSONObject(it).toString() }

    /** Top-level values of a JSON object; nested objects and arrays stay JSON. */
    fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith { get(it) }

    @JvmName("toMapOf")
    fun toMap(json: JSONObject): Map<String, Any> = json.toMap()
}
