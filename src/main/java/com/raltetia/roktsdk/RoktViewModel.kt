/*
 * Drives one placement from fetch to unload. handleEvents is the single entry point: a composable
 * start fetches the experience through the layout repository's flow, and an XML start reuses the
 * saved experience. The response fills layoutModel, plugin and a guid-to-token map, and the chosen
 * plugin's experience is encoded as JSON into the success state for the UI. Later UI and platform
 * events are turned into posted network events, diagnostics, effects, listener events and calls on
 * the execute callback. Four AtomicBoolean flags make load, timings, first positive engagement and
 * unload each fire at most once per instance.
 */
package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.models.InitState
import com.raltetia.core.models.PluginViewState
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.RealTimeEventStore
import com.raltetia.modelmapper.uimodel.OpenLinks
import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.NetworkPluginV2
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.event.NetworkEventType
import com.raltetia.roktux.RoktViewState
import com.raltetia.roktux.event.EventType
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import com.raltetia.roktux.event.RoktPlatformEvent
import com.raltetia.roktux.event.RoktUxEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@Suppress(
    "LongParameterList",
    "TooManyFunctions",
)
/**
 * Implements LayoutCloseHandler so the application state repository can hold this instance as a
 * closable reference while a FullScreen or BottomSheet layout is shown; closeLayout then dismisses
 * it from outside.
 */
