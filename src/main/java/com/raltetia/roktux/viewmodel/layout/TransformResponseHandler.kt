/*
 * Runs the model mapper's response transform. On success it builds layout state for the current
 * offer, and otherwise it reports the error.
 */
package com.raltetia.roktux.viewmodel.layout

internal class TransformResponseHandler(private val viewModel: LayoutViewModel) {
    suspend operator fun invoke() {
        viewModel.modelMapper.transformResponse().fold(
            onSuccess = { viewModel.createLayoutState(viewModel.currentOffer) },
            onFailure = { error -> viewModel.handleError(error) },
        )
    }
}
