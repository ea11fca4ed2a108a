/*
 * Queues and posts events, and skips any event whose hash has already been sent. postEvent builds
 * an EventRequestModel with capture-method and timestamp metadata and emits it into a shared flow.
 * A collector launched at construction groups those emissions into chunks, drops already-sent
 * events, and posts the rest. postEvents sends ready-made network requests directly, using the
 * same hash check. After a successful post, both paths record the hashes, update the real-time
 * event store and cache an ExperiencesViewState; reportable failures go to diagnostics.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.network.model.event.NetworkEventRequest
import java.security.MessageDigest
import com.raltetia.core.coroutine.chunk
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.event.ObjectDataModel
import com.raltetia.core.models.ExperiencesViewState
import com.raltetia.core.utilities.Utils
import com.raltetia.core.utilities.Utils.shouldReportToDiagnostics
import com.raltetia.core.utilities.Utils.toDiagnosticsString
import com.raltetia.data.api.DomainMapper
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.network.RoktNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date
import java.util.LinkedHashSet
import java.util.UUID

/**
 * SHA-256 over the identifying fields, hex-encoded into 64 lowercase characters. instanceGuid and
 * metadata, including the client timestamp, are left out. Two events that differ only in those
 * fields therefore hash alike, and the second is treated as already sent.
 */
fun EventRequestModel.getHashString(): String {
    // Fields are joined without separators using their string forms, so the inputs "ab"+"c" and
    // "a"+"bc" produce the same text.
    val concatenatedString = "$sessionId$eventType$parentGuid$token$pageInstanceGuid$objectDataModel$attributes"
    return MessageDigest
        .getInstance("SHA-256")
        .digest(concatenatedString.toByteArray())
        .joinToString("") { "%02x".format(it) }
}

// Network Model Equivalent
fun NetworkEventRequest.getHashString(): String {
    // Uses the same field order as the model version, because hashes from both forms share one
    // sent-hash set.
    val concatenatedString = "$sessionId${eventType}$parentGuid$token$pageInstanceGuid${objectData}$attributes"
    return MessageDigest
        .getInstance("SHA-256")
        .digest(concatenatedString.toByteArray())
        .joinToString("") { "%02x".format(it) }
}

/**
 * Class to handle event processing.
 */
