package com.raltetia.roktsdk

import com.raltetia.network.model.PartnerExperienceResponse

internal class LoadLayoutExperienceResponseHandler(
    private val viewModel: RoktViewModel,
) : (PartnerExperienceResponse) -> Unit {
    override fun invoke(response: PartnerExperienceResponse) {
        // Only a "layouts" experience is rendered; any other header unloads with NO_OFFERS and
        // reports PlacementFailure.
        if (response.experienceTypeHeader == "layouts") {
            // Cached responses replay stored events and record a cache hit before the layout is
            // applied.
            if (response.fromCache) {
                viewModel.restoreEvents()
                viewModel.reportCacheHit()
            }

            // Initial setup: set layout model, capture timestamps
            viewModel.layoutModel = response
            viewModel.captureEventTimeStamps(response)

            val executeStateBag = viewModel.applicationStateRepository.getExecuteStateBag(viewModel.partnerInfo.executeId)
            // Skipped when no state bag exists for this executeId.
            executeStateBag?.setEventEndTimeStamp(System.currentTimeMillis())

            viewModel.sendLoadEvents(response)

            viewModel.eventsCallback?.onShouldHideLoadingIndicator()
            viewModel.roktEventListeners.forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }

            // Success handling runs in a coroutine after the loading indicator is hidden.
            viewModel.safeLaunch {
                viewModel.handleSuccessResponse(response)
            }
        } else {
            viewModel.safeLaunchWithCatch { viewModel.timingsRepository.postTimings() }
            viewModel.handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
            viewModel.roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementFailure()) }
        }
    }
}
