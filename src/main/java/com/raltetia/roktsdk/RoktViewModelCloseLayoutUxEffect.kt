package com.raltetia.roktsdk

/**
 * Creates a CloseLayout UX effect.
 */
internal object RoktViewModelCloseLayoutUxEffect : () -> RoktSdkContract.Effect {
    /**
     * Yields the same CloseLayout value as RoktViewModelCloseLayoutEffect.
     */
    override fun invoke() = RoktSdkContract.Effect.CloseLayout
}
