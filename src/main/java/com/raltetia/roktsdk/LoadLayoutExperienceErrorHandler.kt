package com.raltetia.roktsdk

internal class LoadLayoutExperienceErrorHandler(
    private val viewModel: RoktViewModel,
) : () -> Unit {
    /**
     * Timings are still posted on a failed load, before unloading with NETWORK_ERROR.
     */
    override fun invoke() {
        viewModel.safeLaunchWithCatch { viewModel.timingsRepository.postTimings() }
        viewModel.handleResponseFailure(
            Rokt.UnloadReasons.NETWORK_ERROR,
        )
    }
}
