/*
 * Routes the SDK's analytics work to a monthly-active-device billing handler and an engagement
 * analytics recorder, and decides whether analytics run by reading a runtime toggle that falls
 * back to the configured default. `init` subscribes to app foreground/background and push events,
 * always builds the billing handler, and builds the engagement recorder only if analytics are
 * enabled at that moment. Published events fan out to both handlers, and scheduled jobs are routed
 * to them by job id. Events and jobs that arrive before `init` or after `tearDown` find null
 * handlers and are dropped or fail.
 */
package com.salesforce.marketingcloud.mobileappmessaging.analytics

import androidx.annotation.Keep

import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingComponent
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingInitializationStatus
import com.salesforce.marketingcloud.mobileappmessaging.billing.MonthlyActiveDeviceBillingHandler
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobHandler
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.pushmodels.NotificationClickEvent
import com.salesforce.marketingcloud.pushmodels.NotificationEvent
import com.salesforce.marketingcloud.pushmodels.NotificationOpenEvent
import com.salesforce.marketingcloud.pushmodels.PushReceivedEvent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent

import org.json.JSONObject

/**
 * Central hub for Analytics
 *
 * Delegates processing to sub-processors for different analytics types such as billing
 * and engagement analytics.
 *
 * Use the [AnalyticsManager] to access this component's functionality.
 */
