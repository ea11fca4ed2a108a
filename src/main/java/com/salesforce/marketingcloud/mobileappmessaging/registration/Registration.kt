/*
 * Holds one device and app registration. It is built either directly or from a JSONObject. toJson
 * writes it back out with a SHA-256 content hash, and toPayload gives the same JSON without that
 * hash. The hash is computed on first use and cached in _hash. It covers every field except
 * eventId and dateTimeInDevice. So two registrations that differ only in those two values, for
 * example the same device sent again with a new eventId, produce the same hash.
 */
package com.salesforce.marketingcloud.mobileappmessaging.registration

import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.asKeyValueJsonArray
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.asStringMap
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.nullIfEmpty
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.sdkSha256
import org.json.JSONException
import org.json.JSONObject

internal data class Registration constructor(
    internal val eventId: String,
    internal val registrationId: String,
    val deviceId: String,
    val dateTimeInDevice: String,
    val deviceSystemToken: String? = null,
    val pushEnabled: Boolean,
    val deviceTimeZone: String,
    val deviceModel: String? = null,
    val devicePlatform: String,
    val deviceVersion: String? = null,
    val sdkVersion: String? = null,
    val mobileAppId: String,
    val mobileAppName: String? = null,
    val mobileAppVersion: String? = null,
    val locale: String,
    val attributes: Map<String, String>,
    val partyIdentificationNumber: String? = null,
    val partyIdentificationType: String? = null,
    val partyIdentificationName: String? = null
) {

    /**
     * Required keys are read with getString, getBoolean and getJSONArray, which throw
     * JSONException when the key is absent. Optional keys are read with optString, which yields an
     * empty string when the key is absent, and nullIfEmpty is applied to that. The stored hash key
     * is never read, so a parsed registration recomputes its hash.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        json.getString(KEY_EVENT_ID),
        json.getString(KEY_REGISTRATION_ID),
        json.getString(KEY_DEVICE_ID),
        json.getString(KEY_DATE_TIME_IN_DEVICE),
        json.optString(KEY_DEVICE_SYSTEM_TOKEN).nullIfEmpty(),
        json.getBoolean(KEY_PUSH_ENABLED),
        json.getString(KEY_DEVICE_TIME_ZONE),
        json.optString(KEY_DEVICE_MODEL).nullIfEmpty(),
        json.getString(KEY_DEVICE_PLATFORM),
        json.optString(KEY_DEVICE_VERSION).nullIfEmpty(),
        json.optString(KEY_SDK_VERSION).nullIfEmpty(),
        json.getString(KEY_MOBILE_APP_ID),
        json.optString(KEY_MOBILE_APP_NAME).nullIfEmpty(),
        json.optString(KEY_MOBILE_APP_VERSION).nullIfEmpty(),
        json.getString(KEY_LOCALE),
        json.getJSONArray(KEY_ATTRIBUTES).asStringMap(),
        json.optString(KEY_PARTY_IDENTIFICATION_NUMBER).nullIfEmpty(),
        json.optString(KEY_PARTY_IDENTIFICATION_TYPE).nullIfEmpty(),
        json.optString(KEY_PARTY_IDENTIFICATION_NAME).nullIfEmpty()
    )

    /**
     * This field is declared in the class body rather than the primary constructor, so the data
     * class leaves it out of equals, hashCode and copy. A copied instance therefore starts with no
     * cached hash.
     */
    private var _hash: String? = null

    /**
     * The hash is computed on the first call and reused afterwards. This relies on every field
     * being a val, so the hashed content cannot change after construction.
     */
    internal fun getHash(): String = _hash ?: toHash().also { _hash = it }

    /**
     * Builds a JSON object from the content fields and returns the sdkSha256 of its string form.
     * Some nullable fields are put without a null check. With org.json, putting a null value
     * removes the key, so the result matches omitting them.
     */
    private fun Registration.toHash(): String {
        return JSONObject().apply {
            put(KEY_REGISTRATION_ID, registrationId)
            put(KEY_DEVICE_ID, deviceId)
            deviceSystemToken?.let {
                put(KEY_DEVICE_SYSTEM_TOKEN, deviceSystemToken)
            }
            put(KEY_PUSH_ENABLED, pushEnabled)
            put(KEY_DEVICE_TIME_ZONE, deviceTimeZone)
            put(KEY_DEVICE_MODEL, deviceModel)
            put(KEY_DEVICE_PLATFORM, devicePlatform)
            put(KEY_DEVICE_VERSION, deviceVersion)
            put(KEY_MOBILE_APP_ID, mobileAppId)
            put(KEY_MOBILE_APP_NAME, mobileAppName)
            put(KEY_MOBILE_APP_VERSION, mobileAppVersion)
            put(KEY_SDK_VERSION, sdkVersion)
            put(KEY_LOCALE, locale)
            put(KEY_ATTRIBUTES, attributes.asKeyValueJsonArray())
            partyIdentificationNumber?.let {
                put(KEY_PARTY_IDENTIFICATION_NUMBER, partyIdentificationNumber)
            }
            partyIdentificationType?.let {
                put(KEY_PARTY_IDENTIFICATION_TYPE, partyIdentificationType)
            }
            partyIdentificationName?.let {
                put(KEY_PARTY_IDENTIFICATION_NAME, partyIdentificationName)
            }

            // Per-event values are blanked so the hash only changes with the registration content
            put(KEY_HASH, "")
            put(KEY_EVENT_ID, "")
            put(KEY_DATE_TIME_IN_DEVICE, "")
        }.toString().sdkSha256()
    }

    /**
     * Serializes every field, including the per-event ones, and leaves out any optional field that
     * is null. The output feeds back into the JSON constructor. The hash is added last through
     * getHash, which also fills the cache.
     */
    @Throws(JSONException::class)
    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_EVENT_ID, eventId)
            put(KEY_REGISTRATION_ID, registrationId)
            put(KEY_DEVICE_ID, deviceId)
            put(KEY_DATE_TIME_IN_DEVICE, dateTimeInDevice)
            deviceSystemToken?.let {
                put(KEY_DEVICE_SYSTEM_TOKEN, deviceSystemToken)
            }
            put(KEY_PUSH_ENABLED, pushEnabled)
            put(KEY_DEVICE_TIME_ZONE, deviceTimeZone)
            deviceModel?.let {
                put(KEY_DEVICE_MODEL, deviceModel)
            }
            put(KEY_DEVICE_PLATFORM, devicePlatform)
            deviceVersion?.let {
                put(KEY_DEVICE_VERSION, deviceVersion)
            }
            sdkVersion?.let {
                put(KEY_SDK_VERSION, sdkVersion)
            }
            put(KEY_MOBILE_APP_ID, mobileAppId)
            mobileAppName?.let {
                put(KEY_MOBILE_APP_NAME, mobileAppName)
            }
            mobileAppVersion?.let {
                put(KEY_MOBILE_APP_VERSION, mobileAppVersion)
            }
            put(KEY_LOCALE, locale)
            // Attributes are copied with toMap before being converted to a key/value array. The
            // hash in toHash converts the original map directly.
            put(KEY_ATTRIBUTES, attributes.toMap().asKeyValueJsonArray())
            partyIdentificationNumber?.let {
                put(KEY_PARTY_IDENTIFICATION_NUMBER, partyIdentificationNumber)
            }
            partyIdentificationType?.let {
                put(KEY_PARTY_IDENTIFICATION_TYPE, partyIdentificationType)
            }
            partyIdentificationName?.let {
                put(KEY_PARTY_IDENTIFICATION_NAME, partyIdentificationName)
            }
            put(KEY_HASH, getHash())
        }
    }

    /**
     * Starts from toJson and removes the hash key. The hash is still computed and cached as a side
     * effect of calling toJson.
     */
    @Throws(JSONException::class)
    internal fun toPayload(): JSONObject = toJson().apply { remove(KEY_HASH) }

    /**
     * These key names are shared by parsing, hashing and serialization. Renaming one changes the
     * JSON that older stored records are parsed against, and it also changes every hash value.
     */
    companion object {
        const val KEY_EVENT_ID = "eventId"
        const val KEY_REGISTRATION_ID = "registrationId"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_DATE_TIME_IN_DEVICE = "dateTimeInDevice"
        const val KEY_DEVICE_SYSTEM_TOKEN = "deviceSystemToken"
        const val KEY_DEVICE_TIME_ZONE = "deviceTimeZone"
        const val KEY_PUSH_ENABLED = "pushEnabled"
        const val KEY_DEVICE_MODEL = "deviceModel"
        const val KEY_DEVICE_VERSION = "deviceVersion"
        const val KEY_DEVICE_PLATFORM = "devicePlatform"
        const val KEY_SDK_VERSION = "sdkVersion"
        const val KEY_MOBILE_APP_ID = "mobileAppId"
        const val KEY_MOBILE_APP_NAME = "mobileAppName"
        const val KEY_MOBILE_APP_VERSION = "mobileAppVersion"
        const val KEY_LOCALE = "locale"
        const val KEY_ATTRIBUTES = "attributes"
        const val KEY_PARTY_IDENTIFICATION_NUMBER = "partyIdentificationNumber"
        const val KEY_PARTY_IDENTIFICATION_TYPE = "partyIdentificationType"
        const val KEY_PARTY_IDENTIFICATION_NAME = "partyIdentificationName"
        const val KEY_HASH = "hash"
    }
}
