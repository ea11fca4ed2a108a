package com.raltetia.roktux.viewmodel.layout

internal class TargetOfferUiStateUpdater(private val targetOfferIndex: Int, private val viewModel: LayoutViewModel) :
    (LayoutUiState) -> LayoutUiState {
    /**
     * Out-of-range targets, e.g. -1 or lastOfferIndex + 1, end the layout only if closeOnComplete
     * is set.
     */
    override operator fun invoke(currentUiState: LayoutUiState): LayoutUiState = if (targetOfferIndex < 0 || targetOfferIndex > currentUiState.offerUiState.lastOfferIndex) {
        // target offer is out of range, close immediately if close on complete is set
        if (viewModel.pluginModel.settings.closeOnComplete) {
            viewModel.sendViewState(dismissed = true)
            viewModel.sendDismissEvent("NO_MORE_OFFERS_TO_SHOW")
            viewModel.setEffect(TargetOfferCloseEffectFactory(viewModel))
        }
        currentUiState
    } else {
        // move to the target offer
        viewModel.sendViewState(targetOfferIndex)
        // Only targetOfferIndex changes here; currentOfferIndex and currentOffer keep their old values.
        currentUiState.copy(
            offerUiState = currentUiState.offerUiState.copy(
                targetOfferIndex = targetOfferIndex,
            ),
        )
    }
}
