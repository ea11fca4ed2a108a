/*
 * Keeps this device's registration record in step with the backend, driven by SDK events.
 * handleSDKEvent moves each event onto the disk IO executor, where a handler updates the in-memory
 * fields, rebuilds a Registration, stores it, and usually schedules a registration job only when
 * its hash differs from the last successfully sent hash. The job calls sendRegistration, which
 * reloads the stored registration, checks the hash again, sends it synchronously, and on success
 * records the hash plus logging copies in encrypted preferences before passing the parsed response
 * to listeners. initialize must run before getDeviceId; it seeds identity and push state and
 * always ends by scheduling a rebuild.
 */
package com.salesforce.marketingcloud.mobileappmessaging.registration

import android.os.Build
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessaging
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.http.MAMRequests
import com.salesforce.marketingcloud.mobileappmessaging.http.processCode
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.IdentityEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.PackageReplacedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.TimezoneChangedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.asDateString
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the mutable registration inputs (token, push flag, identity fields, attributes) that every
 * constructRegistration call snapshots; the injected storage, scheduler and network manager carry
 * the store, schedule and send steps.
 */
internal class RegistrationManagerImpl(
    private val config: MobileAppMessagingConfig,
    private val storageManager: MobileAppMessagingStorageManager,
    private val sdkComponents: SFMCSdkComponents,
    private val sdkJobScheduler: SdkJobScheduler,
    private val networkManager: NetworkManager,
) : RegistrationManager {

    /**
     * A copy-on-write list, so notifyRegistrationEventListeners can iterate while listeners are
     * added or removed from other threads without a ConcurrentModificationException.
     */
    private val registrationEventListeners = CopyOnWriteArrayList<RegistrationManager.RegistrationEventListener>()
    /**
     * Declared var because initialize swaps in a whole new filtered map, while
     * parseAndStoreAttributes clears and refills the existing map in place; values here are never
     * blank, since both paths go through filterAttributes.
     */
    private var attributes = ConcurrentHashMap<String, String>()
    /**
     * Computed once on first use, e.g. manufacturer "maker" and model "m1" give "maker m1";
     * Locale.ENGLISH keeps the formatting independent of the device locale.
     */
    private val deviceModel: String by lazy {
        String.format(
            Locale.ENGLISH,
            "%s %s",
            Build.MANUFACTURER,
            Build.MODEL,
        )
    }

    private val deviceVersion: String by lazy {
        // Falls back to a fixed label when the platform reports no release string, so the
        // registration field is never null.
        Build.VERSION.RELEASE ?: "Unknown Release"
    }

    /**
     * Read from the default locale once on first access and reused for the lifetime of this
     * instance.
     */
    private val deviceLocale: String by lazy {
        Locale.getDefault().toString()
    }

    /**
     * Read once on first access and reused for the lifetime of this instance; later registrations
     * reuse the cached id.
     */
    private val deviceTimeZone: String by lazy {
        TimeZone.getDefault().id
    }

    /**
     * Set only in initialize; getDeviceId throws until then, and getRegistrationState's read of it
     * before then ends in its catch branch.
     */
    private lateinit var deviceId: String

    /**
     * These fields are written by the event handlers and by initialize, and read by
     * constructRegistration each time a registration is built.
     */
    private var systemToken: String? = null
    private var partyIdentificationName: String? = null
    private var partyIdentificationType: String? = null
    private var partyIdentificationNumber: String? = null
    private var pushEnabled: Boolean = false

    /**
     * Each call yields a fresh eventId and device timestamp, and uses the SDK registrationId for
     * both registrationId and deviceId; attributes.toMap() copies the map so later edits do not
     * change a built Registration.
     */
    private fun constructRegistration(): Registration {
        return Registration(
            eventId = UUID.randomUUID().toString(),
            registrationId = sdkComponents.registrationId,
            deviceId = sdkComponents.registrationId,
            dateTimeInDevice = Date().asDateString(),
            deviceSystemToken = systemToken,
            pushEnabled = pushEnabled,
            deviceTimeZone = deviceTimeZone,
            deviceModel = deviceModel,
            devicePlatform = PLATFORM,
            deviceVersion = deviceVersion,
            sdkVersion = MobileAppMessaging.sdkVersionName,
            mobileAppId = config.appPackageName,
            mobileAppName = config.appName,
            mobileAppVersion = config.appVersionName,
            locale = deviceLocale,
            attributes = attributes.toMap(),
            partyIdentificationNumber = partyIdentificationNumber,
            partyIdentificationType = partyIdentificationType,
            partyIdentificationName = partyIdentificationName,
        )
    }

    /**
     * Returns a new map that drops null or blank values, e.g. {"a":"1","b":"  "} yields {"a":"1"}
     * and logs "cleared 1 attributes with keys: b".
     */
    private fun filterAttributes(attributes: Map<String, String>): ConcurrentHashMap<String, String> {
        val finalAttributes = ConcurrentHashMap<String, String>()
        val keysToBeRemoved = mutableListOf<String>()

        attributes.forEach { (key, value) ->
            if (value.isNullOrBlank()) {
                keysToBeRemoved.add(key)
            } else {
                finalAttributes[key] = value
            }
        }

        if (keysToBeRemoved.isNotEmpty()) {
            SdkLogger.MAM.d(
                TAG,
            ) { "cleared ${keysToBeRemoved.size} attributes with keys: ${keysToBeRemoved.joinToString(", ")}" }
        }

        SdkLogger.MAM.d(
            TAG,
        ) { "Parsed ${finalAttributes.size} attributes from identity object" }

        return finalAttributes
    }

    /**
     * Called only after a successful send; a null body leaves responseJson null so no listener is
     * called, and a body that is not a JSON object is logged and ends the method before any
     * listener runs.
     */
    private fun notifyRegistrationEventListeners(body: String?) {
        if (registrationEventListeners.isNotEmpty()) {
            SdkLogger.MAM.d(TAG) { "Notifying ${registrationEventListeners.size} registration event listeners" }

            // for SDK success key we have to parse the body to JSON object.
            var responseJson: JSONObject? = null
            body?.let {
                try {
                    responseJson = JSONObject(it)
                } catch (e: JSONException) {
                    SdkLogger.MAM.e(TAG, e) { "Failed to parse registration response as JSON (SDK/server issue): ${e.message}" }
                    // json error hence exit early
                    return
                }
            }

            responseJson?.let { json ->
                registrationEventListeners.forEach { listener ->
                    try {
                        listener.onRegistrationReceived(json)
                    } catch (e: Exception) {
                        // catching customer errors in the callback
                        SdkLogger.MAM.e(TAG, e) { "Error in customer's onRegistrationReceived callback (${listener::class.java.simpleName}): ${e.message}" }
                    }
                }
            }
        } else {
            SdkLogger.MAM.d(TAG) { "no registration event listeners registered skipping notifying registration event" }
        }
    }

    /**
     * Only an "attributes" object inside the identity replaces the stored attributes; when it is
     * absent, the previous attributes stay as they were.
     */
    private fun parseAndStoreAttributes(identity: JSONObject) {
        try {
            val attributesJsonObject = identity.optJSONObject("attributes")
            attributesJsonObject?.let { attrs ->
                val attributesMap = mutableMapOf<String, String>()
                val attributeNamesIterator = attrs.keys()
                while (attributeNamesIterator.hasNext()) {
                    val key = attributeNamesIterator.next()!!
                    // optString turns each value into its string form, with "" for a missing one,
                    // so filterAttributes then drops empty entries.
                    val attrValue = attrs.optString(key, "")
                    attributesMap[key] = attrValue
                }

                val finalAttributes = filterAttributes(attributesMap)

                // Clear then putAll replaces the contents of the shared map rather than the
                // reference, so the map instance held in the field stays the same.
                attributes.clear()
                attributes.putAll(finalAttributes)
            } ?: run {
                SdkLogger.MAM.d(TAG) { "No attributes found in identity object" }
            }
        } catch (e: JSONException) {
            SdkLogger.MAM.e(TAG, e) { "Failed to parse attributes from identity object" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error processing identity attributes" }
        }
    }

    /**
     * True when nothing has been sent successfully yet (no stored hash) or when this
     * registration's hash differs from it; the hash is written only after a successful response in
     * sendRegistration.
     */
    private fun shouldMakeRegistrationCall(registration: Registration): Boolean {
        val lastSuccessfulRegistrationHash = storageManager.encryptedPreferences.getString(KEY_LAST_REGISTRATION_HASH, null)
        SdkLogger.MAM.d(TAG) { "last successful registration hash is $lastSuccessfulRegistrationHash" }
        return lastSuccessfulRegistrationHash == null || registration.getHash() != lastSuccessfulRegistrationHash
    }

    /**
     * sendRegistration always passes rateLimit explicitly (60 when pausing, 0 otherwise); the body
     * is the registration payload serialized to a string.
     */
    private fun toRequest(
        registration: Registration,
        rateLimit: Long = REGISTRATION_RATE_LIMIT,
    ): Request {
        return MAMRequests.REGISTRATION.toRequest(
            config = config,
            requestBody = registration.toPayload().toString(),
            requestName = KEY_REGISTRATION_REQUEST_NAME,
            rateLimit = rateLimit,
        )
    }

    override fun getDeviceId(): String {
        // Guards the lateinit field so callers get a descriptive IllegalStateException instead of
        // the Kotlin uninitialized-property error.
        if (!::deviceId.isInitialized) {
            throw IllegalStateException("MobileAppMessaging module needs to initialize before using getDeviceId.")
        }
        return deviceId
    }

    /**
     * Returns generated registration for current device
     */
    internal val currentRegistration: Registration
        get() = constructRegistration()

    /**
     * Returns the registration kept in storage
     * */
    internal val registrationFromDB: Registration?
        get() = storageManager.registrationStorage.registration

    /**
     * Returns full registration state for debugging
     */
    internal fun getRegistrationState(): JSONObject = try {
        // Builds a fresh registration rather than reading the stored one, so the snapshot shows
        // what would be sent now.
        val currentReg = currentRegistration
        val lastSuccessfulRegistration = storageManager.encryptedPreferences
            .getString(KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_LOGGING_ONLY, null)
            ?.let { JSONObject(it) }
        val lastSuccessfulRegistrationTimestamp = storageManager.encryptedPreferences
            .getLong(KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_TIMESTAMP_LOGGING_ONLY, 0L)

        JSONObject().apply {
            put("current_registration", currentReg.toJson())
            // The logging-only copy written in sendRegistration is parsed back to JSON; the string
            // "null" is put when none exists.
            put("last_successful_registration", lastSuccessfulRegistration ?: "null")
            put(
                "last_successful_timestamp",
                if (lastSuccessfulRegistrationTimestamp > 0) {
                    Date(lastSuccessfulRegistrationTimestamp).asDateString()
                } else {
                    "null"
                },
            )
            put("push_enabled", pushEnabled)
            put("device_id", deviceId)
            put("attributes_count", attributes.size)
            put("listeners_count", registrationEventListeners.size)
        }
    } catch (e: Exception) {
        // Any failure, including a bad stored JSON string or an uninitialized deviceId, yields an
        // object with a single "error" key instead of throwing.
        SdkLogger.MAM.e(TAG, e) { "Failed to generate registration state: ${e.message}" }
        JSONObject().apply {
            put("error", "Failed to generate state: ${e.message}")
        }
    }

    internal fun handleBackgroundEvent(event: OnApplicationBackgroundEvent) {
        try {
            SdkLogger.MAM.d(TAG) { "Handling background event: $event" }
            // Schedules directly without storing a new registration or checking the hash, passing
            // the override_rate_limit flag to the scheduler.
            sdkJobScheduler.scheduleRegistration(mapOf("override_rate_limit" to true))
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling background event: ${e.message}" }
        }
    }

    internal fun handleForegroundEvent(event: OnApplicationForegroundEvent) {
        try {
            SdkLogger.MAM.d(TAG) { "Handling foreground event: $event" }
            // Schedules without a hash check here; the job's own check in sendRegistration cancels
            // the send if nothing changed.
            sdkJobScheduler.scheduleRegistration()
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling foreground event: ${e.message}" }
        }
    }

    internal fun handleIdentityEvent(event: IdentityEvent) {
        try {
            SdkLogger.MAM.d(TAG) { "Handling IdentityEvent: $event" }

            // The cast throws when "identity" is missing or not a JSONObject, and the catch below
            // then leaves all fields unchanged.
            val identity = event.attributes["identity"] as JSONObject
            // org.json optString returns "" for a missing key, so an identity without these keys
            // sets the fields to empty strings, not null.
            partyIdentificationNumber = identity.optString("partyIdentificationNumber")
            partyIdentificationName = identity.optString("partyIdentificationName")
            partyIdentificationType = identity.optString("partyIdentificationType")

            parseAndStoreAttributes(identity)

            val registration = constructRegistration()
            storeAndScheduleRegistration(registration)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling IdentityEvent: ${e.message}" }
        }
    }

    internal fun handlePackageReplacedEvent(event: PackageReplacedEvent) {
        try {
            SdkLogger.MAM.d(TAG) { "Handling package replaced event:$event" }
            val registration = constructRegistration()
            storeAndScheduleRegistration(registration)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling package replaced event: ${e.message}" }
        }
    }

    internal fun handlePushCapabilityChanged(event: PushCapabilityEvent) {
        try {
            SdkLogger.MAM.d(
                TAG,
            ) { "Handling PushCapabilityEvent: isPushEnabled=${event.isPushSdkEnabled} hasSystemPermissions=${event.hasSystemPermissions}" }

            // Push counts as enabled only when both the push SDK flag and the system permission
            // are true, e.g. enabled SDK without permission gives false.
            pushEnabled = event.isPushSdkEnabled && event.hasSystemPermissions
            val registration = constructRegistration()
            storeAndScheduleRegistration(registration)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling PushCapabilityEvent: ${e.message}" }
        }
    }

    internal fun handleSDKEvent(event: SdkEvent) {
        // Every handler runs on the disk IO executor, off the caller's thread, so storage writes
        // and scheduling do not block the sender of the event.
        namedRunnable(sdkComponents.executors.diskIO, "handleSDKEvent_RegistrationManager") {
            when (event) {
                is IdentityEvent -> {
                    handleIdentityEvent(event)
                }

                is OnApplicationForegroundEvent -> {
                    handleForegroundEvent(event)
                }

                is OnApplicationBackgroundEvent -> {
                    handleBackgroundEvent(event)
                }

                is PushCapabilityEvent -> {
                    handlePushCapabilityChanged(event)
                }

                is PushTokenRefreshedEvent -> {
                    handleTokenRefresh(event)
                }

                is TimezoneChangedEvent -> {
                    handleTimezoneChangedEvent(event)
                }

                is PackageReplacedEvent -> {
                    handlePackageReplacedEvent(event)
                }

                else -> {
                    // Event types without a branch are only logged; no registration is built for
                    // them.
                    SdkLogger.MAM.e(TAG) { "Unhandled event $event" }
                }
            }
        }
    }

    internal fun handleTimezoneChangedEvent(event: TimezoneChangedEvent) {
        try {
            SdkLogger.MAM.d(TAG) { "Handling timezone changed event:$event" }
            val registration = constructRegistration()
            storeAndScheduleRegistration(registration)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling timezone changed event: ${e.message}" }
        }
    }

    internal fun handleTokenRefresh(event: PushTokenRefreshedEvent) {
        try {
            // Logs only the first ten characters of the token.
            SdkLogger.MAM.d(TAG) { "Handling PushTokenRefreshedEvent: token=${event.token.take(10)}..." }

            systemToken = event.token
            val registration = constructRegistration()
            storeAndScheduleRegistration(registration)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error handling PushTokenRefreshedEvent: ${e.message}" }
        }
    }

    internal fun initialize() {
        try {
            // If reading registrationId throws here, deviceId stays unset and getDeviceId keeps
            // throwing, though the finally block still schedules a rebuild.
            deviceId = sdkComponents.registrationId

            val identity = sdkComponents.identityManager.identity
            partyIdentificationNumber = identity.partyIdentificationNumber
            partyIdentificationType = identity.partyIdentificationType
            partyIdentificationName = identity.partyIdentificationName
            attributes = filterAttributes(identity.attributes)

            // A stored registration restores pushEnabled and systemToken, which are otherwise set
            // only by later push events, so the rebuild below does not reset them to false and
            // null.
            val existingReg = registrationFromDB
            if (existingReg != null) {
                SdkLogger.MAM.d(TAG) { "Found existing registration with hash : ${existingReg.getHash()}" }
                pushEnabled = existingReg.pushEnabled
                systemToken = existingReg.deviceSystemToken
            } else {
                SdkLogger.MAM.d(TAG) { "No existing registration found" }
            }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error getting registration from storage during initialize: ${e.message}" }
        } finally {
            // Schedule registration update
            namedRunnable(sdkComponents.executors.diskIO, "updateRegistration") {
                val registration = constructRegistration()
                storeAndScheduleRegistration(registration)
            }
        }
    }

    override fun registerForRegistrationEvents(listener: RegistrationManager.RegistrationEventListener) {
        // addIfAbsent keeps each listener at most once, so a duplicate registration does not cause
        // double callbacks.
        val added = registrationEventListeners.addIfAbsent(listener)
        if (added) {
            SdkLogger.MAM.d(
                TAG,
            ) { "Registered registration event listener. Total listeners: ${registrationEventListeners.size}" }
        } else {
            SdkLogger.MAM.d(
                TAG,
            ) { "registration of RegistrationEventListener named ${listener::class.java.simpleName} already registered." }
        }
    }

    /**
     * Loads the stored registration, so it sends whatever the last storeAndScheduleRegistration
     * call wrote, not a freshly built one.
     */
    internal fun sendRegistration(honorPause: Boolean): JobResult {
        if (honorPause) {
            try {
                SdkLogger.MAM.d(TAG) { "honorPause before registration" }
                // Short pause before executing the registration job.
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                SdkLogger.MAM.w(TAG) { "Registration pause was interrupted: ${e.message}" }
                Thread.currentThread().interrupt()
                return JobResult.CANCELLED
            }
        }

        val registration = registrationFromDB

        return if (registration != null) {
            sendRegistration(registration, honorPause)
        } else {
            // With nothing in storage there is nothing to send, so the job is cancelled rather
            // than retried.
            SdkLogger.MAM.d(TAG) { "no registration found in storage, skipping registration job " }
            JobResult.CANCELLED
        }
    }

    /**
     * The registration is always stored, even when unchanged, so storage holds the latest state;
     * only a hash change schedules a job.
     */
    internal fun storeAndScheduleRegistration(registration: Registration) {
        try {
            storageManager.registrationStorage.add(registration)

            if (shouldMakeRegistrationCall(registration)) {
                sdkJobScheduler.scheduleRegistration()
            } else {
                SdkLogger.MAM.d(TAG) { "skipped scheduling Registration as shouldMakeRegistrationCall fail" }
            }
        } catch (e: Exception) {
            // Any storage or scheduling failure is logged and swallowed, so event handlers never
            // see it.
            SdkLogger.MAM.e(TAG, e) { "Failed to store registration: ${e.message}" }
        }
    }

    /**
     * Clears only listeners and attributes; the token, push flag, identity fields and deviceId
     * keep their values.
     */
    internal fun tearDown() {
        val listenersCount = registrationEventListeners.size
        val attributesCount = attributes.size
        registrationEventListeners.clear()
        attributes.clear()
        SdkLogger.MAM.d(
            TAG,
        ) { "Registration manager torn down. Cleared $listenersCount listeners and $attributesCount attributes." }
    }

    override fun unregisterForRegistrationEvents(listener: RegistrationManager.RegistrationEventListener) {
        // Removal uses equals on the listener, so the same instance passed to
        // registerForRegistrationEvents is needed to unregister it.
        val removed = registrationEventListeners.remove(listener)
        if (removed) {
            SdkLogger.MAM.d(
                TAG,
            ) { "Unregistered registration event listener. Total listeners: ${registrationEventListeners.size}" }
        } else {
            SdkLogger.MAM.d(
                TAG,
            ) { "no registration of RegistrationEventListener named ${listener::class.java.simpleName} found" }
        }
    }

    internal fun sendRegistration(registration: Registration, honorPause: Boolean): JobResult {
        // Checked again at send time, since several scheduled jobs may run after one successful
        // send; a job for an already-sent hash returns CANCELLED without a network call.
        if (!shouldMakeRegistrationCall(registration)) {
            SdkLogger.MAM.d(TAG) { "shouldMakeRegistrationCall check failed Skipping registration" }
            return JobResult.CANCELLED
        }
        try {
            SdkLogger.MAM.d(TAG) { "Executing registration job" }

            // The paused path sends with a 60 rate limit and the direct path with 0, e.g.
            // sendRegistration(true) pauses two seconds and then sends with 60.
            val rateLimit = if (honorPause) {
                60L
            } else {
                0L
            }

            val response =
                networkManager.executeSync(
                    toRequest(registration, rateLimit),
                )

            if (response.isSuccessful) {
                // The hash written here is what shouldMakeRegistrationCall compares against;
                // apply() writes asynchronously, and the JSON copy and timestamp are read only by
                // getRegistrationState.
                storageManager.encryptedPreferences.edit()
                    .putString(KEY_LAST_REGISTRATION_HASH, registration.getHash())
                    .putString(
                        KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_LOGGING_ONLY,
                        registration.toJson().toString(),
                    )
                    .putLong(
                        KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_TIMESTAMP_LOGGING_ONLY,
                        System.currentTimeMillis(),
                    ).apply()

                notifyRegistrationEventListeners(response.body)
            } else {
                SdkLogger.MAM.e(TAG) { "Registration response not successful,Response code: ${response.code}" }
            }
            // The response code is mapped to a JobResult by processCode for both success and
            // failure responses.
            return response.processCode()
        } catch (e: Exception) {
            // Any exception, including a network failure or an exception thrown by toRequest, is
            // reported as RETRY.
            SdkLogger.MAM.e(TAG, e) { "Registration job failed will retry: ${e.message}" }
            return JobResult.RETRY
        }
    }

    companion object {
        private const val TAG = "RegistrationManager"
        /**
         * Holds the hash of the last registration the server accepted; absence means every
         * registration counts as new.
         */
        private const val KEY_LAST_REGISTRATION_HASH = "mam_last_registration_hash"
        private const val KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_LOGGING_ONLY =
            "mam_last_successful_registration_sent"
        private const val KEY_LAST_SUCCESSFUL_SENT_REGISTRATION_TIMESTAMP_LOGGING_ONLY =
            "mam_last_successful_registration_timestamp"

        /**
         * Default rate limit for toRequest when no value is passed.
         */
        private const val REGISTRATION_RATE_LIMIT = 60L
        const val KEY_REGISTRATION_REQUEST_NAME = "RegistrationRequest"
        const val PLATFORM = "Android OS"
    }
}
