package com.salesforce.marketingcloud.mobileappmessaging

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.salesforce.marketingcloud.mobileappmessaging.analytics.AnalyticsManager
import com.salesforce.marketingcloud.mobileappmessaging.analytics.AnalyticsManagerImpl
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobHandler
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobManager
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.registration.RegistrationComponent
import com.salesforce.marketingcloud.mobileappmessaging.registration.RegistrationManager
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import org.json.JSONObject

@Keep
class MobileAppMessaging private constructor(
    private val context: Context,
    private val config: MobileAppMessagingConfig,
    private val sdkComponents: SFMCSdkComponents
) : ModuleInterface {

    companion object {

        private const val TAG = "MobileAppMessaging"


        // Job constants
        const val KEY_EXTRAS_REQUEST_NAME = "request_name"
        /**
         * onPerformJob reads this value as a string and parses it with toBoolean, so only "true",
         * in any case, enables the override.
         */
        const val KEY_EXTRAS_OVERRIDE_RATE_LIMIT = "override_rate_limit"

        @Volatile
        private var isReady = false

        @Volatile
        private var isInitializing = false


        /**
         * Access to the active instance of the MobileAppMessaging module.
         *
         *
         * *If the Mobile App Messaging is not yet initialized the `instance`
         * property will be null.*
         */
        @Volatile
        @get:Keep
        var instance: MobileAppMessaging? = null
            private set

        private val SDK_INIT_LOCK = Object()

        /**
         * Keeps pending SDK requests and allows consistent delivery on the default message thread
         * of the handler used to fulfil requests.
         */
        private val SDK_INSTANCE_REQUESTS = mutableListOf<WhenReadyHandler>()

        /**
         * Listeners that should be notified after initialization has completed.
         * This should generally be left empty as the vast majority of requests will
         * complete without issue.
         */
        private val initializationListeners = mutableListOf<InitializationListener>()

        /**
         * When set to true the [SDK_INSTANCE_REQUESTS] will be queued for fulfillment. Use
         * [.notifyReady] to deliver all queued requests and instruct the SDK to disregard
         * the queue and fulfill requests as they are made. Since requests are queued based on the
         * [.isReady] state it is possible to disable the queing before the
         * [.notifyReady] method is called if the SDK has already determined it
         * can fulfill requests normally.
         */
        @Volatile
        private var queueSdkRequests = true


        /**
         * This method can be used to identify the current version of the SDK predominantly used
         * for reporting and logging.
         *
         * @return The full version string for the SDK, ex. "1.2.3".
         */
        @get:Keep
        val sdkVersionName: String
            get() = "1.0.0"

        internal fun init(
            context: Context,
            config: MobileAppMessagingConfig,
            components: SFMCSdkComponents,
            listener: InitializationListener?
        ) {
            SdkLogger.MAM.d(TAG) { "MobileAppMessaging.init() called with module: ${components.moduleApplicationId}" }
            // Holding SDK_INIT_LOCK here makes the check and the start one atomic step. The init
            // thread also takes this lock in executeInit, so it cannot start work until this block
            // returns.
            synchronized(SDK_INIT_LOCK) {
                if (isAlreadyInitializedOrInitializing()) {
                    handleAlreadyInitialized(listener)
                    return
                }
                startInitialization(context, config, components, listener)
            }
        }

        /**
         * Check if an initialization is in progress.
         *
         * @return true if any part of the initialization method has not completed.
         */
        @JvmStatic
        @Keep
        fun isInitializing() = isInitializing

        /**
         * Check if the MobileAppMessaging is initialized and ready to use.
         *
         * @return true if the initialize method has completed successfully and it is ready for use.
         */
        @Keep
        @JvmStatic
        fun isReady() = isReady

        /**
         * Notify the SDK that it can being processing all SDK requests immediately.
         */
        fun notifyReady() {
            // With no instance the queue is not flushed. Only the flag is dropped, so later
            // requests are delivered directly and requests already queued stay queued.
            queueSdkRequests = false
            instance?.notifySdkRequesters(false)
        }


        /**
         * Request the MobileAppMessaging instance when it is ready.
         * <br></br><br></br>
         * The SDK instance will be passed to the [WhenReadyListener.ready]
         * method and provides direct access to the underlying API for the SFMCSdk module.
         * There is no guarantee if or when the listener will be called. When the
         * [MobileAppMessaging] instance is ready the listener will return immediately on
         * a separate thread and not block the calling thread. If the
         * [MobileAppMessaging] module fails to initialize
         * the listener may not be executed but failures will be logged.
         * <br></br><br></br>
         * If the SDK is being called from the UI thread of an Activity, Fragment, etc it is
         * **highly** recommended that the caller provide a Looper for easier control of the
         * underlying callbacks. This can be done by either creating a new Looper from a
         * HandlerThread or simply using [Looper.getMainLooper] if processing on
         * the UI thread is not an issue.
         * <br></br><br></br>
         *
         * @param listener
         *
         * the [WhenReadyListener] that will provide access to the
         * [MobileAppMessaging] module.
         */
        @Keep
        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) = Companion.requestSdk(null, listener)

        /**
         * Request the MobileAppMessaging instance when it is ready.
         * <br></br><br></br>
         * The SDK instance will be passed to the [WhenReadyListener.ready]
         * method and provides direct access to the underlying API for the SFMCSdk module.
         * There is no guarantee if or when the listener will be called. When the
         * [MobileAppMessaging] instance is ready the listener will return immediately on
         * a separate thread and not block the calling thread. If the
         * [MobileAppMessaging] module fails to initialize
         * the listener may not be executed but failures will be logged.
         * <br></br><br></br>
         * If the SDK is being called from the UI thread of an Activity, Fragment, etc it is
         * **highly** recommended that the caller provide a Looper for easier control of the
         * underlying callbacks. This can be done by either creating a new Looper from a
         * HandlerThread or simply using [Looper.getMainLooper] if processing on
         * the UI thread is not an issue.
         * <br></br><br></br>
         *
         * @param looper
         *
         * the [OS-based logger](Looper) the listener methods will reside on and
         * should be used when processing task-heavy operations.
         *
         * @param listener
         *
         * the [WhenReadyListener] that will provide access to the
         * [SFMCSdk] module.
         */
        @Keep
        @JvmStatic
        fun requestSdk(looper: Looper?, listener: WhenReadyListener) {
            val handler = object : WhenReadyHandler(looper, listener) {
                override fun execute(listener: WhenReadyListener) {
                    instance?.let { instance ->
                        try {
                            listener.ready(instance)
                        } catch (e: Exception) {
                            SdkLogger.MAM.e(TAG, e) { "Error occurred in ${listener.javaClass.name}" }
                        }
                    } ?: SdkLogger.MAM.w(TAG) { "INSTANCE is null when executing listener callback" }
                }
            }
            synchronized(SDK_INSTANCE_REQUESTS) {
                // A READY core SDK is enough to deliver at once, even while this module's instance
                // may still be null. The handler then logs a warning, skips the listener and still
                // marks itself completed, so the request is not retried.
                if (!queueSdkRequests || SFMCSdk.initializationState == InitializationState.READY) {
                    handler.deliverSdk()
                } else {
                    SDK_INSTANCE_REQUESTS.add(handler)
                }
            }
        }

        /**
         * Unregister a [WhenReadyListener] that is registered.
         *
         *
         * If the `listener` is not registered it will be ignored.
         *
         *
         * Unregister a listener may be necessary to ensure the listener is not returned if
         * requested for more than once and to ensure listeners that may have references to
         * Activities, Fragments or other short lived objects are properly unregistered when the
         * caller is being destroyed to prevent leaking memory.
         *
         * @param listener The listener to unregister.
         */
        @JvmStatic
        fun unregisterWhenReadyListener(listener: WhenReadyListener) {
            synchronized(SDK_INSTANCE_REQUESTS) {
                // This matches the listener by identity and only reaches requests still queued. A
                // handler already posted to its Looper still runs.
                SDK_INSTANCE_REQUESTS.removeIf { it.listener === listener }
            }
        }

        private fun startInitialization(
            context: Context,
            config: MobileAppMessagingConfig,
            components: SFMCSdkComponents,
            listener: InitializationListener?
        ) {
            SdkLogger.MAM.d(TAG) { "Starting MobileAppMessaging initialization" }

            // Explicitly set state
            isReady = false
            isInitializing = true
            // Queueing is switched back on so that requests made during this init wait for
            // executeInit to flush them.
            queueSdkRequests = true

            // Only add non-null listeners to avoid unnecessary operations
            if (listener != null) {
                initializationListeners.add(listener)
            }

            // This is our first time through, create a new instance of the MobileAppMessaging module
            val appContext = context.applicationContext
            // The instance is published before the thread starts because executeInit reads it and
            // treats null as a failure.
            instance = MobileAppMessaging(appContext, config, components)

            // Start initialization in a separate thread
            createAndStartInitThread()
        }

        private fun isAlreadyInitializedOrInitializing(): Boolean {
            // Both a flag and a live instance are needed. After a failed init the instance is
            // null, so a later call starts over even if a flag was left set.
            return (isReady || isInitializing) && instance != null
        }

        private fun handleAlreadyInitialized(listener: InitializationListener?) {
            SdkLogger.MAM.d(TAG) {
                "MobileAppMessaging is already ${
                    if (isReady) {
                        "initialized"
                    } else {
                        "initializing"
                    }
                }"
            }

            // If initialization is still running, the listener of this repeated call is neither
            // registered nor called. Only an already-ready module answers it, at once and on the
            // calling thread.
            if (isReady && listener != null) {
                // If already initialized, notify the listener immediately
                val status = MobileAppMessagingInitializationStatus.builder().build()
                listener.complete(status)
            }
        }

        private fun createAndStartInitThread() {
            Thread {
                val name = Thread.currentThread().name
                //give the initialize thread a good identification in case of error
                Thread.currentThread().name = "MobileAppMessaging_init"
                try {
                    SdkLogger.MAM.d(TAG) { "Starting init thread" }
                    executeInit()
                } finally {
                    // The previous thread name is restored even when executeInit throws.
                    Thread.currentThread().name = name
                    SdkLogger.MAM.d(TAG) { "MobileAppMessaging init thread complete" }
                }
            }.start()
        }

        private fun executeInit() {
            SdkLogger.MAM.d(TAG) { "executeInit started" }
            synchronized(SDK_INIT_LOCK) {
                try {
                    instance?.let { mam ->
                        // Call the instance-level initialize method
                        val status = mam.initialize()

                        SdkLogger.MAM.d(TAG) { "MobileAppMessaging init finished with status: $status" }

                        // Update state based on initialization result
                        isReady = status.isUsable
                        isInitializing = false

                        // The queue flag is cleared before the flush. A requestSdk call racing
                        // with this block either lands in the list before the flush or sees the
                        // flag off and delivers directly, so no request is stranded.
                        if (isReady) {
                            SdkLogger.MAM.d(TAG) { "MobileAppMessaging is ready" }
                            // Flush any pending SDK requests
                            queueSdkRequests = false
                            mam.notifySdkRequesters(false)
                            notifyInitializationListeners(status)
                        } else {
                            // On this path queued requests are not cleared and queueSdkRequests
                            // stays true. They wait for a later successful init or notifyReady.
                            instance?.tearDown()
                            // tearDown already nulls the instance through resetState. Either way,
                            // listeners notified below see no instance.
                            instance = null
                            SdkLogger.MAM.e(TAG) { "MobileAppMessaging initialization failed" }
                            // clear instance on failure
                            notifyInitializationListeners(status)
                        }
                    } ?: run {
                        SdkLogger.MAM.e(TAG) { "MobileAppMessaging instance is null during initialization" }
                        isReady = false
                        isInitializing = false
                        // Clear any pending requests
                        synchronized(SDK_INSTANCE_REQUESTS) {
                            SDK_INSTANCE_REQUESTS.clear()
                        }
                        notifyInitializationListeners(createFailureStatus(Exception("MobileAppMessaging instance is null")))
                    }
                } catch (e: Exception) {
                    SdkLogger.MAM.e(TAG, e) { "Error during MobileAppMessaging initialization" }
                    isReady = false
                    isInitializing = false
                    // Clear any pending requests
                    synchronized(SDK_INSTANCE_REQUESTS) {
                        SDK_INSTANCE_REQUESTS.clear()
                    }
                    notifyInitializationListeners(createFailureStatus(e))
                } finally {
                    // notifyAll must run while holding the monitor, which is why it stays inside
                    // the synchronized block. In the finally block it wakes any waiter on every
                    // outcome.
                    SDK_INIT_LOCK.notifyAll()
                }
            }
        }

        private fun notifyInitializationListeners(status: MobileAppMessagingInitializationStatus) {
            synchronized(initializationListeners) {
                // Each listener is isolated, so one throwing does not stop the rest. The clear
                // afterwards means each listener is called at most once.
                initializationListeners.forEach { listener ->
                    try {
                        listener.complete(status)
                    } catch (listenerException: Exception) {
                        SdkLogger.MAM.e(TAG, listenerException) { "Error in initialization listener" }
                    }
                }
                initializationListeners.clear()
            }
        }

        private fun createFailureStatus(exception: Exception): MobileAppMessagingInitializationStatus {
            return MobileAppMessagingInitializationStatus.builder()
                .unrecoverableException(exception)
                .build()
        }
    }

    /**
     * A handler to manage the processing and timing of a [WhenReadyListener] request.
     */
    abstract class WhenReadyHandler(
        looper: Looper?,
        listener: WhenReadyListener
    ) {
        private val looper: Looper? = looper
        val listener: WhenReadyListener
        private val runnable: Runnable
        private val handler: Handler

        @Volatile
        var completed: Boolean = false
            private set

        @Volatile
        private var running: Boolean = false

        abstract fun execute(listener: WhenReadyListener)

        fun deliverSdk() {
            synchronized(this) {
                // running makes posting happen at most once, however often deliverSdk is called,
                // for example from both the flush and a direct call.
                if (completed || running) return
                running = true
                handler.post(runnable)
            }
        }

        init {
            this.listener = listener
            runnable = Runnable {
                // completed is set only after execute returns. execute in requestSdk catches
                // Exception from the listener, so the flag is still set when a listener fails.
                synchronized(this@WhenReadyHandler) {
                    if (!completed) {
                        this@WhenReadyHandler.execute(this@WhenReadyHandler.listener)
                        completed = true
                    }
                }
            }
            // Looper.myLooper() is read at construction, on the thread that called requestSdk.
            // Example: a call from the main thread with a null looper runs the listener on the
            // main thread. A call from a plain thread with no Looper also falls back to the main
            // Looper.
            handler = Handler(this.looper ?: Looper.myLooper() ?: Looper.getMainLooper())
        }
    }

    /**
     * Callback to retrieve the [MobileAppMessaging.instance] when it is ready.
     * <br></br><br></br>
     * The intention of this callback is to encourage the SDK user to not make calls to it unless the SDK
     * has been properly initialized. The inability for the SDK to initialize could be from a crash
     * during initialization or a Google Application Context initialization failure, but
     * in the vast majority of cases it is simply a timing issue where the developer has called the SDK
     * too early.
     */
    fun interface WhenReadyListener {
        fun ready(mamModule: MobileAppMessaging)
    }

    /**
     * Interface definition for the [MobileAppMessaging.init]
     */
    fun interface InitializationListener {
        fun complete(status: MobileAppMessagingInitializationStatus)
    }

    /**
     * The [AnalyticsManager] for the Mobile App Messaging module.
     */
    private var _analyticsManager: AnalyticsManager? = null
    internal lateinit var networkManager: NetworkManager
    private val _moduleComponents = mutableListOf<MobileAppMessagingComponent>()

    private lateinit var storage: MobileAppMessagingStorageManager


    /**
     * This throws until initialize has assigned sdkJobScheduler, instead of the lateinit access
     * error.
     */
    internal val sdkJobManager: SdkJobScheduler
        get() {
            if (!::sdkJobScheduler.isInitialized) {
                throw IllegalStateException("MobileAppMessaging module is not initialized: SdkJobScheduler")
            }
            return sdkJobScheduler
        }

    val analyticsManager: AnalyticsManager
        get() = _analyticsManager ?: throw IllegalStateException(
            "MobileAppMessaging module is not initialized: AnalyticsManager"
        )

    private lateinit var sdkJobScheduler: SdkJobScheduler
    private lateinit var registrationComponent: RegistrationManager

    val registrationManager: RegistrationManager
        get() {
            if (!::registrationComponent.isInitialized) {
                throw IllegalStateException("MobileAppMessaging module is not initialized: RegistrationManager")
            }
            return registrationComponent
        }

    /**
     * This method can be used to identify the current version of the SDK predominantly used
     * for reporting and logging.
     *
     * @return The full version string for the SDK, ex. "1.2.3".
     */
    fun getVersionName() = "1.0.0"

    /**
     * Internal initialization method that performs the actual setup work.
     * This is called from the MobileAppMessaging.init method.
     */
    private fun initialize(): MobileAppMessagingInitializationStatus {
        SdkLogger.MAM.d(TAG) { "Initializing MobileAppMessaging with components for module: ${sdkComponents.moduleApplicationId}" }

        return try {
            val statusBuilder = MobileAppMessagingInitializationStatus.builder()

            // Initialize storage manager
            storage = MobileAppMessagingStorageManager.create(sdkComponents, context)
            statusBuilder.addInitializedComponent("MobileAppMessagingStorageManager")

            // Initialize components
            SdkLogger.MAM.d(TAG) { "Initializing all components" }

            networkManager = sdkComponents.createNetworkManager()

            sdkJobScheduler = SdkJobManager(context)

            val analyticsComponent = AnalyticsManagerImpl(
                config,
                storage,
                sdkComponents,
                networkManager,
                sdkJobScheduler
            )
            _analyticsManager = analyticsComponent

            val registrationComponent =
                RegistrationComponent(config, storage, sdkComponents, sdkJobScheduler, networkManager)
            this.registrationComponent = registrationComponent

            // Add components to the list for lifecycle management
            _moduleComponents.add(analyticsComponent)
            _moduleComponents.add(registrationComponent)
            // This cast holds because sdkJobScheduler was assigned an SdkJobManager above.
            _moduleComponents.add(sdkJobScheduler as SdkJobManager)

            SdkLogger.MAM.d(TAG) { "Initializing ${_moduleComponents.size} moduleComponents" }
            _moduleComponents.forEach { component ->
                SdkLogger.MAM.d(TAG) { "init called for ${component.componentName()}" }
                // A failing component is recorded on the status and the loop continues with the
                // others. It is added as initialized only when its init returns normally.
                try {
                    component.init(statusBuilder)
                    statusBuilder.addInitializedComponent(component)
                } catch (componentException: Exception) {
                    SdkLogger.MAM.e(
                        TAG,
                        componentException
                    ) { "Error initializing component ${component.componentName()}" }
                    statusBuilder.unrecoverableException(componentException)
                }
            }

            val status = statusBuilder.build()

            SdkLogger.MAM.d(TAG) {
                "MobileAppMessaging initialization completed successfully. Status: ${status.status}, Components: ${status.initializedComponents}"
            }

            status

        } catch (exception: Exception) {
            // Handle any initialization failures
            SdkLogger.MAM.e(TAG, exception) { "MobileAppMessaging initialization failed" }

            // Return a failure status
            createFailureStatus(exception)
        }
    }

    /**
     * Delivers buffered requests to the appropriate handlers.
     *
     * @param queueRequests If `false`, delivers all queued requests and clears the queue.
     *                      If `true`, the queued requests are left untouched.
     */
    private fun notifySdkRequesters(queueRequests: Boolean) {
        synchronized(SDK_INSTANCE_REQUESTS) {
            if (!queueRequests) {
                SdkLogger.MAM.d(TAG) { "Delivering queued SDK requests to ${SDK_INSTANCE_REQUESTS.size} listeners" }
                if (SDK_INSTANCE_REQUESTS.isNotEmpty()) {
                    for (request in SDK_INSTANCE_REQUESTS) {
                        request.deliverSdk()
                    }
                    SDK_INSTANCE_REQUESTS.clear()
                }
            }
        }
    }

    /**
     * Handles SDK jobs sent by the job manager to be processed.
     *
     * @param sdk The instance of [SFMCSdk] triggering the job.
     * @param jobConfig The configuration of the job being processed.
     * @return The result of the job processing as [JobResult].
     */
    override fun onPerformJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult {
        SdkLogger.MAM.d(TAG) { "MobileAppMessaging received job: ${jobConfig.jobId} (${jobConfig.tag})" }

        // With no extras or no such key, the value is null and toString gives "null", so
        // requestName becomes "null". Example: an override extra of true gives "true", which
        // parses to true. A missing override extra gives "null", which parses to false.
        val requestName: String =
            jobConfig.extras?.get(KEY_EXTRAS_REQUEST_NAME).toString()
        val overrideBackoff: Boolean =
            jobConfig.extras?.get(KEY_EXTRAS_OVERRIDE_RATE_LIMIT).toString().toBoolean()

        // A throttled request returns RETRY rather than FAILURE, so the job is offered again
        // later.
        if (networkManager.canMakeRequest(overrideBackoff, requestName)) {
            try {
                return when (jobConfig.jobId) {
                    "REGISTRATION" -> {
                        // Both a failed cast and an unset lateinit field throw here and end in the
                        // catch below as FAILURE.
                        val result = (registrationComponent as SdkJobHandler).processJob(sdk, jobConfig)
                        SdkLogger.MAM.d(TAG) { "Registration job completed with result: $result" }
                        result
                    }

                    "BILLING" -> {
                        _analyticsManager?.let {
                            val result = (it as SdkJobHandler).processJob(sdk, jobConfig)
                            result
                        } ?: run {
                            SdkLogger.MAM.e(TAG) { "Billing manager not initialized or not the expected type" }
                            JobResult.FAILURE
                        }
                    }

                    "ENGAGEMENT" -> {
                        _analyticsManager?.let {
                            val result = (it as SdkJobHandler).processJob(sdk, jobConfig)
                            result
                        } ?: run {
                            SdkLogger.MAM.e(TAG) { "Analytics manager not initialized or not the expected type" }
                            JobResult.FAILURE
                        }
                    }

                    else -> {
                        SdkLogger.MAM.w(TAG) { "Unknown job type: ${jobConfig.jobId}" }
                        JobResult.FAILURE
                    }
                }
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "Error processing job ${jobConfig.jobId}: ${e.message}" }
                return JobResult.FAILURE
            }
        } else {
            SdkLogger.MAM.w(TAG) { "$requestName throttled by service protection" }
            return JobResult.RETRY
        }
    }

    @VisibleForTesting
    internal fun getModuleComponents() = _moduleComponents.toMutableList()
    internal fun getComponents() = sdkComponents

    /**
     * @return A [JSONObject] representation of the current state of the MobileAppMessaging
     */
    override fun getState(): JSONObject {
        return try {
            JSONObject().apply {
                put("moduleName", "MobileAppMessaging")
                put("version", getVersionName())
                // These are the companion's module-wide flags, not per-instance state.
                put("isReady", isReady())
                put("isInitializing", isInitializing())
                put("initConfig", config.toString())

                // Add component state information safely
                _moduleComponents.forEach { component ->
                    safelyPutComponentState(this, component)
                }

                // Add storage info
                if (::storage.isInitialized) {
                    put("MobileAppMessagingStorageManager", "Initialized")
                }
            }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Unable to create MobileAppMessaging state JSON" }
            JSONObject().apply {
                put("error", "Failed to create state: ${e.message}")
            }
        }
    }

    private fun safelyPutComponentState(json: JSONObject, component: MobileAppMessagingComponent) {
        try {
            json.put(component.componentName(), component.componentState())
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to create component state for ${component.componentName()}" }
            json.put(component.componentName(), "ERROR: ${e.message}")
        }
    }

    /**
     * Performs cleanup when the MobileAppMessaging is being torn down.
     * This method delegates to [MobileAppMessagingStorageManager.tearDown]
     * or performs similar cleanup logic
     */
    internal fun tearDown() {
        SdkLogger.MAM.d(TAG){ "tearDown() called" }
        try {
            // The loop runs over a copy, so a component that changes _moduleComponents during
            // teardown cannot break the iteration.
            _moduleComponents.toList().forEach { component ->
                try {
                    component.tearDown(false)
                } catch (componentException: Exception) {
                    SdkLogger.MAM.e(TAG, componentException) { "Error tearing down component: ${component.componentName()}" }
                }
            }
            _moduleComponents.clear()
            tearDownStorage()
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error during MobileAppMessaging tearDown" }
        } finally {
            // Companion state is reset even if teardown throws.
            resetState()
        }
    }

    private fun resetState() {
        // This clears the companion instance whichever object it currently points to.
        instance = null
        isReady = false
        isInitializing = false
    }

    private fun tearDownStorage() {
        // Storage is set only once initialize reaches that step, so it is checked before teardown.
        if (::storage.isInitialized) {
            storage.tearDown()
        }
    }
}
