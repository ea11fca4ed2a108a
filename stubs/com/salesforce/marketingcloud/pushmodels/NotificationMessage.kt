package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.InvalidJsonException
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.exceptions.UnsupportedWidgetException
import org.json.JSONException
import org.json.JSONObject

/**
 * Stand-in for the push module's parsed marketing push: id and alert are required; context
 * carries the base64 "source:destinations:buId" routing; propertyBag is a JSON object of strings;
 * style, when present, must be one this module shows.
 */
class NotificationMessage private constructor(
    val id: String,
    val alert: String,
    val title: String?,
    val context: String?,
    val messageType: String?,
    val sentTimestamp: Long?,
    val propertyBag: Map<String, String>?,
    val style: String
) {
    var notificationId: Int = 0
        internal set

    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_ID, id)
        put(KEY_ALERT, alert)
        put(KEY_TITLE, title)
        put(KEY_CONTEXT, context)
        put(KEY_MESSAGE_TYPE, messageType)
        put("notificationId", notificationId)
        propertyBag?.let { put(KEY_PROPERTY_BAG, JSONObject(it)) }
    }

    companion object {
        const val KEY_ID = "messageId"
        const val KEY_ALERT = "alert"
        const val KEY_TITLE = "title"
        const val KEY_CONTEXT = "context"
        const val KEY_MESSAGE_TYPE = "messageType"
        const val KEY_SENT_TIME = "sentTime"
        const val KEY_PROPERTY_BAG = "propertyBag"
        const val KEY_STYLE = "style"
        private val STYLES = setOf("basic", "bigText")

        @Throws(InvalidJsonException::class, MissingFieldException::class, UnsupportedWidgetException::class)
        internal fun fromPushData(data: Map<String, String>): NotificationMessage {
            val id = data[KEY_ID]?.takeIf { it.isNotBlank() } ?: throw MissingFieldException("$KEY_ID is required")
            val alert = data[KEY_ALERT]?.takeIf { it.isNotBlank() } ?: throw MissingFieldException("$KEY_ALERT is required")
            val style = data[KEY_STYLE] ?: "basic"
            if (style !in STYLES) throw UnsupportedWidgetException("style $style is not supported")
            val propertyBag = data[KEY_PROPERTY_BAG]?.let { text ->
                try {
                    val json = JSONObject(text)
                    json.keys().asSequence().associateWith { json.getString(it) }
                } catch (e: JSONException) {
                    throw InvalidJsonException("$KEY_PROPERTY_BAG is not a JSON object: ${e.message}")
                }
            }
            return NotificationMessage(
                id, alert, data[KEY_TITLE], data[KEY_CONTEXT], data[KEY_MESSAGE_TYPE],
                data[KEY_SENT_TIME]?.toLongOrNull(), propertyBag, style
            )
        }
    }
}
