package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.sfmcsdk.components.messenger.IdentityEvent
import org.json.JSONObject

/** Stand-in for the SDK's DSL marker of the identity editors. */
@DslMarker
annotation class IdentityMarker

/**
 * Stand-in for the SDK's user identity: who the app says the user is. edit builds the changed
 * identity and hands it to the identity manager, which stores it and publishes an IdentityEvent.
 */
class Identity internal constructor(
    val profileId: String?,
    val partyIdentificationName: String?,
    val partyIdentificationNumber: String?,
    val partyIdentificationType: String?,
    val attributes: Map<String, String>,
    val registrationId: String,
    private val componentCallbacks: IdentityManager
) {

    fun edit(block: IdentityEditor.() -> Unit) {
        val builder = Builder(this)
        IdentityEditor(builder).block()
        componentCallbacks.update(builder.build(), true)
    }

    fun toJson(): JSONObject = JSONObject().apply {
        put("registrationId", registrationId)
        put("profileId", profileId)
        put("partyIdentificationName", partyIdentificationName)
        put("partyIdentificationNumber", partyIdentificationNumber)
        put("partyIdentificationType", partyIdentificationType)
        put("attributes", JSONObject(attributes))
    }

    internal fun createIdentityEvent(): IdentityEvent? = IdentityEvent(mapOf("identity" to toJson()))

    override fun toString() = "Identity${toJson()}"

    /** Collects the changes of one edit; a null attribute value removes that attribute. */
    class Builder internal constructor(private val from: Identity) {
        private var _profileId = from.profileId
        private var _partyIdentificationName = from.partyIdentificationName
        private var _partyIdentificationNumber = from.partyIdentificationNumber
        private var _partyIdentificationType = from.partyIdentificationType
        private val _attributes = LinkedHashMap(from.attributes)

        val profileId: String? get() = _profileId
        val partyIdentificationName: String? get() = _partyIdentificationName
        val partyIdentificationNumber: String? get() = _partyIdentificationNumber
        val partyIdentificationType: String? get() = _partyIdentificationType

        fun setProfileId(value: String) { _profileId = value }
        fun setPartyIdentificationName(value: String?) { _partyIdentificationName = value }
        fun setPartyIdentificationNumber(value: String?) { _partyIdentificationNumber = value }
        fun setPartyIdentificationType(value: String?) { _partyIdentificationType = value }

        fun putAttribute(key: String, value: String?) {
            if (value == null) _attributes.remove(key) else _attributes[key] = value
        }

        fun putAllAttributes(from: Map<String, String?>) = from.forEach { (key, value) -> putAttribute(key, value) }

        fun setAttributes(from: Map<String, String?>) {
            _attributes.clear()
            putAllAttributes(from)
        }

        fun clearAttribute(key: String) { _attributes.remove(key) }
        fun clearAttributes(keys: List<String>) = keys.forEach { _attributes.remove(it) }
        fun clearAttributes(vararg keys: String?) = keys.forEach { _attributes.remove(it) }
        fun clearAllAttributes() = _attributes.clear()

        internal fun build() = Identity(
            _profileId,
            _partyIdentificationName,
            _partyIdentificationNumber,
            _partyIdentificationType,
            _attributes.toMap(),
            from.registrationId,
            from.componentCallbacks
        )
    }
}
