/*
 * Drives the placement lifecycle of RoktInternalImplementation: one of the two init overloads
 * builds the ApplicationComponent and pulls every repository, dispatcher and scope out of it, then
 * runs an init job whose completion reports success to the init callback and to pre-registered
 * listeners. Each execute call waits for that job if it is still running, records an execute state
 * bag under a fresh UUID, and collects the experience flow from the layout repository. It then
 * hands each returned plugin to a modal activity or an embedded Widget. Event listeners live in a
 * local map until the SDK is initialised and in ApplicationStateRepository afterwards, and the
 * events flow bridges those listener callbacks into a Kotlin Flow. Environment and framework type
 * must be set before init, because both are read while the components are built.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import androidx.lifecycle.Lifecycle
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.Result
import com.raltetia.core.di.CommonComponent
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.models.ColorMode
import com.raltetia.core.models.InitState
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.DomainMapper
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.RealTimeEventStore
import com.raltetia.data.impl.repository.di.DataComponent
import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.NetworkPluginContainerV2
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.roktsdk.di.application.ApplicationComponent
import com.raltetia.roktsdk.ui.overlay.RoktModalActivity
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Facade over the dependency graph: every lateinit field below is assigned by
 * initialiseDependency, so any member that reads them must be guarded by isInitCalled or
 * isSdkInitialised, or reached only after init.
 */
@Suppress(
    "TooManyFunctions",
    "UndocumentedPublicFunction",
    "UndocumentedPublicProperty",
    "UndocumentedPublicClass",
    "SwallowedException",
    "LongParameterList",
)
public class RoktInternalImplementation {

    /** Observe events from Rokt.
     *
     * This function is the asynchronous flow of messages.
     *
     * @param viewName The custom name for a particular view, if any. Defaults to an empty string.
     * @param isGlobal Defaults to false. If true, this RoktEventListener instance
     * will receive all events regardless of the viewName used
     * @return A flow of RoktEvent objects.
     */
    internal fun events(viewName: String = "", isGlobal: Boolean = false): Flow<RoktEvent> =
        flow {
            // A global listener is registered with no lifecycle, so the application state
            // repository treats it as receiving every event regardless of view name.
            if (isGlobal) {
                // The listener callback is not a suspend function, so events are handed over
                // through a buffered channel with trySend; when the buffer is full the event is
                // dropped rather than blocking the caller.
                val resultChannel = Channel<RoktEvent>(Channel.BUFFERED)

                registerRoktEventListener(
                    object : RoktEventListener {
                        override fun onEvent(event: RoktEvent) {
                            resultChannel.trySend(event)
                        }
                    },
                    viewName,
                )

                // Nothing in this class closes the channel, so this loop, and with it the flow,
                // ends only when the collecting coroutine is cancelled.
                for (value in resultChannel) {
                    emit(value)
                }
            } else {
                // A listener is registered here only when no lifecycle owner is mapped for the
                // view; otherwise the flow completes without emitting anything.
                val lifecycleOwner =
                    applicationStateRepository.getLifecycleOwnerMap(viewName)
                val resultChannel = Channel<RoktEvent>(Channel.BUFFERED)

                if (lifecycleOwner == null) {
                    // Any lifecycle previously stored under this view name in tempLifecycleMap is
                    // passed along with the listener.
                    registerRoktEventListener(
                        object : RoktEventListener {
                            override fun onEvent(event: RoktEvent) {
                                resultChannel.trySend(event)
                            }
                        },
                        viewName,
                        applicationStateRepository.tempLifecycleMap[viewName],
                    )

                    for (value in resultChannel) {
                        emit(value)
                    }
                }
            }
        }

    /**
     * Closes the overlay placements that are currently shown.
     */
    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * Purchase Finalized Event for purchase finalization.
     *
     * @param catalogItemId Catalog Item Id
     * @param status Status of the purchase
     */
    public fun purchaseFinalized(
        placementId: String,
        catalogItemId: String,
        status: Boolean,
    ) {
        // The purchase event is dropped without notice when the SDK is not initialised or the
        // application scope has been cancelled; the post itself runs asynchronously in that scope.
        if (isSdkInitialised && roktCoroutineApplicationScope.isActive) {
            roktCoroutineApplicationScope.launch {
                roktEventRepository.postPurchaseEvent(
                    placementId,
                    catalogItemId,
                    status,
                )
            }
        }
    }

