package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.storage.IdentityStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable
import org.json.JSONObject

/**
 * An SFMCSdk component that store and keeps track of property information in the form of [Identity]
 *
 * @hide
 */
internal class IdentityManager(
    private val registrationId: String,
    private val identityStorageManager: IdentityStorageManager,
    private val sdkExecutors: SdkExecutors
) : SFMCSdkComponent {
    override fun componentName(): String = COMPONENT_NAME

    /**
     * identity throws IllegalStateException until init() has run, so this call and toString do
     * too.
     */
    override fun componentState() = JSONObject().apply { put("identity", identity.toJson()) }

    private val lock = Any()
    /**
     * Volatile lets reads outside the lock see the latest value written under it.
     */
    @Volatile private var _identity: Identity? = null

    /**
     * returns the current [Identity] represented in the SFMCSdk.
     */
    val identity: Identity
        get() = _identity ?: throw IllegalStateException("init() must be called first")

    override fun init(): ComponentInitStatus {
        synchronized(lock) {
            _identity = identityStorageManager.identity.toModelObject()
        }
        return ComponentInitStatus.Success(componentName())
    }

    override fun tearDown() = Unit

    /**
     * Updates the identity model and asynchronously stores it to the database.
     *
     * @param  identity An [Identity] instance that represents the new user identity collection.
     * @param  shouldTrackEvent A boolean specifying whether or not an identity event should be tracked
     *                         that describes the change in identity state.
     */
    fun update(identity: Identity, shouldTrackEvent: Boolean): Unit = synchronized(lock) {
        _identity = identity
        // The save and event run later on the disk executor. _identity changes at once, so reads
        // can see a value not yet stored.
        namedRunnable(sdkExecutors.diskIO, "UpdateIdentityDb") {
            // The passed identity is captured, so each queued save writes its own snapshot rather
            // than the current one.
            identityStorageManager.saveIdentity(identity.toRecord())
            // The event is tracked only after the save. A null event tracks nothing.
            if (shouldTrackEvent) identity.createIdentityEvent()?.track()
        }
    }

    override fun toString() = identity.toString()

    companion object {
        private const val COMPONENT_NAME = "IdentityManager"
    }

    /**
     * registrationId comes from this manager, not from the stored record.
     */
    private fun IdentityRecord.toModelObject() = Identity(
        profileId = profileId,
        partyIdentificationName = partyIdentificationName,
        partyIdentificationNumber = partyIdentificationNumber,
        partyIdentificationType = partyIdentificationType,
        attributes = attributes,
        registrationId = registrationId,
        componentCallbacks = this@IdentityManager
    )
}
