package com.salesforce.marketingcloud.mobileappmessaging.analytics

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import org.json.JSONException
import org.json.JSONObject

internal data class EngagementItem(
    val id: Int? = 0,
    val eventType: Type,
    val category: Event.Category? = Event.Category.ENGAGEMENT,
    val timeStamp: Long = System.currentTimeMillis(),
    val status: Int,
    val payload: Map<String, Any?>?,
    val userIdentifier: String? = null
) {

    /**
     * The index, not the name, is written by toJson and read back by fromIndex, so changing an
     * existing index would misread stored items.
     */
    enum class Type(val index: Int) {
        FIRST_APP_OPEN(0),
        APP_OPEN(1),
        RECEIVED(2),
        OPEN(3),
        IMAGE_CLICK(4),
        BUTTON_CLICK(5),
        MAD_EVENT(6);

        override fun toString(): String {
            return name
        }

        companion object {
            /**
             * Returns null for an index no entry has; fromJson then drops the whole item.
             */
            fun fromIndex(index: Int): Type? {
                return entries.firstOrNull { type -> type.index == index }
            }
        }
    }

    /**
     * Null when the payload has no "sessionId" or holds a non-String under it.
     */
    val sessionId
        get() = payload?.get("sessionId") as? String


	/**
	 * Converts this EngagementItem to a JSON string.
	 *
	 * Note: Only String, Int, Long, Boolean, and Double payload values are preserved.
	 * Other types are converted to strings.
	 *
	 * @return JSON string representation, or null if serialization fails.
	 */
	fun toJson(): String? = try {
		JSONObject().apply {
			put("eventType", eventType.index)
			// An empty category reads back in fromJson as ENGAGEMENT, as does an unknown name.
			put("category", category?.name ?: "")
			put("timeStamp", timeStamp)
			put("status", status)
			put("userIdentifier", userIdentifier ?: "")
			// Payload entries are put after the fixed fields, so a payload key such as "status"
			// replaces that field. A null value becomes the string "null".
			payload?.forEach { (key, value) ->
				when(value) {
					is String -> put(key, value)
					is Int -> put(key, value)
					is Long -> put(key, value)
					is Boolean -> put(key, value)
					is Double -> put(key, value)
					else -> put(key, value.toString())
				}
			}
		}.toString()
	} catch(e: JSONException) {
		SdkLogger.MAM.w("EngagementItem") { "Failed to serialize EngagementItem to JSON: ${e.message}" }
		null
	}

	companion object {
		private val RESERVED_KEYS = setOf("id", "eventType", "category", "timeStamp", "status", "userIdentifier")

		/**
		 * Creates an EngagementItem from a JSON string.
		 *
		 * Every non-reserved key becomes a payload entry. String, Int, Long,
		 * Boolean and Double values keep their type; other values are converted to strings.
		 *
		 * @param jsonString JSON string to parse.
		 * @return EngagementItem instance, or null if parsing fails.
		 */
		fun fromJson(jsonString: String?): EngagementItem? {
			if(jsonString.isNullOrBlank()) {
				SdkLogger.MAM.w("EngagementItem") { "Failed to deserialize EngagementItem from JSON: null or empty input" }
				return null
			}

			return try {
				JSONObject(jsonString).let { json ->
					val eventTypeIndex = json.getInt("eventType")
					val eventType = Type.fromIndex(eventTypeIndex)
						?: return null.also { SdkLogger.MAM.w("EngagementItem") { "Invalid eventType index: $eventTypeIndex" } }

					val category = json.optString("category").takeIf { it.isNotEmpty() }
						?.let { runCatching { Event.Category.valueOf(it) }.getOrNull() }
						?: Event.Category.ENGAGEMENT

					// Parse custom payload values (everything that isn't a reserved key)
					val payload = buildMap<String, Any> {
						json.keys().asSequence()
							.filter { it !in RESERVED_KEYS }
							.forEach { key ->
                                try {
                                    // A failing key is logged and skipped; the other payload
                                    // entries are kept.
                                    when (val value = json.get(key)) {
                                        is String -> put(key, json.getString(key))
                                        is Int -> put(key, json.getInt(key))
                                        is Long -> put(key, json.getLong(key))
                                        is Boolean -> put(key, json.getBoolean(key))
                                        is Double -> put(key, json.getDouble(key))
                                        else -> put(key, value.toString())
                                    }
                                } catch (e: Throwable) {
                                    SdkLogger.MAM.w("EngagementItem") { "Failed to extract custom payload for key $key: ${e.message}" }
								}
							}
					}.takeIf { it.isNotEmpty() }

					// toJson never writes "id", so a round-tripped item gets -1. A missing or
					// non-positive timeStamp becomes the current time, and an empty userIdentifier
					// becomes null.
					EngagementItem(
						id = json.optInt("id", -1),
						eventType = eventType,
						category = category,
						timeStamp = json.optLong("timeStamp").takeIf { it > 0 } ?: System.currentTimeMillis(),
						status = json.optInt("status"),
						payload = payload,
						userIdentifier = json.optString("userIdentifier").takeIf { it.isNotEmpty() }
					)
				}
			} catch(e: JSONException) {
				SdkLogger.MAM.w("EngagementItem") { "Failed to deserialize EngagementItem from JSON: ${e.message}" }
				null
			}
		}
	}
}