    /**
     * Read only while initializeAppProvider builds DataComponent, so a call to setEnvironment
     * after init does not change the host in use. A null environment, meaning setEnvironment was
     * never called, falls through to the Prod host.
     */
    private val apiBaseUrl: String
        get() =
            when (environment) {
                Rokt.Environment.Stage ->
                    "https://mobile-api.stage.raltetia.com"
                Rokt.Environment.ProdDemo ->
                    "https://mobile-api-demo.raltetia.com"
                Rokt.Environment.Test, Rokt.Environment.TestDcui ->
                    ""
                is Rokt.Environment.Custom ->
                    (environment as Rokt.Environment.Custom).url
                Rokt.Environment.Prod, null ->
                    "https://mobile-api.raltetia.com"
            }

    /**
     * True only when the SDK is initialised and an execute state bag is still stored under this
     * id; the bag's contents are not inspected.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean {
        return isSdkInitialised &&
            applicationStateRepository.getExecuteStateBag(executeId)?.let { true } ?: false
    }

    /**
     * Worked cases: no environment set gives "layouts", TestDcui gives "layouts", and any other
     * environment, including Prod, gives "placements".
     */
    private fun getTestEnvironmentHeader() =
        if (environment != null && environment != Rokt.Environment.TestDcui) "placements" else "layouts"

    /**
     * Holds the coroutine launched by the latest init call; execute joins it so that a call made
     * during initialisation waits instead of failing.
     */
    private var initJob: Job? = null
    internal lateinit var applicationStateRepository: ApplicationStateRepository
    internal lateinit var initRequestHandler: InitRequestHandler
    internal lateinit var roktEventRepository: RoktEventRepository
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver
    internal lateinit var timingsRepository: RoktTimingsRepository
    internal lateinit var ioDispatcher: CoroutineDispatcher
    internal lateinit var mainDispatcher: CoroutineDispatcher
    internal lateinit var realTimeEventStore: RealTimeEventStore
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    /**
     * Listeners registered before initialisation, keyed by their time-stamped view name. Lookups
     * in execute and init use substring matching on these keys, so a key such as "Home-123"
     * matches the view name "Home".
     */
    private val eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()

    /**
     * Checks that the lateinit fields themselves are assigned, so it can be read safely before any
     * init call.
     */
    internal val isInitCalled: Boolean
        get() = ::appComponent.isInitialized && ::roktSdkConfig.isInitialized
    /**
     * Short-circuits on isInitCalled first, because reading roktSdkConfig before assignment would
     * throw.
     */
    internal val isSdkInitialised: Boolean
        get() = isInitCalled && roktSdkConfig.initState == InitState.INITIALZED

    internal lateinit var roktSdkConfig: RoktSdkConfig
    internal lateinit var roktLayoutRepository: RoktLayoutRepository
    internal lateinit var domainMapper: DomainMapper
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope

    private var environment: Rokt.Environment? = null

    /**
     * Defaults to Android until setFrameworkType is called; the value is read once at init for
     * PartnerAppConfig and again on every embedded addViewV2 call.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android

    /**
     * Keeps the legacy SDK in step with this one by mapping each framework type to its legacy
     * counterpart one to one.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
                Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
                Rokt.SdkFrameworkType.Maui -> RoktLegacy.SdkFrameworkType.Maui
            },
        )
    }

    internal fun getEnvironment(): Rokt.Environment? = environment

    /**
     * Test and TestDcui both map to the legacy Test environment; the distinction between them
     * survives only here, through getTestEnvironmentHeader.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment
        RoktLegacy.setEnvironment(
            when (environment) {
                Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
                Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
                Rokt.Environment.Test, Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
                is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
                Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
            },
        )
    }

    /**
     * Assigned only in initializeAppProvider; each init call replaces it with a fresh component
     * graph.
     */
    lateinit var appComponent: ApplicationComponent
        private set

