package com.raltetia.roktsdk

/**
 * Creates a CloseLayout effect.
 */
internal object RoktViewModelCloseLayoutEffect : () -> RoktSdkContract.Effect {
    /**
     * Every call yields the same CloseLayout value; this object holds no state.
     */
    override fun invoke() = RoktSdkContract.Effect.CloseLayout
}