internal class RoktViewModel(
    private val roktLayoutRepository: RoktLayoutRepository,
    private val eventRepository: RoktEventRepository,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val timingsRepository: RoktTimingsRepository,
    private val roktSdkConfig: RoktSdkConfig,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    private val applicationStateRepository: ApplicationStateRepository,
    private val partnerInfo: PartnerDataInfo,
    private val pluginId: String,
    private val realTimeEventStore: RealTimeEventStore,
    private val roktEventCallback: Rokt.RoktEventCallback? = null,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<RoktSdkContract.Event, RoktSdkContract.SdkViewState, RoktSdkContract.Effect>(),
    LayoutCloseHandler {

    /**
     * Set by the first "layouts" response in loadLayoutExperience, or by handleSavedExperience.
     * loadLayoutExperience uses its initialization to skip another fetch, and sendAttributes and
     * sendTimingEvent check it before reading.
     */
    private lateinit var layoutModel: PartnerExperienceResponse
    /**
     * The plugin whose config handleUxEvent and sendDismissEvent read. handleSuccessResponse
     * assigns it only for presets other than FullScreen, BottomSheet and null;
     * handleSavedExperience assigns the plugin matching pluginId.
     */
    private lateinit var plugin: NetworkPluginV2
    /**
     * Cached view state for this plugin as read from the layout repository; null when nothing is
     * cached, and then the success state carries no view state.
     */
    private var pluginViewState: PluginViewState? = null
    /**
     * JSON text of the experience handed to the UI through the success state; it stays empty until
     * a response with a non-null display preset is handled.
     */
    private var experienceResponse = ""
    /**
     * Instance guid to token. It is filled from the plugin config, slots and creatives, and for
     * saved experiences also from response options, so that handlePlatformEvents can find each
     * event's parent token. A later response overwrites equal guids.
     */
    private val tokenMap: MutableMap<String, String> = mutableMapOf()
    /**
     * The builder lambda hands itself to RoktViewModelJsonConfig, which sets the options used when
     * encoding the experience.
     */
    private val json =
        Json {
            RoktViewModelJsonConfig(this)
        }
    /**
     * Lets only the first LayoutInteractive call onLoad and attempt the timing event; later ones
     * only reach listeners.
     */
    private var isLoadEventSent = AtomicBoolean(false)
    /**
     * Set once the timing event is actually posted, and only checked by sendTimingEvent.
     */
    private var isTimingsEventSent = AtomicBoolean(false)
    /**
     * Checked and set by handlePositiveEngagement, so the callback and listeners hear
     * FirstPositiveEngagement once; later positive engagements still reach listeners as regular
     * events.
     */
    private var didSendFirstPositiveEvent = AtomicBoolean(false)
    /**
     * Failure paths, layout close or completion, and the location-mismatch diagnostic all call
     * sendUnload, and this flag keeps them to one reported unload. The NO_WIDGET and NO_OFFERS
     * paths that call onUnload directly do not set it.
     */
    private var isUnloadSent = AtomicBoolean(false)
    /**
     * Stack trace texts already posted. Both roktEventHandler and the platform diagnostics add to
     * it, so the same text is posted once per view model, whichever path sees it first.
     */
    private val sentDiagnosticsMessages = mutableSetOf<String>()

    /**
     * Handed to roktEventCallback together with FirstPositiveEngagement. Data that is a JsonObject
     * holding both the initiator and stacktrace keys becomes a TRANSFORMATION_EVENT_HANDLING
     * warning; any other data is ignored.
     */
    private val roktEventHandler: Rokt.RoktEventHandler =
        Rokt.RoktEventHandler {
            safeLaunchWithCatch {
                (it as? JsonObject)?.let { data -> // Convert handler data into JsonObject
                    if (data.containsKey(KEY_INITIATOR) && data.containsKey(KEY_STACKTRACE)) {
                        // The initiator value is compared with each plugin id. A match adds that
                        // plugin's instanceGuid and name as metadata; no match leaves the meta map
                        // empty. layoutModel is read here, so a response must already have been
                        // handled.
                        val plugin = layoutModel.plugins?.find { plugin -> plugin.plugin.id == (data[KEY_INITIATOR] as? JsonPrimitive)?.content }
                        val stacktrace = (data[KEY_STACKTRACE] as? JsonPrimitive)?.content
                        // The cast yields null when the stacktrace value is an object or array
                        // rather than a primitive, and then nothing is posted.
                        if (stacktrace == null) {
                            return@safeLaunchWithCatch
                        }
                        // A repeated trace is dropped here before it is recorded, so each distinct
                        // trace text is posted once.
                        if (sentDiagnosticsMessages.contains(stacktrace)) {
                            return@safeLaunchWithCatch
                        }
                        sentDiagnosticsMessages.add(stacktrace)

                        val diagnostics = DiagnosticErrorTypeModel.TRANSFORMATION_EVENT_HANDLING
                        // The diagnostic's message serves as the format pattern, and the trace
                        // fills its placeholder.
                        val message =
                            stacktrace?.let { trace ->
                                String.format(diagnostics.message, trace)
                            } ?: diagnostics.message
                        val severityModel = SeverityModel.WARNING
                        // listOfNotNull drops a missing id or name; for example, a matched plugin
                        // without a name yields only the pluginId entry.
                        roktDiagnosticRepository.postDiagnostics(
                            diagnostics,
                            message,
                            severityModel,
                            sessionId = layoutModel.sessionId,
                            metaMap = listOfNotNull(
                                plugin?.plugin?.config?.instanceGuid?.let { id -> "pluginId" to id },
                                plugin?.plugin?.name?.let { name -> "sourceName" to name },
                            ).toMap(),
                        )
                    }
                }
            }
        }

    init {
        // Started at construction, so observation is in place before the first event reaches
        // handleEvents.
        executeLifeCycleObserver.observe()
    }

    /**
     * Marks the request and selection end times, then attaches the session and page ids; a null
     * response stores null attributes.
     */
    private fun captureEventTimeStamps(experienceResponse: PartnerExperienceResponse?) {
        timingsRepository.setExperiencesRequestEndTime()
        timingsRepository.setSelectionEndTime()
        timingsRepository.setSessionAttributes(
            sessionId = experienceResponse?.sessionId,
            pageId = experienceResponse?.pageContext?.pageId,
            pageInstanceGuid = experienceResponse?.pageContext?.pageInstanceGuid,
        )
    }

    /**
     * Looked up in the execute state bag for this executeId on every call; a missing bag or
     * callback at any step yields null, and the caller then skips the call.
     */
    private fun getEventsCallback(): Rokt.RoktCallback? = applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)?.callback?.get()

    /**
     * Re-read on every dispatch, so listeners registered later for the same view name still
     * receive the next event.
     */
    private fun getRoktEventListeners(): List<RoktEventListener> = applicationStateRepository.getAllEventListener(partnerInfo.viewName)

    /**
     * The XML start: no network request. It first loads the cached view state, so that
     * handleSavedExperience can pass it on; with no saved experience nothing else happens.
     */
    private fun getSavedExperience() {
        safeLaunch {
            pluginViewState =
                roktLayoutRepository.getCachedViewState(
                    viewName = partnerInfo.viewName,
                    attributes = partnerInfo.attributes,
                    partnerCacheConfig = partnerInfo.partnerCacheConfig,
                    pluginId = pluginId,
                )
            roktLayoutRepository.getSavedExperience()?.let { savedExperience ->
                if (savedExperience.experienceTypeHeader == "layouts") {
                    safeLaunch {
                        handleSavedExperience(savedExperience)
                    }
                } else {
                    // These calls bypass sendUnload, so isUnloadSent stays false and a later
                    // sendUnload would still report.
                    getEventsCallback()?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
                    getRoktEventListeners().forEach { listener ->
                        listener.onEvent(RoktEvent.PlacementFailure())
                    }
                }
            }
        }
    }

    /**
     * Internal and external links become effects for the view. Passthrough gives the link to the
     * listeners, then reports it closed through the event's onClose with its id. Any other type is
     * ignored.
     */
    private fun handleOpenUrlEvent(event: RoktUxEvent.OpenUrl) {
        when (event.type) {
            OpenLinks.Internally -> {
                setEffect(RoktViewModelOpenUrlInternalEffect(event))
            }

            OpenLinks.Externally -> {
                setEffect(RoktViewModelOpenUrlExternalEffect(event))
            }

            OpenLinks.Passthrough -> {
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(event.toEvent())
                }
                event.onClose(event.id)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Platform event handling — posts events from Rokt UI components and sends their diagnostics.
     */
    private fun handlePlatformEvents(events: List<RoktPlatformEvent>) {
        // Runs in one launched coroutine. All non-diagnostic events are posted as one batch first,
        // then each diagnostic event is handled in list order.
        safeLaunch {
            // Ignore diagnostic plugin events so they do not become regular events
            val eventsToProcess = events.filterNot { it.eventType == EventType.SignalSdkDiagnostic }

            // Handle SDK events from Rokt UI first
            val networkEvents = eventsToProcess.map { item: RoktPlatformEvent ->
                val id = UUID.randomUUID().toString()

                // Each request gets a fresh random instanceGuid, and its token falls back to an
                // empty string when the parent guid has no stored token.
                NetworkEventRequest(
                    sessionId = item.sessionId,
                    eventType = item.eventType.toNetworkEventType(),
                    parentGuid = item.parentGuid,
                    token = tokenMap.getOrElse(item.parentGuid) { "" },
                    pageInstanceGuid = item.pageInstanceGuid,
                    instanceGuid = id,
                    attributes = item.eventData?.map {
                        // Each eventData entry becomes a name/value attribute; null eventData
                        // gives an empty list.
                        NetworkEventNameValue(it.key, it.value)
                    } ?: emptyList(),
                    metadata = item.metadata.map {
                        // Event metadata is copied over pair by pair in the same order.
                        NetworkEventNameValue(it.name, it.value)
                    }
                )
            }

            // A batch made only of SignalSdkDiagnostic events maps to an empty list, and no post
            // is made for it.
            if (networkEvents.isNotEmpty()) {
                eventRepository.postEvents(networkEvents)
            }

            // Also check if it's diagnostic plugin
            val diagnosticPluginEvents = events.filter { it.eventType == EventType.SignalSdkDiagnostic }

            // Each diagnostic event is checked separately, so a batch can carry several traces;
            // equal traces within it are posted once.
            for (event in diagnosticPluginEvents) {
                val stacktrace = event.eventData?.get(KEY_STACKTRACE)
                // The check is a substring match, so a longer trace containing the mismatch
                // sentence also unloads with UNKNOWN_PLACEHOLDER. The unload goes through
                // sendUnload, so listeners get PlacementFailure if no unload was sent before.
                if (stacktrace != null && stacktrace.contains(LOCATION_TARGET_ELEMENT_DOES_NOT_MATCH)) {
                    // At this point, we do not know for sure that the diagnostic will be sent, but we will unload anyway
                    sendUnload(Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER)
                }

                // Deduplicates by stacktrace text, so a repeat is posted once; a null stacktrace
                // is tracked too, as an empty string, and posted as one.
                if (!sentDiagnosticsMessages.contains(stacktrace.orEmpty())) {
                    sentDiagnosticsMessages.add(stacktrace.orEmpty())
                    // Posted as a VIEW warning whose message is the trace itself.
                    roktDiagnosticRepository.postDiagnostics(
                        DiagnosticErrorTypeModel.VIEW,
                        stacktrace ?: "",
                        SeverityModel.WARNING,
                        event.sessionId
                    )
                }
            }
        }
    }

    /**
     * On the first call, the callback gets FirstPositiveEngagement with roktEventHandler, and each
     * listener gets an event carrying pluginId and a FulfillmentAttributes. The flag is set only
     * after all of them were called.
     */
    private fun handlePositiveEngagement() {
        if (didSendFirstPositiveEvent.get()) {
            return
        }
        roktEventCallback?.onEvent(
            Rokt.RoktEventType.FirstPositiveEngagement,
            roktEventHandler,
        )
        getRoktEventListeners().forEach { listener ->
            listener.onEvent(
                RoktEvent.FirstPositiveEngagement(
                    pluginId,
                    object : FulfillmentAttributes {
                        // Goes through sendAttributes, which posts only once layoutModel is set.
                        override fun sendAttributes(attributes: Map<String, String>) {
                            this@RoktViewModel.sendAttributes(
                                attributes,
                            )
                        }
                    },
                ),
            )
        }
        didSendFirstPositiveEvent.set(true)
    }

    /**
     * Hides the loading indicator for the callback and for listeners before the unload. Because
     * sendUnload is called with its default event, listeners also receive PlacementFailure when no
     * unload has been reported yet.
     */
    private fun handleResponseFailure(unloadReasons: Rokt.UnloadReasons) {
        getEventsCallback()?.onShouldHideLoadingIndicator()
        getRoktEventListeners().forEach { listener ->
            listener.onEvent(RoktEvent.HideLoadingIndicator)
        }
        sendUnload(unloadReasons)
    }

    /**
     * The XML path's counterpart of handleSuccessResponse. It uses only the plugin whose id equals
     * pluginId, and sends no load signals, timings or cache writes.
     */
    private suspend fun handleSavedExperience(experience: PartnerExperienceResponse) {
        withContext(ioDispatcher) {
            layoutModel = experience
            if (experience.plugins?.isNotEmpty() == true) {
                // Extract all tokens to the token map
                experience.plugins?.first { it.plugin.id == pluginId }?.let {
                    plugin = it.plugin
                    // 1. map plugin config tokens
                    tokenMap[it.plugin.config.instanceGuid] = it.plugin.config.token
                    // 2. map slot level tokens
                    it.plugin.config.slots
                        .forEach { slot ->
                            tokenMap[slot.instanceGuid] = slot.token
                            // 3. map creative level tokens
                            slot.offer?.creative?.let { creative ->
                                tokenMap[creative.instanceGuid] = creative.token
                            }
                            // 4. map responseOptions level tokens
                            slot.offer
                                ?.creative
                                ?.responseOptions
                                ?.forEach { identity ->
                                    tokenMap[identity.instanceGuid] = identity.token
                                }
                        }
                    // A plugin without a display preset cannot be shown, so the view unloads with
                    // UNKNOWN and no success state is set.
                    if (it.plugin.config.displayPreset == null) {
                        handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                    } else {
                        // With more than one plugin, only the plugin matching pluginId is serialized
                        experienceResponse =
                            if ((experience.plugins?.size ?: 0) > 1) {
                                val filteredExperience =
                                    experience.copy(
                                        plugins =
                                            experience.plugins?.filter { p -> p.plugin.id == pluginId },
                                    )
                                json.encodeToString(filteredExperience)
                            } else {
                                json.encodeToString(experience)
                            }
                        // The UI receives the JSON together with the view state read in
                        // getSavedExperience, converted for the layout.
                        setSuccessState(
                            RoktSdkContract.SdkViewState(
                                experienceResponse = experienceResponse,
                                viewState = pluginViewState?.toRoktViewState(),
                            ),
                        )
                    }
                }
            } else {
                // No plugins at all means no widget; this reports NO_WIDGET directly and leaves
                // layoutModel set.
                getEventsCallback()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementFailure())
                }
            }
        }
    }

    /**
     * The order matters: timestamps first, then either a cache-hit diagnostic or the three load
     * signals, then restored event state, and only then the experience's tokens, layouts and
     * cache. Cached responses never resend the load signals.
     */
    @Suppress("LongMethod")
    private suspend fun handleSuccessResponse(experience: PartnerExperienceResponse) {
        withContext(ioDispatcher) {
            // Timestamps come first, so that the load signals and timings posted next use the
            // request and selection end times.
            captureEventTimeStamps(experience)
            // A cached response posts a CACHE_HIT info diagnostic instead of the Initialize,
            // LoadStart and LoadComplete signals.
            if (experience.fromCache) {
                reportCacheHit()
            } else {
                sendLoadEvents(experience)
            }
            // Launched in its own coroutine, so the sent-event hashes and real-time events are
            // restored alongside the rest of this method, not strictly before it.
            restoreEvents()
            // A null or empty plugin list unloads with NO_WIDGET and returns before any token is
            // stored or anything is cached.
            if (experience.plugins.isNullOrEmpty()) {
                getEventsCallback()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementFailure())
                }
                return@withContext
            }

            // Becomes true when any plugin is modal or embedded; null-preset plugins leave it
            // unchanged. Example: [FullScreen, null] starts the modal, sends a failure unload, and
            // still caches the response.
            var shouldCacheExperience = false

            // Every plugin in the response is handled, not only pluginId. The embedded branch
            // reassigns plugin and the success state for each embedded plugin in turn, so with two
            // embedded plugins the second one is what the UI last receives.
            experience.plugins?.forEach { pluginConfig ->
                // Store token fields for each config, slot and creative in the token map
                val config = pluginConfig.plugin.config
                tokenMap[config.instanceGuid] = config.token
                config.slots.forEach { slot ->
                    // Store tokens for each slot
                    tokenMap[slot.instanceGuid] = slot.token
                    slot.offer?.let {
                        // Store tokens for each creative of the offer
                        it.creative?.let { creative ->
                            tokenMap[creative.instanceGuid] = creative.token
                        }
                    }
                }

                // FullScreen and BottomSheet both start the modal activity and differ only in the
                // full-screen flag.
                when (config.displayPreset) {
                    // The modal effect carries the current activity, partner info marked full
                    // screen only for FullScreen, and the plugin id; plugin itself is not assigned
                    // on this branch.
                    LayoutDisplayPreset.FullScreen,
                    LayoutDisplayPreset.BottomSheet -> {
                        setEffect {
                            RoktSdkContract.Effect.StartModalActivity(
                                WeakReference<Activity>(applicationStateRepository.currentActivity.get()),
                                partnerInfo.copy(useFullScreen = pluginConfig.plugin.config.displayPreset == LayoutDisplayPreset.FullScreen),
                                pluginConfig.plugin.id
                            )
                        }
                        shouldCacheExperience = true
                    }

                    // A missing preset goes through handleResponseFailure, which hides the
                    // indicator and sends an UNKNOWN unload.
                    null -> {
                        handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                        // don't cache as unknown reason
                    }

                    else -> {
                        // Assigned before the encoding below, because the filter matches on
                        // plugin.id.
                        plugin = pluginConfig.plugin

                        // Only store a single plugin experience response if multiple plugins are present
                        val experienceResponseToStore: PartnerExperienceResponse = if ((experience.plugins?.size ?: 0) > 1) {
                            // keep only the plugin being shown
                            val matchingPlugin = experience.plugins?.filter { pluginModel ->
                                pluginModel.plugin.id == plugin.id
                            }
                            experience.copy(plugins = matchingPlugin)
                        } else {
                            // if only 1 plugin, it will always be selected
                            experience
                        }
                        experienceResponse = json.encodeToString(experienceResponseToStore)

                        // The cached view state is read for this plugin's id, so the layout can
                        // restore its own earlier state.
                        pluginViewState = roktLayoutRepository.getCachedViewState(
                            partnerInfo.viewName,
                            partnerInfo.attributes,
                            partnerInfo.partnerCacheConfig,
                            plugin.id
                        )

                        setSuccessState(
                            RoktSdkContract.SdkViewState(
                                experienceResponse,
                                pluginViewState?.toRoktViewState()
                            )
                        )
                        shouldCacheExperience = true
                    }
                }
            }

            // The cache is written at most once per response, after all plugins were handled, and
            // only when some plugin was shown or started a modal.
            if (shouldCacheExperience) {
                roktLayoutRepository.cacheExperienceResponse(
                    partnerInfo.viewName,
                    partnerInfo.attributes,
                    partnerInfo.partnerCacheConfig
                )
            }
        }
    }

    /**
     * Maps layout events to callbacks, listener events, effects and unloads; each branch except
     * OpenUrl also forwards the mapped event to listeners.
     */
    private fun handleUxEvent(event: RoktUxEvent) {
        when (event) {
            is RoktUxEvent.LayoutInteractive -> {
                // Only the first interactive layout calls onLoad and attempts the timing event.
                if (!isLoadEventSent.get()) {
                    isLoadEventSent.set(true)
                    getEventsCallback()?.onLoad()
                    sendTimingEvent()
                }
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(event.toEvent())
                }
                // Only modal presets register this instance as closable; the layout-ending branch
                // below removes it for the same presets.
                if (listOf(
                        LayoutDisplayPreset.FullScreen,
                        LayoutDisplayPreset.BottomSheet,
                    ).contains(plugin.config.displayPreset)
                ) {
                    applicationStateRepository.addClosableReference(this)
                }
            }

            is RoktUxEvent.OpenUrl -> {
                handleOpenUrlEvent(event)
            }

            is RoktUxEvent.PositiveEngagement -> {
                handlePositiveEngagement()
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(event.toEvent())
                }
            }

            is RoktUxEvent.LayoutCompleted, is RoktUxEvent.LayoutClosed, is RoktUxEvent.LayoutFailure -> {
                // The close effect goes out first. Closed and Completed unload as FINISHED,
                // Failure as UNKNOWN. sendUnload gets a null event here, so listeners receive only
                // the mapped event below, not an extra PlacementFailure.
                setEffect(RoktViewModelCloseLayoutUxEffect)
                val unloadReason =
                    if (event is RoktUxEvent.LayoutClosed || event is RoktUxEvent.LayoutCompleted) {
                        Rokt.UnloadReasons.FINISHED
                    } else {
                        Rokt.UnloadReasons.UNKNOWN
                    }
                sendUnload(unloadReason, null)
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(event.toEvent())
                }
                if (listOf(
                        LayoutDisplayPreset.FullScreen,
                        LayoutDisplayPreset.BottomSheet,
                    ).contains(plugin.config.displayPreset)
                ) {
                    // Unregisters the closable reference added when the modal layout became
                    // interactive.
                    applicationStateRepository.removeClosableReference(this)
                }
            }

            else -> {
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(event.toEvent())
                }
            }
        }
    }

    /**
     * The composable start. It unloads with INIT_FAILED unless the SDK is initialized, and does
     * nothing once a response has set layoutModel. Otherwise it shows the loading indicator and
     * collects the experience flow in a launched coroutine.
     */
    private suspend fun loadLayoutExperience() {
        if (roktSdkConfig.initState != InitState.INITIALZED) {
            handleResponseFailure(Rokt.UnloadReasons.INIT_FAILED)
            return
        }

        if (::layoutModel.isInitialized) {
            return
        }
        if (!::layoutModel.isInitialized) {
            getEventsCallback()?.onShouldShowLoadingIndicator()
            getRoktEventListeners().forEach { listener ->
                listener.onEvent(RoktEvent.ShowLoadingIndicator)
            }
            // Each emitted response is handled in order. A "layouts" response becomes the model;
            // any other header ends the view with NO_OFFERS.
            safeLaunch {
                roktLayoutRepository.getExperience(
                    viewName = partnerInfo.viewName,
                    attributes = partnerInfo.attributes,
                    partnerCacheConfig = partnerInfo.partnerCacheConfig,
                    colorMode =
                        deviceConfigurationProvider.getColorMode(partnerInfo.partnerAppConfigMode?.colorMode),
                ).catch {
                    // A failing flow first posts timings in a separate launch, then hides the
                    // indicator and unloads with NETWORK_ERROR.
                    safeLaunchWithCatch { timingsRepository.postTimings() }
                    handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
                }.collect { response ->
                    if (response.experienceTypeHeader == "layouts") {
                        layoutModel = response
                        // The end timestamp is stored before handleSuccessResponse, because
                        // sendLoadEvents reads it from the bag for SignalLoadComplete.
                        applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)
                            ?.eventEndTimeStamp = System.currentTimeMillis()

                        getEventsCallback()?.onShouldHideLoadingIndicator()
                        getRoktEventListeners().forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }

                        handleSuccessResponse(response)
                    } else {
                        safeLaunchWithCatch { timingsRepository.postTimings() }
                        handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
                    }
                }
            }
        }
    }

    /**
     * Posts an info diagnostic naming the view. Missing values appear as the text "null". Example:
     * an empty cacheAttributes map with partner attributes {email, country} reports "[email,
     * country]"; with no cache config, both entries read "null".
     */
    private fun reportCacheHit() {
        safeLaunchWithCatch {
            roktDiagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.CACHE_HIT,
                String.format(
                    "Cache hit for view - %s",
                    partnerInfo.viewName,
                ),
                SeverityModel.INFO,
                metaMap =
                    mapOf(
                        "cacheDuration" to
                            partnerInfo.partnerCacheConfig?.cacheDurationInSeconds.toString(),
                        "cacheAttributeKeys" to
                            partnerInfo.partnerCacheConfig
                                ?.let {
                                    // An empty configured map falls back to the partner
                                    // attributes; a null one stays null.
                                    it.cacheAttributes?.ifEmpty { partnerInfo.attributes }
                                }?.keys
                                .toString(),
                    ),
            )
        }
    }

    /**
     * Restores the sent-event hashes and real-time events from the cached experiences view state;
     * with no cached state nothing changes.
     */
    private fun restoreEvents() {
        safeLaunch {
            roktLayoutRepository
                .getExperiencesViewState(
                    viewName = partnerInfo.viewName,
                    attributes = partnerInfo.attributes,
                    partnerCacheConfig = partnerInfo.partnerCacheConfig,
                )?.also {
                    eventRepository.updateSentEventHashes(it.sentEventHashes)
                    realTimeEventStore.loadFromCache(it.realTimeEvents)
                }
        }
    }

    /**
     * Posts CaptureAttributes under the layout's session id, used both as session and as parent
     * guid, with the layout token. Before a response has arrived, the attributes are dropped
     * without any post.
     */
    private fun sendAttributes(attributes: Map<String, String>) {
        safeLaunch {
            if (::layoutModel.isInitialized) {
                eventRepository.postEvent(
                    event = EventTypeModel.CaptureAttributes,
                    sessionId = layoutModel.sessionId,
                    parentGuid = layoutModel.sessionId,
                    token = layoutModel.token,
                    pageInstanceGuid = layoutModel.pageContext.pageInstanceGuid,
                    attributes =
                        attributes
                            .map { attribute ->
                                EventNameValueModel(
                                    attribute.key,
                                    attribute.value,
                                )
                            },
                )
            }
        }
    }

    /**
     * Reads layoutModel and plugin, so it needs a handled response with an assigned plugin. The
     * reason is sent as "initiator" metadata.
     */
    private suspend fun sendDismissEvent(dismissReason: String) {
        eventRepository.postEvent(
            event = EventTypeModel.SignalDismissal,
            sessionId = layoutModel.sessionId,
            parentGuid = plugin.config.instanceGuid,
            token = plugin.config.token,
            extraMetadata = listOf(EventNameValueModel("initiator", dismissReason)),
        )
    }

    /**
     * The parameter shadows the field, so the response passed in is used even though
     * loadLayoutExperience has already assigned the field.
     */
    private fun sendLoadEvents(layoutModel: PartnerExperienceResponse) {
        safeLaunchWithCatch {
            val eventStartTime =
                applicationStateRepository
                    .getExecuteStateBag(partnerInfo.executeId)
                    ?.eventStartTimestamp
            val eventEndTime =
                applicationStateRepository
                    .getExecuteStateBag(partnerInfo.executeId)
                    ?.eventEndTimeStamp
            val sessionId = layoutModel.sessionId
            val parentInstanceGuid = layoutModel.pageContext.pageInstanceGuid
            // Initialize, LoadStart and LoadComplete are posted in order within one coroutine, all
            // under the page instance guid and page token. The first two carry the start
            // timestamp, the last the end timestamp; a missing bag leaves them null.
            eventRepository.postEvent(
                event = EventTypeModel.SignalInitialize,
                sessionId = sessionId,
                parentGuid = parentInstanceGuid,
                token = layoutModel.pageContext.token,
                timeStamp = eventStartTime,
            )
            eventRepository.postEvent(
                event = EventTypeModel.SignalLoadStart,
                sessionId = sessionId,
                parentGuid = parentInstanceGuid,
                token = layoutModel.pageContext.token,
                timeStamp = eventStartTime,
            )
            eventRepository.postEvent(
                event = EventTypeModel.SignalLoadComplete,
                sessionId = sessionId,
                parentGuid = parentInstanceGuid,
                token = layoutModel.pageContext.token,
                timeStamp = eventEndTime,
            )
            // Timings are posted after the three signals, within the same coroutine.
            timingsRepository.postTimings()
        }
    }

    private fun sendTimingEvent() {
        // An early return leaves the flag false, but handleUxEvent calls this only together with
        // the first onLoad, so that path never retries it. Cached responses never post this
        // timing.
        if (isTimingsEventSent.get() || !::plugin.isInitialized || !::layoutModel.isInitialized || layoutModel.fromCache) return
        isTimingsEventSent.set(true)
        // The interactive time and the plugin id and name are recorded before the post, so the
        // posted timings include them.
        timingsRepository.setPlacementInteractiveTime()
        timingsRepository.setPluginAttributes(
            id = plugin.id,
            name = plugin.name,
        )
        safeLaunchWithCatch {
            timingsRepository.postTimings()
        }
    }

    /**
     * The default event gives listeners a PlacementFailure; callers pass null when they send their
     * own event. The callback's onUnload gets the reason in every case that was not already
     * reported.
     */
    private fun sendUnload(
        unloadReasons: Rokt.UnloadReasons,
        event: RoktEvent? = RoktEvent.PlacementFailure(),
    ) {
        if (isUnloadSent.get()) {
            return
        }
        isUnloadSent.set(true)
        event?.let {
            getRoktEventListeners().forEach { listener ->
                listener.onEvent(event)
            }
        }
        getEventsCallback()?.onUnload(unloadReasons)
    }

    /**
     * Called when the partner closes the layout. The dismissal is posted with PARTNER_TRIGGERED
     * before the close effect, both in one coroutine, so the effect follows the post.
     */
    override fun closeLayout() {
        safeLaunch {
            sendDismissEvent(PARTNER_TRIGGERED)
            setEffect(RoktViewModelCloseLayoutEffect)
        }
    }

    /**
     * Dispatches each contract event to its handler; a changed view state is converted and cached
     * under the same view name, attributes and cache config that are later read back.
     */
    override suspend fun handleEvents(event: RoktSdkContract.Event) {
        when (event) {
            is RoktSdkContract.Event.PlatformEventSelected -> handlePlatformEvents(event.events)
            is RoktSdkContract.Event.UxEventSelected -> handleUxEvent(event.event)
            // A composable start fetches over the network; an XML start only reuses the saved
            // experience.
            RoktSdkContract.Event.ComposableInitialLoad -> loadLayoutExperience()
            RoktSdkContract.Event.XmlInitialLoad -> getSavedExperience()
            is RoktSdkContract.Event.ViewStateChanged ->
                roktLayoutRepository.cacheViewState(
                    viewName = partnerInfo.viewName,
                    attributes = partnerInfo.attributes,
                    partnerCacheConfig = partnerInfo.partnerCacheConfig,
                    viewState = event.viewState.toPluginViewState(),
                )
        }
    }

    companion object {
        /**
         * Sent as the initiator metadata of the dismissal posted by closeLayout.
         */
        private const val PARTNER_TRIGGERED: String = "PARTNER_TRIGGERED"
        /**
         * Matched as a substring of diagnostic stack traces to trigger an UNKNOWN_PLACEHOLDER
         * unload.
         */
        private const val LOCATION_TARGET_ELEMENT_DOES_NOT_MATCH = "Plugin targetElementSelector does not match the location"
        /**
         * Key read from the JSON data that roktEventHandler receives.
         */
        private const val KEY_INITIATOR = "initiator"
        /**
         * Key read both from roktEventHandler's JSON data and from platform diagnostic eventData.
         */
        private const val KEY_STACKTRACE = "stacktrace"
    }

    /**
     * Holds the dependencies and passes them unchanged to each RoktViewModel it creates.
     */
    class RoktViewModelFactory(
        private val roktLayoutRepository: RoktLayoutRepository,
        private val eventRepository: RoktEventRepository,
        private val roktDiagnosticRepository: RoktDiagnosticRepository,
        private val timingsRepository: RoktTimingsRepository,
        private val roktSdkConfig: RoktSdkConfig,
        private val deviceConfigurationProvider: DeviceConfigurationProvider,
        private val applicationStateRepository: ApplicationStateRepository,
        private val partnerInfo: PartnerDataInfo,
        private val pluginId: String,
        private val realTimeEventStore: RealTimeEventStore,
        private val roktEventCallback: Rokt.RoktEventCallback?,
        private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // isAssignableFrom also accepts supertypes, so asking for ViewModel itself also
            // returns a RoktViewModel.
            if (modelClass.isAssignableFrom(RoktViewModel::class.java)) {
                return RoktViewModel(
                    roktLayoutRepository = roktLayoutRepository,
                    eventRepository = eventRepository,
                    roktDiagnosticRepository = roktDiagnosticRepository,
                    timingsRepository = timingsRepository,
                    roktSdkConfig = roktSdkConfig,
                    deviceConfigurationProvider = deviceConfigurationProvider,
                    applicationStateRepository = applicationStateRepository,
                    partnerInfo = partnerInfo,
                    pluginId = pluginId,
                    realTimeEventStore = realTimeEventStore,
                    roktEventCallback = roktEventCallback,
                    executeLifeCycleObserver = executeLifeCycleObserver,
                    ioDispatcher = ioDispatcher,
                ) as T
            }
            // Any class that RoktViewModel cannot be assigned to is rejected.
            throw IllegalArgumentException("Unknown ViewModel type")
        }
    }
}