    /**
     * Called only for responses served from cache; it restores the sent event hashes and real-time
     * events saved with the cached view state, when such state exists. It then records a cache-hit
     * diagnostic.
     */
    private suspend fun handleExperienceCache(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
    ) {
        roktLayoutRepository
            .getExperiencesViewState(viewName, attributes, partnerCacheConfig)
            ?.let {
                roktEventRepository.updateSentEventHashes(it.sentEventHashes)
                realTimeEventStore.loadFromCache(it.realTimeEvents)
            }

        // Both meta values go through toString on nullable values, so a missing cache config
        // yields the text "null". For the key list, configured cache attributes {"email"} give
        // "[email]", while an empty configured map falls back to the request's attribute keys.
        roktDiagnosticRepository.postDiagnostics(
            DiagnosticErrorTypeModel.CACHE_HIT,
            "Cache hit for view - $viewName",
            SeverityModel.INFO,
            metaMap =
                mapOf(
                    "cacheDuration" to (partnerCacheConfig?.cacheDurationInSeconds.toString()),
                    "cacheAttributeKeys" to
                        (
                            partnerCacheConfig?.cacheAttributes?.let {
                                if (it.isNotEmpty()) {
                                    it.keys
                                } else {
                                    attributes?.keys
                                }
                            }
                        ).toString(),
                ),
        )
    }

