package com.raltetia.roktsdk

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.roktux.event.EventType
import com.raltetia.roktux.event.RoktPlatformEvent
import java.util.UUID

/**
 * Platform event handling — posts events from Rokt UI components and sends their diagnostics.
 */
internal suspend fun RoktViewModel.handlePlatformEvents(events: List<RoktPlatformEvent>) {
    // Ignore diagnostic plugin events so they do not become regular events
    val eventsToProcess = events.filterNot { it.eventType == EventType.SignalSdkDiagnostic }

    // Handle SDK events from Rokt UI first
    val networkEvents = eventsToProcess.map { item: RoktPlatformEvent ->
        val id = UUID.randomUUID().toString()

        // Each request gets a fresh random pluginInstanceGuid, and its token falls back to an
        // empty string when the parent guid has no stored token.
        NetworkEventRequest(
            sessionId = item.sessionId,
            eventType = item.eventType.toNetworkEventType(),
            parentGuid = item.parentGuid,
            token = tokenMap.getOrElse(item.parentGuid) { "" },
            pageInstanceGuid = item.pageInstanceGuid,
            pluginInstanceGuid = id,
            eventData = item.eventData?.map {
                NetworkEventNameValue(it.key, it.value)
            } ?: emptyList(),
            metadata = item.metadata.map {
                NetworkEventNameValue(it.name, it.value)
            }
        )
    }

    // Skips posting when every event was a diagnostic, so no empty batch is sent.
    if (networkEvents.isNotEmpty()) {
        eventRepository.postEvents(networkEvents)
    }

    // Also check if it's diagnostic plugin
    val diagnosticPluginEvents = events.filter { it.eventType == EventType.SignalSdkDiagnostic }

    // Diagnostics never join the event batch; they go only to the diagnostic repository.
    for (event in diagnosticPluginEvents) {
        val stacktrace = event.eventData?.get("stacktrace")
        // Unload is sent for every matching event, even one whose diagnostic is skipped as a
        // duplicate below.
        if (stacktrace != null && stacktrace.contains("Plugin targetElementSelector does not match the location")) {
            // At this point, we do not know for sure that the diagnostic will be sent, but we will unload anyway
            sendUnload(Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER)
        }

        // Deduplicates by stacktrace text, so a repeat is posted once; a null stacktrace is
        // tracked too and posted as an empty string.
        if (!sentDiagnosticsMessages.contains(stacktrace)) {
            sentDiagnosticsMessages.add(stacktrace)
            roktDiagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.VIEW,
                stacktrace ?: "",
                SeverityModel.WARNING,
                event.sessionId
            )
        }
    }
}