/**
 * The layout's event as the view's listeners receive it, under the layout's id.
 */
private fun RoktUxEvent.toEvent(): RoktEvent =
    when (this) {
        is RoktUxEvent.LayoutInteractive -> RoktEvent.PlacementInteractive(layoutId)
        is RoktUxEvent.LayoutClosed -> RoktEvent.PlacementClosed(layoutId)
        is RoktUxEvent.LayoutCompleted -> RoktEvent.PlacementCompleted(layoutId)
        is RoktUxEvent.LayoutFailure -> RoktEvent.PlacementFailure(layoutId)
        is RoktUxEvent.PositiveEngagement -> RoktEvent.PositiveEngagement(layoutId)
        is RoktUxEvent.OpenUrl -> RoktEvent.OpenUrl(id, url)
    }

/** The cached plugin state as the layout restores it. */
private fun PluginViewState.toRoktViewState() =
    RoktViewState(pluginId, offerIndex, customStates, offerCustomStates, pluginDismissed)

/** The layout's state as the view-state cache keeps it. */
private fun RoktViewState.toPluginViewState() =
    PluginViewState(pluginId, offerIndex, customStates, offerCustomStates, pluginDismissed)

/** Both enums name the event endpoint's types alike. */
private fun EventType.toNetworkEventType() = NetworkEventType.valueOf(name)
