/*
 * Routes each experience response collected from a flow according to its experience type header.
 * Every header other than "placements" takes the layout path: it hides loading indicators, handles
 * cached responses, posts three signal events, stores partner typefaces and hands the data to
 * executeUxHelper. A "placements" response is mapped to a placements model, wrapped with the event
 * timestamps and typefaces, and passed to legacyExecute2Step or legacyExecute as a Success. A
 * mapping failure or any exception inside the try ends in legacyExecute with an Error result.
 * Every exit from the placements path and the error path first launches sendTimings in the given
 * scope.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.Result
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.network.model.PartnerExperienceResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LongMethod", "TooGenericExceptionCaught", "CyclomaticComplexMethod")
internal class RoktInternalImplementationExecute1_3(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val callbackReference: WeakReference<Rokt.RoktCallback>?,
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val partnerCacheConfig: PartnerCacheConfig,
    private val timeStampedViewName: String,
    private val partnerAppConfigMode: PartnerAppConfigMode,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>,
    private val callback: Rokt.RoktCallback,
    private val eventCallback: Rokt.RoktEventCallback?
) : FlowCollector<PartnerExperienceResponse> {
    override suspend fun emit(value: PartnerExperienceResponse) {
        // This call sits outside the try, so an exception here leaves emit to the flow's collector
        // instead of taking the Error path below.
        implementation.captureEventTimeStamps(value)
        try {
            // The end timestamp is updated before the state bag is read, so the eventEnd read
            // below is taken after this update.
            implementation.updateEventEndTimestamp(executeId)
            // If no state bag exists for executeId, both timestamps are null, and they are passed
            // on unchanged to postEvent and the wrapped model.
            val eventStart = implementation.applicationStateRepository.getExecuteStateBag(
                executeId
            )?.eventStartTimestamp
            val eventEnd = implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp

            if (value.experienceTypeHeader != "placements") {
                // The callback is held weakly: if it has already been collected, get() returns
                // null and nothing is called.
                callbackReference?.get()?.onShouldHideLoadingIndicator()
                implementation.applicationStateRepository.getAllEventListener(viewName)
                    .forEach { viewListener: RoktEventListener ->
                        viewListener.onEvent(
                            RoktEvent.HideLoadingIndicator
                        )
                    }
                // Cache handling runs only for responses served from the cache.
                if (value.fromCache) {
                    implementation.handleExperienceCache(viewName, attributes, partnerCacheConfig)
                }
                // Initialize and LoadStart both carry eventStart, while LoadComplete carries
                // eventEnd. Together they span the request.
                implementation.apply {
                    roktEventRepository.postEvent(
                        EventTypeModel.SignalInitialize,
                        value.sessionId,
                        value.pageContext.pageInstanceGuid,
                        value.pageContext.token,
                        eventStart
                    )
                    roktEventRepository.postEvent(
                        EventTypeModel.SignalLoadStart,
                        value.sessionId,
                        value.pageContext.pageInstanceGuid,
                        value.pageContext.token,
                        eventStart
                    )
                    roktEventRepository.postEvent(
                        EventTypeModel.SignalLoadComplete,
                        value.sessionId,
                        value.pageContext.pageInstanceGuid,
                        value.pageContext.token,
                        eventEnd
                    )
                }
                val partnerDataInfo = PartnerDataInfo(
                    executeId,
                    viewName,
                    attributes,
                    timeStampedViewName,
                    partnerAppConfigMode = partnerAppConfigMode,
                    partnerCacheConfig = partnerCacheConfig
                )
                // The typeface map is handed to the font store only when the caller supplied one.
                fontTypefaces?.let {
                    implementation.appComponent.get(FontFamilyStore::class.java)
                        .setPartnerTypefaceMap(it)
                }
                implementation.executeUxHelper(
                    partnerDataInfo,
                    value.plugins,
                    value.sessionId,
                    placeholders,
                    partnerAppConfigMode,
                    callbackReference
                )
            } else {
                // experienceTypeHeader is "placements"
                val placementsModel = implementation.domainMapper.getPlacementsModel(value)
                // When mapping fails, timings are still sent and the caller gets an Error result
                // with null placeholders. The return skips the wrapping and widget transformation.
                if (placementsModel == null) {
                    // launch does not suspend here, so sendTimings runs in the scope alongside the
                    // legacyExecute call and does not delay it.
                    scope.launch {
                        implementation.sendTimings()
                    }
                    implementation.legacyExecute(viewName, attributes, callback, null, Result.Error(Exception("Error Transforming placements")))
                    return
                }
                scope.launch {
                    implementation.sendTimings()
                }
                val wrappedPlacementExperienceModel = WrappedPlacementExperienceModel(
                    placementsModel,
                    eventStart,
                    eventEnd,
                    fontTypefaces
                )
                val transformedPlaceholders = implementation.transformWidgets(placeholders)
                // When an event callback was given, the two-step variant is used so events can
                // reach it; otherwise the plain legacyExecute receives the same Success result.
                eventCallback?.let {
                    implementation.legacyExecute2Step(
                        viewName,
                        attributes,
                        callback,
                        transformedPlaceholders,
                        it,
                        Result.Success(wrappedPlacementExperienceModel)
                    )
                } ?: run {
                    implementation.legacyExecute(
                        viewName,
                        attributes,
                        callback,
                        transformedPlaceholders,
                        Result.Success(wrappedPlacementExperienceModel)
                    )
                }
            }
        } catch (e: Exception) {
            // This catch covers both branches, so a failure in event posting, font setup or
            // execution is reported the same way as a failed placements mapping.
            scope.launch {
                implementation.sendTimings()
            }
            implementation.legacyExecute(viewName, attributes, callback, null, Result.Error(e))
        }
    }
}
