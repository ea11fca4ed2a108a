/*
 * Maps the current layout UI state to the state for a requested offer index. It updates the view
 * model's current offer and sends view state as side effects.
 */
package com.raltetia.roktux.viewmodel.layout

internal class OfferUiStateUpdater(private val newOfferIndex: Int, private val viewModel: LayoutViewModel) :
    (LayoutUiState) -> LayoutUiState {
    /**
     * Valid indices run from 0 through lastOfferIndex. With lastOfferIndex 2, an index of 3 or -1
     * returns the state unchanged, and it closes the layout only when closeOnComplete is set.
     */
    override operator fun invoke(currentUiState: LayoutUiState): LayoutUiState = if (newOfferIndex < 0 || newOfferIndex > currentUiState.offerUiState.lastOfferIndex) {
        // we've reached the end. close immediately if close on complete is set
        if (viewModel.pluginModel.settings.closeOnComplete) {
            viewModel.sendViewState(dismissed = true)
            viewModel.sendDismissEvent("NO_MORE_OFFERS_TO_SHOW")
            viewModel.setEffect(OfferCloseEffectFactory(viewModel))
        }
        currentUiState
    } else {
        // move to the next offer
        viewModel.currentOffer = newOfferIndex
        viewModel.sendViewState(newOfferIndex)
        viewModel.handleNextOfferLoaded(viewModel.currentOffer)
        currentUiState.copy(
            offerUiState = currentUiState.offerUiState.copy(
                currentOfferIndex = viewModel.currentOffer,
                targetOfferIndex = viewModel.currentOffer,
            ),
        )
    }
}
