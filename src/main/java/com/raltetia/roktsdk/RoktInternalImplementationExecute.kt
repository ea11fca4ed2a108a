/*
 * Holds the start and failure steps of an execute flow.
 */
package com.raltetia.roktsdk

import com.raltetia.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.handleExecuteError(
    e: Throwable,
    implementation: RoktInternalImplementation,
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback,
    timeStampedViewName: String
) {
    // On failure, timestamps are captured and timings are sent in a separately launched coroutine,
    // so the upload does not delay the legacy fallback.
    implementation.captureEventTimeStamps(err = null)
    scope.launch {
        implementation.sendTimings()
    }
    // Falls back to the legacy execute path, passing the thrown error as the validator result.
    implementation.legacyExecute(
        viewName, attributes, callback,
        err = null,
        validator = Result.Error(e)
    )
    // Listeners are looked up by the plain view name, but the lifecycle is cleared under the
    // timestamped name.
    implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
        .forEach { it.onEvent(RoktEvent.PlacementFailure()) }
    implementation.applicationStateRepository.clearExecuteLifecycle(viewName = timeStampedViewName)
}

internal suspend fun FlowCollector<Any>.onExecuteStart(
    implementation: RoktInternalImplementation,
    callbackReference: WeakReference<Rokt.RoktCallback>?,
    viewName: String
) {
    // The request start time is recorded before any indicator is shown. If the weak callback
    // reference is null or already cleared, only the listeners hear the show event.
    implementation.timingsRepository.setExperiencesRequestStartTime()
    callbackReference?.get()?.onShouldShowLoadingIndicator()
    implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
        .forEach { it.onEvent(RoktEvent.ShowLoadingIndicator) }
}