    @Suppress("UnusedParameter")
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null,
    ) {
        // The caller's callback is held weakly, so every later use goes through get() and is
        // skipped if the callback has been collected.
        val currentCallback = callback?.let { WeakReference(it) }
        // Before any init call the dependencies do not exist, so failure is reported straight away
        // through the pre-init listener map and the callback.
        if (isInitCalled) {
            // Page timings are reset before the coroutine starts, so the selection start time
            // reflects the moment execute was called, not the moment the init wait ended.
            timingsRepository.resetPageTimings()
            timingsRepository.setSelectionStartTime()

            roktCoroutineApplicationScope.launch(mainDispatcher) {
                // Waits for a running init job; if init already finished without success, the SDK
                // stays uninitialised and the failure branch below is taken.
                if (!isSdkInitialised && initJob?.isActive == true) {
                    initJob?.join()
                }

                // Apps that initialised with an Application have no current activity, so one is
                // taken from the placeholders' widget contexts when possible.
                if (applicationStateRepository.currentActivity.get() == null) {
                    attemptSetActivityContextFromPlaceholders(placeholders)
                }
                // Both an initialised SDK and a live activity are required; missing either leads
                // to the INIT_FAILED branch.
                if (isSdkInitialised && applicationStateRepository.currentActivity.get() != null) {
                    // The execute state bag is keyed by a random unique id per execute call.
                    val executeId = UUID.randomUUID().toString()

                    applicationStateRepository.addExecuteStateBag(
                        executeId,
                        viewName,
                        attributes ?: mapOf(),
                        currentCallback,
                        placeholders,
                        eventCallback,
                    )

                    // A partner config is built only when at least one display option is set. If
                    // only edgeToEdgeDisplay is given, a null colour mode falls to the else branch
                    // and becomes SYSTEM.
                    val partnerAppConfig = config?.takeIf {
                        it.colorMode != null || it.edgeToEdgeDisplay != null
                    }?.let {
                        PartnerAppConfigMode(
                            colorMode = when (it.colorMode) {
                                RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                                RoktConfig.ColorMode.DARK -> ColorMode.DARK
                                else -> ColorMode.SYSTEM
                            },
                            edgeToEdgeDisplay = it.edgeToEdgeDisplay,
                        )
                    }

                    val partnerCacheConfig = config?.cacheConfig?.let {
                        toPartnerCacheConfig(it)
                    }

                    // The colour mode passed to the request is resolved by the device
                    // configuration provider from the partner preference, which may be null.
                    roktLayoutRepository
                        .getExperience(
                            viewName,
                            attributes,
                            partnerCacheConfig,
                            deviceConfigurationProvider.getColorMode(partnerAppConfig?.colorMode),
                        )
                        .onStart {
                            // onStart runs before the request, so the loading indicator shows even
                            // when the result comes from cache.
                            timingsRepository.setExperiencesRequestStartTime()
                            currentCallback?.get()?.onShouldShowLoadingIndicator()
                            applicationStateRepository.getAllEventListener(viewName)
                                .forEach { it.onEvent(RoktEvent.ShowLoadingIndicator) }
                        }
                        .onEach {
                            // Listeners registered before initialisation are attached to this view
                            timeStampedViewName?.let { name ->
                                eventListeners[name]?.let { listener ->
                                    applicationStateRepository.addEventListener(name, listener)
                                }
                            }
                        }
                        .catch {
                            // catch handles only failures upstream of this point (the request,
                            // onStart, onEach); an exception thrown inside the collect block is
                            // not turned into PlacementFailure here.
                            timingsRepository.setSelectionEndTime()
                            currentCallback?.get()?.onUnload(Rokt.UnloadReasons.UNKNOWN)
                            applicationStateRepository.getAllEventListener(viewName)
                                .forEach { eventListener ->
                                    eventListener.onEvent(RoktEvent.PlacementFailure())
                                }
                        }.collect { experienceResponse ->
                            captureEventTimeStamps(experienceResponse)
                            // The end timestamp is written into the state bag first and then read
                            // back together with the start time, so both signal events below carry
                            // times from the same bag.
                            updateEventEndTimestamp(executeId)
                            val eventStart = applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
                            val eventEnd = applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp

                            currentCallback?.get()?.onShouldHideLoadingIndicator()
                            applicationStateRepository.getAllEventListener(viewName)
                                .forEach { viewListener: RoktEventListener ->
                                    viewListener.onEvent(
                                        RoktEvent.HideLoadingIndicator
                                    )
                                }
                            // Cached responses restore the event state saved with the cached view
                            // before any signal is posted.
                            if (experienceResponse.fromCache) {
                                handleExperienceCache(viewName, attributes, partnerCacheConfig)
                            }
                            // SignalInitialize and SignalLoadStart share the execute start time,
                            // while SignalLoadComplete takes the end time just stamped.
                            roktEventRepository.postEvent(
                                EventTypeModel.SignalInitialize,
                                experienceResponse.sessionId,
                                experienceResponse.pageContext.pageInstanceGuid,
                                experienceResponse.pageContext.token,
                                eventStart
                            )
                            roktEventRepository.postEvent(
                                EventTypeModel.SignalLoadStart,
                                experienceResponse.sessionId,
                                experienceResponse.pageContext.pageInstanceGuid,
                                experienceResponse.pageContext.token,
                                eventStart
                            )
                            roktEventRepository.postEvent(
                                EventTypeModel.SignalLoadComplete,
                                experienceResponse.sessionId,
                                experienceResponse.pageContext.pageInstanceGuid,
                                experienceResponse.pageContext.token,
                                eventEnd
                            )
                            // Partner typefaces replace the font store's map on each execute that
                            // supplies them; calls without fonts leave the previous map in place.
                            fontTypefaces?.let {
                                // The store takes references of nullable typefaces; a reference
                                // of a typeface is one.
                                @Suppress("UNCHECKED_CAST")
                                appComponent.get(FontFamilyStore::class.java).partnerTypefaceMap =
                                    it as Map<String, WeakReference<Typeface?>>
                            }

                            executeUxHelper(
                                PartnerDataInfo(
                                    viewName = viewName,
                                    executeId = executeId,
                                    partnerCacheConfig = partnerCacheConfig,
                                    attributes = attributes.orEmpty(),
                                    timeStampedViewName = timeStampedViewName,
                                ),
                                experienceResponse?.plugins,
                                experienceResponse?.sessionId.orEmpty(),
                                placeholders,
                                partnerAppConfig,
                                currentCallback,
                            )
                        }
                } else {
                    // Timings are posted in a child coroutine, so the unload callback and failure
                    // events below do not wait for the network.
                    timingsRepository.setSelectionEndTime()
                    launch {
                        sendTimings()
                    }
                    // INIT_FAILED is reported even when the SDK is initialised but no activity
                    // could be found.
                    currentCallback?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // Only listeners in the pre-init map are notified, matched by a key that
                    // contains the view name, because listeners held in the repository are not
                    // consulted on this path.
                    eventListeners
                        .filter { it.key.contains(viewName) }
                        .values
                        .forEach { eventListener ->
                            eventListener.onEvent(RoktEvent.PlacementFailure())
                        }

                    roktDiagnosticRepository.postDiagnostics(
                        DiagnosticErrorTypeModel.NOT_INITIALIZED,
                        roktSdkConfig.initState.message,
                        SeverityModel.INFO,
                    )
                }
            }
        } else {
            currentCallback?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners
                .filter { it.key.contains(viewName) }
                .values
                .forEach { eventListener ->
                    eventListener.onEvent(RoktEvent.PlacementFailure())
                }
        }
    }

    /**
     * Closes both the request and selection timing windows, then tags the timings with the
     * session, page id and page instance from the response; a null response leaves those
     * attributes null.
     */
    private fun captureEventTimeStamps(experienceResponse: PartnerExperienceResponse?) {
        timingsRepository.setExperiencesRequestEndTime()
        timingsRepository.setSelectionEndTime()

        timingsRepository.setSessionAttributes(
            experienceResponse?.sessionId,
            experienceResponse?.pageContext?.pageId,
            experienceResponse?.pageContext?.pageInstanceGuid,
        )
    }

    /**
     * Wraps a public callback as a legacy one: load, loading indicator and unload calls go to the
     * public callback, and every other method is delegated to the default callback for the same
     * view. Unload reasons are mapped by enum name, so the two enums must keep matching constant
     * names or valueOf throws.
     */
    private fun convertToLegacyCallback(
        callback: Rokt.RoktCallback,
        viewName: String,
    ): RoktLegacy.RoktLegacyCallback =
        object : RoktLegacy.RoktLegacyCallback by getDefaultLegacyCallback(viewName) {
            override fun onLoad() {
                callback.onLoad()
            }

            override fun onShouldShowLoadingIndicator() {
                callback.onShouldShowLoadingIndicator()
            }

            override fun onShouldHideLoadingIndicator() {
                callback.onShouldHideLoadingIndicator()
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                callback.onUnload(Rokt.UnloadReasons.valueOf(reason.name))
            }
        }

    /**
     * Builds a legacy callback that turns each legacy placement notification into the matching
     * RoktEvent for every listener registered under the view; load and unload have no event
     * counterpart here.
     */
    private fun getDefaultLegacyCallback(viewName: String): RoktLegacy.RoktLegacyCallback {
        return object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() {
                // not used
            }

            override fun onShouldShowLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                // not used
            }

            /**
             * The legacy event handler is wrapped so that a listener receiving
             * FirstPositiveEngagement can respond through it.
             */
            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
            ) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(
                        RoktEvent.FirstPositiveEngagement(
                            id,
                            RoktInternalImplementationGetDefaultLegacyCallbackFirstPositiveEngagement(
                                roktEventHandler,
                            ),
                        ),
                    )
                }
            }

            override fun onPositiveEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onPlacementInteractive(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onPlacementFailure(id: String?) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementFailure(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementClosed(id))
                }
            }

            override fun onOfferEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }
        }
    }

    @Suppress("LongParameterList", "LongMethod")
    private suspend fun executeUxHelper(
        partnerDataInfo: PartnerDataInfo,
        plugins: List<NetworkPluginContainerV2>?,
        sessionId: String,
        placeholders: Map<String, WeakReference<Widget>>?,
        partnerAppConfigMode: PartnerAppConfigMode?,
        callback: WeakReference<Rokt.RoktCallback>? = null,
    ) {
        // Empty or null plugins report NO_WIDGET; the method does not return here, but with no
        // plugins the loop does nothing and the cache step is skipped.
        if (plugins.isNullOrEmpty()) {
            sendTimings()
            callback?.get()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(partnerDataInfo.viewName)
                .forEach {
                    it.onEvent(RoktEvent.PlacementFailure())
                }
        }

        // Becomes true once any plugin is actually shown. With two plugins where one lacks a
        // placeholder and the other is shown, one failure is reported and the response is still
        // cached.
        var layoutCached = false

        plugins?.forEach { wrappedPlugin ->
            val pluginModel = wrappedPlugin.plugin

            // A SignalLoadStart is posted for each plugin before its display preset is checked, so
            // it is sent even for plugins that then fail.
            roktEventRepository.postEvent(
                EventTypeModel.SignalLoadStart,
                sessionId,
                pluginModel.config.instanceGuid,
                pluginModel.config.token,
            )
            when (pluginModel.config.displayPreset) {
                null -> {
                    handlePluginFailure(
                        callback,
                        partnerDataInfo.viewName,
                        pluginModel.id,
                        sessionId,
                        "No valid display preset",
                        Rokt.UnloadReasons.UNKNOWN,
                    )
                }
                // Both overlay presets open RoktModalActivity; the copied partner data marks full
                // screen only for FullScreen, so BottomSheet gets false.
                LayoutDisplayPreset.FullScreen, LayoutDisplayPreset.BottomSheet -> {
                    applicationStateRepository.currentActivity.get()?.let { activity ->
                        RoktModalActivity.startActivity(
                            activity,
                            partnerDataInfo.copy(
                                useFullScreen = pluginModel.config.displayPreset == LayoutDisplayPreset.FullScreen,
                            ),
                            pluginModel.id,
                        )
                        layoutCached = true
                    } ?: handlePluginFailure(
                        callback,
                        partnerDataInfo.viewName,
                        pluginModel.id,
                        sessionId,
                        "No current activity to display Overlay Activity",
                        Rokt.UnloadReasons.UNKNOWN,
                    )
                }
                else -> {
                    // Embedded plugins are matched to the caller's placeholder by
                    // targetElementSelector. A missing key or a widget already collected both lead
                    // to the UNKNOWN_PLACEHOLDER failure.
                    placeholders?.get(pluginModel.targetElementSelector)?.get()
                        ?.let { widget ->
                            widget.addViewV2(
                                partnerDataInfo.viewName,
                                partnerDataInfo.executeId,
                                pluginModel.id,
                                pluginModel.targetElementSelector,
                                partnerDataInfo.attributes,
                                partnerDataInfo.timeStampedViewName,
                                partnerAppConfigMode,
                                partnerDataInfo.partnerCacheConfig,
                                frameworkType,
                            )
                            layoutCached = true
                        }
                        ?: handlePluginFailure(
                            callback,
                            partnerDataInfo.viewName,
                            pluginModel.id,
                            sessionId,
                            "No matching embedded placeholder",
                            Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER,
                        )
                }
            }
        }

        // Nothing is cached when no plugin was shown, so a failed or empty response is not served
        // from cache next time.
        if (!layoutCached) return

        roktLayoutRepository.cacheExperienceResponse(
            partnerDataInfo.viewName,
            partnerDataInfo.attributes,
            partnerDataInfo.partnerCacheConfig,
        )
    }

    /**
     * JvmOverloads generates Java overloads for the defaulted parameters; all arguments are passed
     * through to execute without a time-stamped view name.
     */
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) {
        execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            eventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = config,
        )
    }

    private suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceModel: Result<WrappedPlacementExperienceModel>,
    ) {
        // Callback conversion and the legacy call run on the main dispatcher; each converted
        // callback is kept in legacyCallbacks.
        withContext(mainDispatcher) {
            val inbuiltCallback = convertToLegacyCallback(callback, viewName)
            legacyCallbacks.add(inbuiltCallback)

            RoktLegacy.execute2Step(
                viewName,
                attributes,
                inbuiltCallback,
                placeholders,
                roktEventCallback,
                experienceModel,
            )
        }
    }

    private fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: Result<WrappedPlacementExperienceModel>,
    ) {
        // Callers without a callback still get the default legacy callback, so listeners receive
        // events; either callback is added to legacyCallbacks.
        val roktCallback = callback?.let {
            convertToLegacyCallback(
                it,
                viewName,
            ).also {
                legacyCallbacks.add(it)
            }
        } ?: getDefaultLegacyCallback(viewName).also {
            legacyCallbacks.add(it)
        }
        RoktLegacy.execute(
            viewName,
            attributes,
            roktCallback,
            placeholders,
            experienceModel,
        )
    }

    /**
     * Timings are posted on a best-effort basis: runCatching captures any exception from
     * postTimings and the result is discarded.
     */
    @Suppress("FunctionMaxLength")
    private suspend fun sendTimings() {
        // A failure while posting the timings is ignored
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.postTimings()
        }
    }

    /**
     * Shared failure path for a single plugin: it posts timings, unloads the callback with the
     * given reason, sends PlacementFailure carrying the plugin id to view listeners, and records
     * an EXECUTE diagnostic whose message is the callStack text.
     */
    private suspend fun handlePluginFailure(
        callback: WeakReference<Rokt.RoktCallback>?,
        viewName: String,
        pluginId: String?,
        sessionId: String?,
        callStack: String,
        unloadReasons: Rokt.UnloadReasons,
    ) {
        sendTimings()
        callback?.get()?.onUnload(unloadReasons)
        applicationStateRepository
            .getAllEventListener(viewName)
            .forEach {
                it.onEvent(RoktEvent.PlacementFailure(pluginId))
            }
        roktDiagnosticRepository.postDiagnostics(
            errorType = DiagnosticErrorTypeModel.EXECUTE,
            message = callStack,
            sessionId = sessionId,
        )
    }

    /**
     * Takes the first placeholder whose widget is still alive and whose context is an Activity, in
     * the map's iteration order; if none qualifies, the current activity is left unchanged.
     */
    private fun attemptSetActivityContextFromPlaceholders(placeholders: Map<String, WeakReference<Widget>>?) {
        placeholders?.values
            ?.map {
                it.get()?.context
            }
            ?.filterIsInstance<Activity>()
            ?.firstOrNull()
            ?.let {
                applicationStateRepository.currentActivity = WeakReference(it)
            }
    }

    /**
     * Activity-based init: the two optional version fields are sent as null, and the activity
     * becomes the current activity once the init job has been launched.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null,
    ) {
        // Must run first, because it assigns timingsRepository, the scope and the other lateinit
        // fields used in the lines after it.
        initializeAppProvider(
            activity.application,
            PartnerAppConfig(
                activity.application.packageName,
                appVersion,
                roktTagId,
                frameworkType.getFrameworkTypeString(),
                null,
                null,
                RoktBuildConfig.versionRelease,
                "4.11.3",
                "2.2",
                RoktBuildConfig.deviceName,
            ),
            fontFilePathMap,
        )
        timingsRepository.setInitStartTime()

        // The legacy SDK is initialised for each value emitted by the init request flow, on the
        // main dispatcher.
        initJob =
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                initRequestHandler.init(fontPostScriptNames, fontFilePathMap)
                    .collect {
                        RoktLegacy.init(roktTagId, appVersion, activity)
                    }
            }

        // it is null only when the job completed normally; a failure or cancellation, or an init
        // state other than INITIALZED, reports false.
        initJob?.invokeOnCompletion {
            timingsRepository.setInitEndTime()

            val isInitComplete = isSdkInitialised && it == null
            // Listeners registered under a name containing DEFAULT_ROKT_INIT_EVENT receive
            // InitComplete, whichever view they belong to.
            eventListeners
                .filter { it.key.contains("DEFAULT_ROKT_INIT_EVENT") }
                .values
                .forEach { listener ->
                    listener.onEvent(RoktEvent.InitComplete(isInitComplete))
                }

            callback?.onInitComplete(isInitComplete)
        }

        applicationStateRepository.currentActivity = WeakReference(activity)
    }

    /**
     * Application-based init mirrors the activity overload but also passes the two optional SDK
     * version strings, and it sets no current activity, which execute later tries to recover from
     * placeholders.
     */
    @Suppress("LongParameterList")
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null,
        mParticleSdkVersion: String? = null,
        mParticleKitVersion: String? = null,
    ) {
        initializeAppProvider(
            application,
            PartnerAppConfig(
                application.packageName,
                appVersion,
                roktTagId,
                frameworkType.getFrameworkTypeString(),
                mParticleSdkVersion,
                mParticleKitVersion,
                RoktBuildConfig.versionRelease,
                "4.11.3",
                "2.2",
                RoktBuildConfig.deviceName,
            ),
            fontFilePathMap,
        )
        timingsRepository.setInitStartTime()

        initJob =
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                initRequestHandler.init(fontPostScriptNames, fontFilePathMap)
                    .collect {
                        RoktLegacy.init(roktTagId, appVersion, application)
                    }
            }
        initJob?.invokeOnCompletion {
            timingsRepository.setInitEndTime()

            val isInitComplete = isSdkInitialised && it == null
            eventListeners
                .filter { it.key.contains("DEFAULT_ROKT_INIT_EVENT") }
                .values
                .forEach { listener ->
                    listener.onEvent(RoktEvent.InitComplete(isInitComplete))
                }

            callback?.onInitComplete(isInitComplete)
        }
    }

    /**
     * Each call builds a fresh graph, so calling init twice replaces every dependency and the
     * listener observer.
     */
    private fun initializeAppProvider(
        application: Application,
        appConfig: PartnerAppConfig,
        fontFilePathMap: Map<String, String>,
    ) {
        // An observer left from an earlier init is stopped before its replacement is created.
        if (::activityLifeCycleObserver.isInitialized) {
            activityLifeCycleObserver.stopObserving(application)
        }
        // The base URL and test header are computed here, so setEnvironment has to be called
        // before init for them to apply.
        val commonComponent =
            CommonComponent(application.baseContext, fontFilePathMap)
        appComponent =
            ApplicationComponent(
                DataComponent(
                    commonComponent,
                    appConfig,
                    apiBaseUrl,
                    testEnvironmentHeader = getTestEnvironmentHeader(),
                    application.baseContext,
                ),
                eventListeners,
            ).also {
                initialiseDependency(it)
            }

        // Stopping before starting leaves the new observer registered once, even if it was already
        // observing the application.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * Order does not matter here, because each field comes straight from the component; the two
     * dispatchers are told apart by their "MAIN" and "IO" qualifiers.
     */
    private fun initialiseDependency(applicationComponent: ApplicationComponent) {
        activityLifeCycleObserver =
            applicationComponent.get<ActivityLifeCycleObserver>(ActivityLifeCycleObserver::class.java)
        roktLayoutRepository = applicationComponent.get<RoktLayoutRepository>(RoktLayoutRepository::class.java)
        initRequestHandler = applicationComponent.get<InitRequestHandler>(InitRequestHandler::class.java)
        applicationStateRepository =
            applicationComponent.get<ApplicationStateRepository>(ApplicationStateRepository::class.java)
        roktEventRepository = applicationComponent.get<RoktEventRepository>(RoktEventRepository::class.java)
        roktDiagnosticRepository = applicationComponent.get<RoktDiagnosticRepository>(
            RoktDiagnosticRepository::class.java,
        )
        timingsRepository = applicationComponent.get(RoktTimingsRepository::class.java)
        realTimeEventStore = applicationComponent.get(RealTimeEventStore::class.java)
        mainDispatcher =
            applicationComponent.get<CoroutineDispatcher>(
                CoroutineDispatcher::class.java,
                "MAIN",
            )
        ioDispatcher = applicationComponent.get<CoroutineDispatcher>(CoroutineDispatcher::class.java, "IO")
        roktSdkConfig = applicationComponent.get<RoktSdkConfig>(RoktSdkConfig::class.java)
        deviceConfigurationProvider = applicationComponent.get(DeviceConfigurationProvider::class.java)
        domainMapper = applicationComponent.get(DomainMapper::class.java)
        roktCoroutineApplicationScope = applicationComponent.get(CoroutineScope::class.java)
    }

    /**
     * Before initialisation, a second registration under the same name replaces the first in the
     * local map, and any lifecycle argument is ignored.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null,
    ) {
        if (isSdkInitialised) {
            applicationStateRepository
                .addEventListener(
                    timeStampedViewName,
                    roktEventListener,
                )
            // After initialisation, a lifecycle is stored by view name so that the events flow can
            // pass it on when it registers for the same name.
            lifecycle?.let {
                applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it
            }
        } else {
            this.eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * Unregister RoktEventListener to rokt-sdk
     */
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        // The local map entry is removed in both states, so a listener registered before init is
        // also dropped.
        if (isSdkInitialised) {
            applicationStateRepository
                .removeEventListeners(
                    timeStampedViewName,
                )
        }

        eventListeners.remove(timeStampedViewName)
    }

    /**** LEGACY WRAPPER ****/
    private val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()

    /**
     * Stamps the current wall-clock time in milliseconds; it does nothing when no bag exists for
     * the id.
     */
    private fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository.getExecuteStateBag(executeId)?.let { executeStateBag ->
            executeStateBag.eventEndTimeStamp = System.currentTimeMillis()
        }
    }

    /**
     * Produces the framework string sent in PartnerAppConfig at init.
     */
    private fun Rokt.SdkFrameworkType.getFrameworkTypeString() =
        when (this) {
            Rokt.SdkFrameworkType.Android -> "android"
            Rokt.SdkFrameworkType.Cordova -> "cordova"
            Rokt.SdkFrameworkType.Flutter -> "flutter"
            Rokt.SdkFrameworkType.ReactNative -> "reactNative"
            Rokt.SdkFrameworkType.Maui -> "maui"
        }

    /**
     * Each live widget sets up its legacy view and is then re-wrapped as a weak reference to its
     * legacy widget; collected widgets are skipped, and an empty result is returned as null.
     */
    private fun transformWidgets(placeholders: Map<String, WeakReference<Widget>>?): Map<String, WeakReference<WidgetLegacy>>? {
        val widgetLegacyMap = mutableMapOf<String, WeakReference<WidgetLegacy>>()
        placeholders?.forEach { (key, weakReference) ->
            weakReference.get()?.let { widget ->
                widget.addView(frameworkType)
                widgetLegacyMap[key] = WeakReference(widget.widget)
            }
        }
        return widgetLegacyMap.takeIf { it.isNotEmpty() }
    }
}
