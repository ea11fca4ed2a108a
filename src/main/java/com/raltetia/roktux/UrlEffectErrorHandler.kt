package com.raltetia.roktux

import com.raltetia.roktux.viewmodel.layout.LayoutContract
import androidx.compose.runtime.MutableState

/**
 * Handles errors that occur during URL opening.
 */
internal class UrlEffectErrorHandler(
    private val effect: LayoutContract.LayoutEffect,
    private val currentUrlEffect: MutableState<LayoutContract.LayoutEffect.OpenUrlExternal?>,
) : (Throwable) -> Unit {
    /**
     * Clearing first means a later resume won't also report a close. The effect must be
     * OpenUrlExternal, or the cast throws.
     */
    override fun invoke(throwable: Throwable) {
        // Clear the staged effect before reporting the error
        currentUrlEffect.value = null
        (effect as LayoutContract.LayoutEffect.OpenUrlExternal).onError(effect.id, throwable)
    }
}
