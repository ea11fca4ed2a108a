/*
 * Applies one layout effect at a time by writing shared Compose state or starting an activity. A
 * close effect switches the exit animation to Hide and stores the close callback so other code can
 * run it later. An external URL effect is staged in shared state before the URL opens, so later
 * code can report on it. An internal URL goes to the Custom Tab launcher. Effects of any other
 * type are ignored.
 */
package com.raltetia.roktux

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltetia.roktux.utils.AnimationState
import com.raltetia.core.utilities.openUrl
import com.raltetia.roktux.viewmodel.layout.LayoutContract

/**
 * Handles layout effects: closing the layout, or opening a URL externally or
 * through the Custom Tab launcher depending on the effect type.
 */
internal class LayoutEffectHandler(
    private val context: Context,
    private val customTabLauncher: ManagedActivityResultLauncher<LayoutContract.LayoutEffect.OpenUrlInternal, *>,
    private val animateLayoutExit: MutableState<AnimationState>,
    private val onLayoutExit: MutableState<() -> Unit>,
    private val currentUrlEffect: MutableState<LayoutContract.LayoutEffect.OpenUrlExternal?>,
) {
    /**
     * Handles a single layout effect.
     */
    suspend fun handle(effect: LayoutContract.LayoutEffect) {
        if (effect is LayoutContract.LayoutEffect.CloseLayout) {
            animateLayoutExit.value = AnimationState.Hide
            onLayoutExit.value = effect.onClose
        } else if (effect is LayoutContract.LayoutEffect.OpenUrlExternal) {
            // Set before openUrl runs, so the error handler that clears it finds it set.
            currentUrlEffect.value = effect
            context.openUrl(
                effect.url,
                errorCallback = UrlEffectErrorHandler(effect, currentUrlEffect),
            )
        } else if (effect is LayoutContract.LayoutEffect.OpenUrlInternal) {
            customTabLauncher.launch(effect)
        }
    }
}
