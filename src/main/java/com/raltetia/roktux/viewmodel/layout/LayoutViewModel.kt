package com.raltetia.roktux.viewmodel.layout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.raltetia.modelmapper.mappers.ModelMapper
import com.raltetia.modelmapper.model.PluginModel
import com.raltetia.modelmapper.uimodel.OpenLinks
import com.raltetia.roktux.RoktViewState
import com.raltetia.roktux.event.EventNameValue
import com.raltetia.roktux.event.EventType
import com.raltetia.roktux.event.RoktPlatformEvent
import com.raltetia.roktux.event.RoktUxEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives one shown layout: maps the experience, holds the offer state, turns the layout's events
 * into effects, host events (onUxEvent) and platform events (onPlatformEvent), and reports its
 * view state (the offer shown, the custom states, a dismissal) through onViewStateChange.
 */
internal class LayoutViewModel(
    val modelMapper: ModelMapper,
    initialOffer: Int,
    private val initialCustomStates: Map<String, Int>,
    private val onUxEvent: (RoktUxEvent) -> Unit,
    private val onPlatformEvent: (List<RoktPlatformEvent>) -> Unit,
    private val onViewStateChange: (RoktViewState) -> Unit,
) : ViewModel() {
    var currentOffer: Int = initialOffer

    val pluginModel: PluginModel get() = modelMapper.pluginModel

    val pluginId: String get() = pluginModel.id

    /** Platform events already handed on; the queue's collector drops them. */
    val _sentEvents = mutableSetOf<RoktPlatformEvent>()

    private val eventQueue = MutableStateFlow<List<RoktPlatformEvent>>(emptyList())

    private val _viewState = MutableStateFlow<LayoutUiState?>(null)

    /** Null until the experience has been mapped. */
    val viewState: StateFlow<LayoutUiState?> = _viewState.asStateFlow()

    private val _effect = Channel<LayoutContract.LayoutEffect>(Channel.BUFFERED)

    val effect: Flow<LayoutContract.LayoutEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch { eventQueue.collect(LayoutViewModelEventCollector(this@LayoutViewModel)) }
        viewModelScope.launch { TransformResponseHandler(this@LayoutViewModel)() }
    }

    /**
     * Handles one event from the layout.
     */
    fun setEvent(event: LayoutContract.LayoutEvent) {
        when (event) {
            LayoutContract.LayoutEvent.FirstOfferLoaded -> {
                queueEvent(EventType.SignalLoadComplete, pluginModel.instanceGuid)
                uxEvent(RoktUxEvent.LayoutInteractive(pluginId))
                handleNextOfferLoaded(currentOffer)
            }
            is LayoutContract.LayoutEvent.CloseSelected -> {
                sendViewState(dismissed = true)
                if (event.isDismissed) sendDismissEvent("CLOSE_BUTTON")
                setEffect { LayoutContract.LayoutEffect.CloseLayout(LayoutClosedEventSender(this)) }
            }
            is LayoutContract.LayoutEvent.ResponseOptionSelected -> handleResponse(event)
            is LayoutContract.LayoutEvent.SetCurrentOffer -> setState(OfferUiStateUpdater(event.index, this))
            is LayoutContract.LayoutEvent.SetCustomState -> setState { state ->
                val customState = state.offerUiState.customState + (event.key to event.state)
                state.copy(
                    offerUiState = state.offerUiState.copy(
                        customState = customState,
                        offerCustomStates = state.offerUiState.offerCustomStates + (currentOffer.toString() to customState),
                    ),
                )
            }
            is LayoutContract.LayoutEvent.SignalViewed -> queueEvent(EventType.SignalViewed, event.offerId)
            is LayoutContract.LayoutEvent.UiException -> if (event.isUnrecoverable) {
                handleError(event.throwable)
            } else {
                queueDiagnostic(event.throwable)
            }
            LayoutContract.LayoutEvent.UserInteracted,
            is LayoutContract.LayoutEvent.OfferVisibilityChanged,
            is LayoutContract.LayoutEvent.ViewableItemsChanged,
            -> Unit
        }
    }

    /**
     * Reports the response; a positive one is an engagement. A url opens as the option says and
     * moves on when it closes; without one the layout moves on now if the option progresses.
     */
    private fun handleResponse(event: LayoutContract.LayoutEvent.ResponseOptionSelected) {
        queueEvent(EventType.SignalResponse, slotGuid(currentOffer), listOf(EventNameValue("responseId", event.id)))
        if (event.isPositive) uxEvent(RoktUxEvent.PositiveEngagement(pluginId))
        val url = event.url
        when {
            url == null -> if (event.shouldProgress) onUrlClosed(event.id, true)
            event.openLinks == OpenLinks.Externally ->
                setEffect(OpenUrlExternalEffectFactory(url, event.id, this, event.shouldProgress))
            event.openLinks == OpenLinks.Passthrough -> uxEvent(
                RoktUxEvent.OpenUrl(
                    url, event.id, pluginId, OpenLinks.Passthrough,
                    InternalUrlClosedCallback(this, event.shouldProgress),
                    InternalUrlErrorCallback(this, event.id, event.shouldProgress),
                ),
            )
            else -> setEffect(OpenUrlInternalEffectFactory(url, event.id, this, event.shouldProgress))
        }
    }

    /** Queues the effect that builder makes for the screen. */
    fun setEffect(builder: () -> LayoutContract.LayoutEffect) {
        viewModelScope.launch { _effect.send(builder()) }
    }

    private fun setState(reducer: (LayoutUiState) -> LayoutUiState) {
        _viewState.value = _viewState.value?.let(reducer)
    }

    /** Shows the mapped layout at offer. */
    fun createLayoutState(offer: Int) {
        val customState = initialCustomStates
        _viewState.value = LayoutUiState(
            uiModel = pluginModel.layout,
            offerUiState = OfferUiState(
                currentOfferIndex = offer,
                targetOfferIndex = offer,
                lastOfferIndex = pluginModel.lastOfferIndex,
                customState = customState,
                offerCustomStates = mapOf(offer.toString() to customState),
            ),
        )
    }

    /** Hands the event to the host. */
    fun uxEvent(event: RoktUxEvent) {
        onUxEvent(event)
    }

    /**
     * A URL opened for a response was closed (or failed); with shouldProgress the layout moves to
     * the next offer.
     */
    fun onUrlClosed(id: String, shouldProgress: Boolean) {
        if (shouldProgress) setState(TargetOfferUiStateUpdater(currentOffer + 1, this))
    }

    /**
     * Reports the error as a diagnostic and closes the layout as failed.
     */
    fun handleError(throwable: Throwable) {
        queueDiagnostic(throwable)
        setEffect { LayoutContract.LayoutEffect.CloseLayout(LayoutFailureEventSender(this)) }
    }

    fun sendViewState(offerIndex: Int = currentOffer, dismissed: Boolean = false) {
        val offerUiState = _viewState.value?.offerUiState
        onViewStateChange(
            RoktViewState(
                pluginId = pluginId,
                offerIndex = offerIndex,
                customStates = offerUiState?.customState ?: initialCustomStates,
                offerCustomStates = offerUiState?.offerCustomStates ?: emptyMap(),
                pluginDismissed = dismissed,
            ),
        )
    }

    fun sendDismissEvent(reason: String) {
        queueEvent(EventType.SignalDismissal, pluginModel.instanceGuid, listOf(EventNameValue("initiator", reason)))
    }

    /** The offer at index is on screen: it makes its impression. */
    fun handleNextOfferLoaded(index: Int) {
        slotGuid(index)?.let { queueEvent(EventType.SignalImpression, it) }
    }

    /** Hands the events on to the platform and remembers them as sent. */
    suspend fun processEventQueue(events: List<RoktPlatformEvent>) {
        _sentEvents += events
        onPlatformEvent(events)
    }

    private fun slotGuid(index: Int): String? = pluginModel.slotInstanceGuids.getOrNull(index)

    private fun queueDiagnostic(throwable: Throwable) {
        val event = platformEvent(EventType.SignalSdkDiagnostic, runCatching { pluginModel.instanceGuid }.getOrDefault(""))
            .copy(eventData = mapOf("stackTrace" to throwable.stackTraceToString()))
        viewModelScope.launch { LayoutViewModelEventQueueJob(this@LayoutViewModel, listOf(event)).invoke(this) }
    }

    private fun queueEvent(type: EventType, parentGuid: String?, metadata: List<EventNameValue> = emptyList()) {
        val event = platformEvent(type, parentGuid.orEmpty()).copy(metadata = metadata)
        eventQueue.update { it + event }
    }

    private fun platformEvent(type: EventType, parentGuid: String): RoktPlatformEvent {
        val plugin = runCatching { pluginModel }.getOrNull()
        return RoktPlatformEvent(type, plugin?.sessionId.orEmpty(), parentGuid, plugin?.pageInstanceGuid.orEmpty())
    }

    /**
     * Builds the view model for one experience, at the saved offer and custom states.
     */
    class RoktViewModelFactory(
        private val modelMapper: ModelMapper,
        private val currentOffer: Int,
        private val customStates: Map<String, Int>,
        private val onUxEvent: (RoktUxEvent) -> Unit,
        private val onPlatformEvent: (List<RoktPlatformEvent>) -> Unit,
        private val onViewStateChange: (RoktViewState) -> Unit,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LayoutViewModel(modelMapper, currentOffer, customStates, onUxEvent, onPlatformEvent, onViewStateChange) as T
    }
}
