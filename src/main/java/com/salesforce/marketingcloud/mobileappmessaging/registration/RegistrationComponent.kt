package com.salesforce.marketingcloud.mobileappmessaging.registration

import androidx.annotation.Keep
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingComponent
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingInitializationStatus
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobHandler
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.IdentityEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.PackageReplacedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.TimezoneChangedEvent
import org.json.JSONObject

/**
 * Manages device registration and lifecycle for mobile app messaging.
 *
 * This component is the main entry point for the messaging SDK's registration
 * system. It coordinates between various subsystems to ensure proper device
 * registration and maintain registration state.
 *
 * Key responsibilities:
 * - Initialize and coordinate RegistrationManager and subsystems
 * - Manage component lifecycle (init and teardown)
 * - Process and coordinate registration jobs
 * - Handle registration-related events
 *
 * @property config Application configuration for SDK behavior
 * @property storageManager Persistent storage management
 * @property sdkComponents SDK infrastructure components
 * @property sdkJobScheduler Handles async operations
 * @property networkManager Handles API communication
 * @see RegistrationManagerImpl for detailed implementation
 */
@Keep
class RegistrationComponent internal constructor(
    config: MobileAppMessagingConfig,
    storageManager: MobileAppMessagingStorageManager,
    private val sdkComponents: SFMCSdkComponents,
    sdkJobScheduler: SdkJobScheduler,
    networkManager: NetworkManager
) : SdkJobHandler(), RegistrationManager, MobileAppMessagingComponent {

    /**
     * Built once per component. init only calls initialize on it, and every public method here
     * delegates to this same instance.
     */
    private val internalManager = RegistrationManagerImpl(
        config,
        storageManager,
        sdkComponents,
        sdkJobScheduler,
        networkManager
    )

    /**
     * Kept in a field so the same instance is passed to subscribe in init and to unsubscribe in
     * tearDown. Every subscribed event is forwarded to the manager unfiltered.
     */
    private val sdkEventCallback = EventCallback<SdkEvent> { event ->
        internalManager.handleSDKEvent(event)
    }

    /** @return "RegistrationComponent" */
    override fun componentName() = "RegistrationComponent"

    /**
     * Generates complete component state for debugging and diagnostics.
     * Delegates to [RegistrationManagerImpl.getRegistrationState] and adds
     * component identification.
     *
     * @return JSON object containing the registration state plus:
     * - component_name: String identifier
     * On failure, an object with component_name and error is returned.
     */
    override fun componentState(): JSONObject {
        // Never throws. If building the state fails, a minimal object with component_name and
        // error is returned, so the result always carries component_name.
        return try {
            internalManager.getRegistrationState().apply {
                // JSONObject.put replaces any component_name key already present in the manager's
                // state.
                put("component_name", componentName())
            }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to generate component state: ${e.message}" }
            JSONObject().apply {
                put("component_name", componentName())
                put("error", "Failed to generate state: ${e.message}")
            }
        }
    }

    /**
     * Gets current device identifier.
     * Delegates to [RegistrationManagerImpl.getDeviceId].
     *
     * @return Current device ID string
     */
    override fun getDeviceId(): String = internalManager.getDeviceId()

    /**
     * Initializes component and sets up event handling.
     *
     * Initialization sequence:
     * 1. Subscribe to required SDK events
     * 2. Initialize internal RegistrationManagerImpl
     * 3. Update initialization status
     *
     * Required event subscriptions:
     * - IdentityEvent: Profile/contact updates
     * - OnApplicationForegroundEvent: App lifecycle
     * - OnApplicationBackgroundEvent: App lifecycle
     * - PushCapabilityEvent: Push settings
     * - PushTokenRefreshedEvent: Token updates
     * - TimezoneChangedEvent: Timezone changes
     * - PackageReplacedEvent: App updates
     *
     * @param statusBuilder Builds initialization status
     */
    override fun init(statusBuilder: MobileAppMessagingInitializationStatus.Builder) {
        SdkLogger.MAM.d(TAG) { "Initializing RegistrationComponent" }

        // Exceptions from both subscribe and initialize are caught below. The component is added
        // to the status only when both finish without throwing.
        try {
            // Register for SDK events needed by registration system
            sdkComponents.eventMessenger.subscribe(
                sdkEventCallback,
                IdentityEvent::class.java,
                OnApplicationForegroundEvent::class.java,
                OnApplicationBackgroundEvent::class.java,
                PushCapabilityEvent::class.java,
                PushTokenRefreshedEvent::class.java,
                TimezoneChangedEvent::class.java,
                PackageReplacedEvent::class.java
            )

            // Initialize the internal manager
            internalManager.initialize()

            SdkLogger.MAM.d(TAG) { "RegistrationComponent initialized successfully" }
            statusBuilder.addInitializedComponent(this)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to initialize RegistrationComponent: ${e.message}" }
            // The failure is recorded on the status builder and not rethrown, so init returns
            // normally to its caller.
            statusBuilder.unrecoverableException(e)
        }
    }

    internal companion object {
        private const val TAG = "RegistrationComponent"
    }

    /**
     * Processes registration-related jobs.
     * Delegates to [RegistrationManagerImpl.sendRegistration].
     *
     * @param sdk SDK instance for API access
     * @param jobConfig Job configuration and parameters
     * @return Job processing result
     */
    override fun processJob(sdk: SFMCSdk, jobConfig: JobConfig) = try {
        SdkLogger.MAM.d(TAG) { "Processing API job: ${jobConfig.jobId}" }
        // Missing extras or a missing key give null, whose toString is "null" and parses as false.
        // Only text equal to "true" in any case enables the override: Boolean true or "TRUE" gives
        // true, while "1" or "yes" gives false.
        val overrideRateLimit = (jobConfig.extras?.get("override_rate_limit")).toString().toBoolean()
        // The flag is inverted: a job without the extra calls sendRegistration(true), and one with
        // override_rate_limit=true calls sendRegistration(false). Its result is the job's result.
        internalManager.sendRegistration(!overrideRateLimit)
    } catch (e: Exception) {
        SdkLogger.MAM.e(TAG, e) { "Error processing API job ${jobConfig.jobId}: error: ${e.message}" }
        // Any exception becomes FAILURE rather than reaching the scheduler.
        JobResult.FAILURE
    }

    /**
     * Registers for registration event notifications.
     * Delegates to [RegistrationManagerImpl.registerForRegistrationEvents].
     *
     * @param listener Callback for registration events
     */
    override fun registerForRegistrationEvents(listener: RegistrationEventListener) {
        internalManager.registerForRegistrationEvents(listener)
    }

    /**
     * Tears down component and cleans up resources.
     *
     * Teardown sequence:
     * 1. Unsubscribe from SDK events
     * 2. Tear down internal RegistrationManagerImpl
     *
     * @param changingApplication True if changing applications
     */
    override fun tearDown(changingApplication: Boolean) {
        // changingApplication is only logged; teardown is the same either way.
        SdkLogger.MAM.d(TAG) { "Tearing down RegistrationComponent. Changing application: $changingApplication" }
        // Unsubscribing first means no further events are forwarded to the manager while or after
        // it tears down.
        sdkComponents.eventMessenger.unsubscribe(sdkEventCallback)
        internalManager.tearDown()
    }

    /**
     * Removes registration event listener.
     * Delegates to [RegistrationManagerImpl.unregisterForRegistrationEvents].
     *
     * @param listener Listener to remove
     */
    override fun unregisterForRegistrationEvents(listener: RegistrationEventListener) {
        internalManager.unregisterForRegistrationEvents(listener)
    }
}
