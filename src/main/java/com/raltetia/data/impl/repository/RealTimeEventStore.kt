/*
 * Tracks which server-defined real-time events have actually fired. setRealTimeEvents installs the
 * definitions, keyed by parent GUID, and discards every previously fired event.
 * batchUpdateEventOccurred and loadFromCache then record fired events, but only those that match a
 * loaded definition. getRealTimeEvents hands the recorded events out only while a saved session
 * exists.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.models.RealTimeEvent
import com.raltetia.network.api.RealTimeEvents
import com.raltetia.network.model.NetworkEventData
import com.raltetia.network.model.NetworkRealTimeEventData
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest

internal class RealTimeEventStore(private val sessionStore: SessionStore) {
    private val realTimeEvents = mutableMapOf<String, NetworkEventData>()
    private val triggeredRealTimeEvents = mutableSetOf<RealTimeEvent>()

    /**
     * Returns the value of the first "clientTimeStamp" metadata entry, or an empty string when the
     * request carries none.
     */
    private fun getClientTimestamp(metadata: List<NetworkEventNameValue>): String =
        metadata.firstOrNull { it.name == "clientTimeStamp" }?.value ?: ""

    fun batchUpdateEventOccurred(events: List<NetworkEventRequest>) {
        // With no definitions loaded nothing can match, so the loop is skipped.
        if (realTimeEvents.isEmpty()) {
            return
        }

        // A request counts only if its parentGuid has definitions and those definitions hold an
        // entry keyed by the request's event type name. For example, a SignalX request matches
        // only when the parent's events map contains the key "SignalX".
        events.forEach { eventRequest ->
            realTimeEvents[eventRequest.parentGuid]?.let { eventData ->
                eventData.events?.get(eventRequest.eventType.name)?.let { networkRealTimeEventData ->
                    val clientTimeStamp = getClientTimestamp(eventRequest.metadata)

                    // Because this is a set, an event equal to one already held is not stored
                    // twice.
                    triggeredRealTimeEvents.add(
                        RealTimeEvent(
                            eventType = networkRealTimeEventData.eventType,
                            eventTime = clientTimeStamp,
                            parentGuid = eventRequest.parentGuid,
                            payload = networkRealTimeEventData.payload
                        )
                    )
                }
            }
        }
    }

    fun getRealTimeEvents(): RealTimeEvents? {
        return sessionStore.getSavedSession()?.let {
            // Returns null both when there is no saved session and when nothing has fired, never
            // an empty wrapper.
            if (triggeredRealTimeEvents.isEmpty()) null
            else RealTimeEvents(
                version = "1.0",
                // Send at most 50 events
                events = triggeredRealTimeEvents.toList().take(50)
            )
        }
    }

    /**
     * A cached event is kept only if the current definitions for its parent include the same
     * eventType, so setRealTimeEvents must run first. A null list does nothing.
     */
    fun loadFromCache(cachedEvents: List<RealTimeEvent>?) {
        cachedEvents?.forEach { cachedEvent ->
            if (realTimeEvents[cachedEvent.parentGuid]?.events?.values?.any {
                    it.eventType == cachedEvent.eventType
                } == true)
                triggeredRealTimeEvents.add(cachedEvent)
        }
    }

    fun setRealTimeEvents(eventData: Map<String, NetworkEventData>) {
        // Fired events are cleared together with the definitions, so no event from an old
        // definition set survives a reload.
        triggeredRealTimeEvents.clear()
        realTimeEvents.clear()
        realTimeEvents.putAll(eventData)
    }

}
