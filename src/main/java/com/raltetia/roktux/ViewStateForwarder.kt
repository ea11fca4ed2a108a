package com.raltetia.roktux

/**
 * Forwards view state changes to the handler.
 */
internal class ViewStateForwarder(
    private val roktUxConfig: RoktUxConfig,
) : (RoktViewState) -> Unit {
    override fun invoke(state: RoktViewState) {
        // Does nothing when the view-state config or its change handler is null.
        roktUxConfig.viewStateConfig?.viewStateChange?.invoke(state)
    }
}
