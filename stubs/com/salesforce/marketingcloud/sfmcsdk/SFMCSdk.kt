package com.salesforce.marketingcloud.sfmcsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessaging
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityManager
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobDispatcher
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventManager
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager
import com.salesforce.marketingcloud.sfmcsdk.components.session.SessionManager
import com.salesforce.marketingcloud.sfmcsdk.components.storage.SfmcSdkStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the SDK's core: configure starts the shared components and the configured
 * modules; once every module is ready, requestSdk callers get the instance on their looper and
 * queued jobs start. It publishes foreground and background events from the app's activities.
 */
class SFMCSdk private constructor(private val components: SFMCSdkComponents) {

    /** The current user identity; edit it to change the profile id or attributes. */
    val identity: Identity
        get() = components.identityManager.identity

    /** Receives the SDK once it is ready. */
    fun interface SFMCSdkReadyListener {
        fun ready(sdk: SFMCSdk)
    }

    companion object {
        private const val TAG = "SFMCSdk"
        private const val MAM_GROUP = "MOBILE_APP_MESSAGING"

        @Volatile
        @JvmStatic
        var initializationState = InitializationState.NOT_INITIALIZED
            private set

        @Volatile
        private var instance: SFMCSdk? = null
        private var shared: Shared? = null
        private val requests = mutableListOf<Pair<Handler, SFMCSdkReadyListener>>()
        private val modules = ConcurrentHashMap<String, com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface>()
        private val lock = Any()

        private class Shared(
            val storage: SfmcSdkStorageManager,
            val identityManager: IdentityManager,
            val messenger: EventManager,
            val executors: SdkExecutors,
            val session: SessionManager,
            val lifecycle: Application.ActivityLifecycleCallbacks?,
            val application: Application?
        )

        /** Starts the SDK once; later calls are ignored until tearDown. */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig) {
            synchronized(lock) {
                if (initializationState == InitializationState.INITIALIZING || initializationState == InitializationState.READY) return
                initializationState = InitializationState.INITIALIZING
            }
            try {
                val app = context.applicationContext
                val registrationIdManager = RegistrationIdManager(app, app.packageName)
                val storage = SfmcSdkStorageManager(app, app.packageName, registrationIdManager)
                storage.init()
                val executors = SdkExecutors()
                val identityManager = IdentityManager(registrationIdManager.registrationId, storage.identityStorageManager, executors)
                identityManager.init()
                val messenger = EventManager()
                val application = app as? Application
                val lifecycle = application?.let { ForegroundTracker().also { tracker -> it.registerActivityLifecycleCallbacks(tracker) } }
                val parts = Shared(storage, identityManager, messenger, executors, SessionManager(), lifecycle, application)
                synchronized(lock) { shared = parts }
                JobDispatcher.getSharedInstance(app)

                var waiting = listOfNotNull(config.pushModuleConfig, config.mamModuleConfig).size
                val moduleReady = {
                    synchronized(lock) {
                        waiting--
                        if (waiting == 0) becomeReady(SFMCSdk(componentsFor(app, parts, "core")))
                    }
                }
                config.pushModuleConfig?.let {
                    MarketingCloudSdk.init(app, it, componentsFor(app, parts, it.applicationId)) { moduleReady() }
                }
                config.mamModuleConfig?.let { mam ->
                    mam.init(app, componentsFor(app, parts, mam.moduleApplicationId)) { module ->
                        modules[MAM_GROUP] = module
                        moduleReady()
                    }
                }
                if (waiting == 0) synchronized(lock) { if (instance == null) becomeReady(SFMCSdk(componentsFor(app, parts, "core"))) }
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "SDK failed to start" }
                initializationState = InitializationState.FAILED
            }
        }

        private fun componentsFor(app: Context, parts: Shared, moduleId: String) = SFMCSdkComponents(
            app, moduleId, parts.storage, parts.identityManager, parts.messenger, parts.executors, parts.session
        )

        private fun becomeReady(sdk: SFMCSdk) {
            instance = sdk
            initializationState = InitializationState.READY
            SdkLogger.Unified.d(TAG) { "SDK ready" }
            JobDispatcher.getSharedInstance(sdk.components.context).start()
            requests.forEach { (handler, listener) -> handler.post { listener.ready(sdk) } }
            requests.clear()
        }

        /** Hands the SDK to listener on the caller's looper (or the main one) once it is ready. */
        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            synchronized(lock) {
                val sdk = instance
                if (sdk != null) handler.post { listener.ready(sdk) } else requests.add(handler to listener)
            }
        }

        /** Publishes events to the modules that subscribed to them; dropped before configure. */
        @JvmStatic
        fun track(vararg events: SdkEvent) {
            val messenger = synchronized(lock) { shared?.messenger }
            messenger?.publish(*events) ?: SdkLogger.Unified.w(TAG) { "SDK not started, events dropped" }
        }

        /** Runs a dispatched job through the module that owns its group. */
        internal fun performJob(jobConfig: JobConfig): JobResult {
            val sdk = instance ?: return JobResult.RETRY
            val module = modules[jobConfig.group] ?: return JobResult.FAILURE
            return module.onPerformJob(sdk, jobConfig)
        }

        /** Stops the modules and forgets this start, so configure can run again. */
        @JvmStatic
        @VisibleForTesting
        fun tearDown() {
            val parts = synchronized(lock) {
                shared.also {
                    shared = null
                    instance = null
                    requests.clear()
                    modules.clear()
                    initializationState = InitializationState.NOT_INITIALIZED
                }
            }
            JobDispatcher.reset()
            MarketingCloudSdk.tearDown()
            MobileAppMessaging.instance?.tearDown()
            parts?.let {
                it.lifecycle?.let { callbacks -> it.application?.unregisterActivityLifecycleCallbacks(callbacks) }
                it.executors.shutdown()
                it.messenger.clear()
                it.storage.tearDown()
            }
        }
    }

    /** Publishes a foreground event when the first activity starts and a background one when the last stops. */
    private class ForegroundTracker : Application.ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) track(OnApplicationForegroundEvent())
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) track(OnApplicationBackgroundEvent())
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