@Suppress("TooManyFunctions")
internal class RoktEventRepositoryImpl(
    roktCoroutineApplicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val roktLayoutRepository: RoktLayoutRepository,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
    private val realTimeEventStore: RealTimeEventStore
) : RoktEventRepository {
    /**
     * A shared flow built with no arguments has no replay and no extra buffer. emit waits for the
     * collector, and a value emitted while nothing is collecting is lost.
     */
    private val _eventsQueue = MutableSharedFlow<EventRequestModel>()
    /**
     * Insertion-ordered set shared by both posting paths and passed as-is into each cached
     * ExperiencesViewState. updateSentEventHashes can also add to it.
     */
    private val _sentEventHashes: MutableSet<String> = LinkedHashSet()

    companion object {
        private const val CLIENT_PROVIDED = "ClientProvided"
        private const val KEY_CAPTURE_METHOD = "captureMethod"

        // Upper bound on the number of events handed to processEventQueue in one chunk.
        private const val Queue_Capacity = 20
        // Buffering window, in milliseconds, over which queued events are grouped before a batch
        // is posted.
        private const val EVENT_REQUEST_BUFFER_MILLIS = 25L

        // Same metadata name that RealTimeEventStore reads as the event time of a fired real-time
        // event.
        public const val KEY_CLIENT_TIMESTAMP: String = "clientTimeStamp"
    }

    init {
        // Queued events are sent in batches, collected over a short buffering window
        roktCoroutineApplicationScope.launch(ioDispatcher) {
            // Each chunk is filtered, and empty results are skipped, so no network call is made
            // for a batch that was entirely sent before.
            _eventsQueue
                .chunk(EVENT_REQUEST_BUFFER_MILLIS, maxSize = Queue_Capacity)
                .collect { events ->
                    events.toList().filterSentEvents().takeIf { it.isNotEmpty() }?.let { processEventQueue(it) }
                }
        }
    }

    /**
     * Checks only against hashes already sent, so two identical events inside one chunk both pass.
     */
    private fun List<EventRequestModel>.filterSentEvents(): List<EventRequestModel> {
        return filterNot { _sentEventHashes.contains(it.getHashString()) }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun processEventQueue(events: List<EventRequestModel>) {
        withContext(ioDispatcher) {
            // A failure at any step skips the steps after it. If the post throws, no hashes are
            // recorded and the same events can be posted again later.
            runCatching {
                val networkEvents = events.map { domainMapper.getNetworkEventRequest(it) }
                datasource.postEvents(networkEvents, sessionStore.getSavedSession())
                // The real-time store is updated only after the post has succeeded, using the
                // mapped network requests.
                realTimeEventStore.batchUpdateEventOccurred(networkEvents)
                // Records the hashes of the model form, which the chunk filter checks.
                _sentEventHashes.addAll(events.map { it.getHashString() })
                // Takes the set of sent hashes together with the currently fired real-time events,
                // if any.
                val viewState = ExperiencesViewState(_sentEventHashes, realTimeEventStore.getRealTimeEvents()?.events)
                roktLayoutRepository.cacheExperiencesViewState(viewState)
            }.onFailure { error ->
                if (error.shouldReportToDiagnostics()) {
                    // Attributes the failure to the first event's session; an empty batch reports
                    // none.
                    roktDiagnosticRepository.postDiagnostics(
                        DiagnosticErrorTypeModel.EVENT,
                        error.toDiagnosticsString(),
                        sessionId = events.firstOrNull()?.sessionId
                    )
                }
            }
        }
    }

    /**
     * Posts an event to the Rokt API.
     * @param event Event to post.
     * @param sessionId Session ID.
     * @param parentGuid Parent experience instance GUID.
     * @param token Event token.
     * @param timeStamp Timestamp of the event.
     * @param pageInstanceGuid Page instance GUID.
     * @param objectDataModel Associated object data to be attached to the event
     */
    public override suspend fun postEvent(
        event: EventTypeModel,
        sessionId: String,
        parentGuid: String,
        token: String,
        timeStamp: Long?,
        pageInstanceGuid: String,
        objectDataModel: ObjectDataModel?,
        extraMetadata: List<EventNameValueModel>,
        attributes: List<EventNameValueModel>
    ) {
        // Only enqueues the event; sending happens later in the collector. Each call gets a fresh
        // instanceGuid, which is excluded from the hash.
        _eventsQueue.emit(
            EventRequestModel(
                sessionId = sessionId,
                eventType = event,
                token = token,
                parentGuid = parentGuid,
                pageInstanceGuid = pageInstanceGuid,
                instanceGuid = UUID.randomUUID().toString(),
                objectDataModel = objectDataModel,
                attributes = attributes,
                metadata = listOf(
                    EventNameValueModel(KEY_CAPTURE_METHOD, CLIENT_PROVIDED),
                    EventNameValueModel(
                        KEY_CLIENT_TIMESTAMP,
                        Utils.getRoktDateFormat().format(timeStamp?.let { Date(timeStamp) } ?: Date())
                    )
                ) + extraMetadata
            )
        )
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun postEvents(eventRequests: List<NetworkEventRequest>) {
        try {
            // Removes requests already sent; when all are removed, nothing is posted or cached.
            val filteredEvents = eventRequests.filterNot { _sentEventHashes.contains(it.getHashString()) }
            if (filteredEvents.isEmpty()) {
                return
            }
            // If this post throws, the catch below reports it and nothing is recorded, so the same
            // requests can be sent again.
            datasource.postEvents(filteredEvents, sessionStore.getSavedSession())
            // This path records the hashes before updating the real-time store, the opposite order
            // to processEventQueue. Either way, both steps run only after a successful post.
            _sentEventHashes.addAll(filteredEvents.map { it.getHashString() })
            realTimeEventStore.batchUpdateEventOccurred(filteredEvents)

            // Cache latest state
            val viewState = ExperiencesViewState(_sentEventHashes, realTimeEventStore.getRealTimeEvents()?.events)
            roktLayoutRepository.cacheExperiencesViewState(viewState)
        } catch (e: Throwable) {
            // Catches any Throwable here, but reports it only when shouldReportToDiagnostics
            // allows it.
            if (e.shouldReportToDiagnostics()) {
                roktDiagnosticRepository.postDiagnostics(
                    DiagnosticErrorTypeModel.EVENT,
                    e.toDiagnosticsString(),
                    sessionId = eventRequests.firstOrNull()?.sessionId
                )
            }
        }
    }

    /**
     * Posts a predefined purchase event to the Rokt API.
     * @param layoutId Layout ID of the event to post.
     * @param catalogItemId Catalog item ID for the results.
     * @param status Result of the purchase true/false.
     */
    public override suspend fun postPurchaseEvent(layoutId: String, catalogItemId: String, status: Boolean) {
        withContext(ioDispatcher) {
            // Posts nothing if no experience has been saved.
            val savedExperience = roktLayoutRepository.getSavedExperience() ?: return@withContext
            // Finds the plugin whose id equals layoutId, gathers the catalog items of all its
            // slots, and takes the first with a matching catalogItemId. If any link is missing,
            // nothing is posted.
            val catalogItemModel =
                savedExperience.plugins?.firstOrNull { it.plugin.id == layoutId }
                    ?.plugin?.config?.slots?.flatMap { it.offer?.catalogItems.orEmpty() }
                    ?.firstOrNull { it.catalogItemId == catalogItemId } ?: return@withContext

            // A true status selects the instant-purchase event and false the failure event. The
            // event goes through the queue and the same hash check as any other postEvent call.
            postEvent(
                event = if (status) EventTypeModel.SignalCartItemInstantPurchase else
                    EventTypeModel.SignalCartItemInstantPurchaseFailure,
                sessionId = savedExperience.sessionId,
                parentGuid = catalogItemModel.instanceGuid,
                token = catalogItemModel.token,
                attributes = listOf(
                    EventNameValueModel("catalogItemId", catalogItemId)
                )
            )
        }
    }

    /**
     * Update the cache of sent hashes after the events are sent.
     */
    public override fun updateSentEventHashes(sentEventHashes: Set<String>) {
        // Only adds hashes, never removes them, so hashes supplied from elsewhere stop matching
        // events from being sent again.
        _sentEventHashes.addAll(sentEventHashes)
    }
}