@Keep
internal class AnalyticsManagerImpl(
    private val config: MobileAppMessagingConfig,
    private val storageManager: MobileAppMessagingStorageManager,
    private val sdkComponents: SFMCSdkComponents,
    private val networkManager: NetworkManager,
    private val sdkJobScheduler: SdkJobScheduler
) : SdkJobHandler(),
    AnalyticsManager,
    MobileAppMessagingComponent,
    EngagementEventsListener,
    EventCallback<SdkEvent> {

    /**
     * Set in `init` whatever the analytics toggle says. It is null before `init` and after
     * `tearDown`, and while null a "BILLING" job returns FAILURE.
     */
    private var billing: MonthlyActiveDeviceBillingHandler? = null
    /**
     * Created only when analytics are enabled during `init`. Calling `enableAnalytics` later does
     * not create it, so record calls stay no-ops until `init` runs again.
     */
    private var mamEngagementAnalytics: MAMEngagementAnalytics? = null

    /**
     * Checks if analytics are enabled through the [config] or the runtime [sdkComponents.runtimeToggleManager].
     */
    override fun areAnalyticsEnabled(): Boolean = sdkComponents.runtimeToggleManager.isFeatureEnabled(ANALYTICS_RUNTIME_TOGGLE, config.analyticsEnabled)

    override fun componentName(): String = "AnalyticsComponent"

    /**
     * Builds a diagnostic snapshot. Any exception is logged and turned into a null result instead
     * of reaching the caller.
     */
    override fun componentState(): JSONObject? = try {
        val stateJson = JSONObject()
        stateJson.put("analytics_enabled", areAnalyticsEnabled())
        stateJson.put("component_name", componentName())
        stateJson.put("engagement_analytics_initialized", mamEngagementAnalytics != null)
        if (mamEngagementAnalytics != null) {
            // Only APP_OPEN items are counted. The key is present only when the engagement
            // recorder exists.
            val recentEvents = storageManager.engagementItemStorage
                .getAllItemsByItemType(EngagementItem.Type.APP_OPEN)
            stateJson.put("events_count", recentEvents.size)
        }
        stateJson
    } catch (e: Exception) {
        SdkLogger.MAM.e(TAG, e) { "Failed to generate component state: ${e.message}" }
        null
    }

    /**
     * Once the toggle is switched off, `recordEvent` rejects new records right away. An engagement
     * recorder built earlier stays alive and still receives published events and jobs.
     */
    override fun disableAnalytics() {
        SdkLogger.MAM.w(TAG) { "Analytics Runtime Toggle Disabled" }
        sdkComponents.runtimeToggleManager.disableFeature(ANALYTICS_RUNTIME_TOGGLE)
    }

    override fun enableAnalytics() {
        SdkLogger.MAM.w(TAG) { "Analytics Runtime Toggle Enabled" }
        sdkComponents.runtimeToggleManager.enableFeature(ANALYTICS_RUNTIME_TOGGLE)
    }

    /**
     * Subscribing, building billing and the conditional engagement setup happen in one try block.
     * A failure at any step leaves the steps before it done and reports the exception as
     * unrecoverable.
     */
    override fun init(statusBuilder: MobileAppMessagingInitializationStatus.Builder) {
        SdkLogger.MAM.d(TAG) { "Initializing AnalyticsComponent" }
        try {
            // Subscribe to relevant events
            sdkComponents.eventMessenger.subscribe(
                this,
                OnApplicationForegroundEvent::class.java,
                OnApplicationBackgroundEvent::class.java,
                PushReceivedEvent::class.java,
                NotificationClickEvent::class.java,
                NotificationOpenEvent::class.java
            )

            // Initialize billing handler
            billing = MonthlyActiveDeviceBillingHandler(
                config,
                storageManager,
                sdkComponents,
                networkManager,
                sdkJobScheduler
            )

            // The toggle is read only once here, so the state at init time decides whether
            // engagement analytics exist for this component's lifetime.
            if (areAnalyticsEnabled()) {
                // Initialize engagement analytics
                mamEngagementAnalytics = MAMEngagementAnalytics(
                    config,
                    storageManager,
                    sdkComponents,
                    networkManager,
                    sdkJobScheduler
                )
                SdkLogger.MAM.d(TAG) { "MAMEngagementAnalytics initialized successfully" }
            }

            SdkLogger.MAM.d(TAG) { "AnalyticsComponent initialized successfully. Current status: ${areAnalyticsEnabled()}" }

            // Reached only when every step above succeeded. On failure the component is never
            // registered as initialized.
            statusBuilder.addInitializedComponent(this)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to initialize AnalyticsComponent: ${e.message}" }
            statusBuilder.unrecoverableException(e)
        }
    }

    /**
     * Each handler receives every subscribed event type and filters it itself. A null handler
     * skips the event without an error.
     */
    override fun onEventPublished(event: SdkEvent) {
        SdkLogger.MAM.d(TAG) { "Event received: $event." }
        billing?.onEventPublished(event)
        mamEngagementAnalytics?.onEventPublished(event)
    }

    /**
     * Job ids are matched exactly. For example, "ENGAGEMENT" with no engagement recorder and any
     * unknown id both log a warning and return FAILURE instead of throwing.
     */
    override fun processJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult {
        val jobId = jobConfig.jobId
        SdkLogger.MAM.d(TAG) { "Processing job: $jobId" }
        return when (jobId) {
            "BILLING" -> {
                this.billing?.processJob(jobConfig)
                    ?: processJobFail("Cannot process job $jobId (billing unavailable)")
            }

            "ENGAGEMENT" -> {
                this.mamEngagementAnalytics?.processJob(jobConfig)
                    ?: processJobFail("Cannot process job $jobId (engagement analytics unavailable)")
            }

            else -> processJobFail("Unknown $jobId. Cannot process job.")
        }
    }

    /**
     * Like the other record methods, this checks the toggle's current value at call time through
     * `recordEvent`, and also needs the engagement recorder to exist.
     */
    override fun recordAppOpen(event: OnApplicationForegroundEvent) {
        recordEvent("App open") {
            mamEngagementAnalytics?.recordAppOpen(event)
        }
    }

    override fun recordAppOpenFromPush(event: NotificationEvent) {
        recordEvent("App open from push") {
            mamEngagementAnalytics?.recordAppOpenFromPush(event)
        }
    }

    override fun recordPushButtonClick(event: NotificationEvent) {
        recordEvent("Push button click") {
            // The caller must pass a NotificationClickEvent. Any other NotificationEvent subtype
            // fails this cast once analytics are enabled and the recorder exists.
            mamEngagementAnalytics?.recordPushButtonClick(event as NotificationClickEvent)
        }
    }

    override fun recordPushImageClick(event: NotificationEvent) {
        recordEvent("Push image click") {
            mamEngagementAnalytics?.recordPushImageClick(event as NotificationClickEvent)
        }
    }

    override fun recordPushReceived(event: PushReceivedEvent) {
        recordEvent("Push received") {
            mamEngagementAnalytics?.recordPushReceived(event)
        }
    }

    /**
     * Unsubscribing happens first so no further events reach the handlers while they are being
     * cleared. `changingApplication` is only logged.
     */
    override fun tearDown(changingApplication: Boolean) {
        SdkLogger.MAM.d(TAG) { "Tearing down AnalyticsComponent. Changing application: $changingApplication" }
        sdkComponents.eventMessenger.unsubscribe(this)

        billing?.let {
            billing = null
            SdkLogger.MAM.d(TAG) { "BillingHandler torn down" }
        }

        mamEngagementAnalytics?.let {
            mamEngagementAnalytics = null
            SdkLogger.MAM.d(TAG) { "MAMEngagementAnalytics torn down" }
        }
    }

    /**
     * Runs `action` only while the toggle reports analytics enabled. Otherwise it logs a warning
     * naming `eventType` and drops the event.
     */
    private fun recordEvent(eventType: String, action: () -> Unit) {
        if (areAnalyticsEnabled()) {
            action()
        } else {
            SdkLogger.MAM.w(TAG) { "Analytics are disabled. $eventType event not recorded" }
        }
    }

    companion object {
        private const val TAG = "AnalyticsComponentImpl"

        /**
         * Key under which the runtime toggle manager stores the override that `enableAnalytics`
         * and `disableAnalytics` set.
         */
        private const val ANALYTICS_RUNTIME_TOGGLE = "ANALYTICS_RUNTIME_TOGGLE"

        /**
         * Shared failure path for `processJob`. It logs `msg` as a warning and returns FAILURE.
         */
        private fun processJobFail(msg: String): JobResult {
            SdkLogger.MAM.w(TAG) { msg }
            return JobResult.FAILURE
        }
    }
}
