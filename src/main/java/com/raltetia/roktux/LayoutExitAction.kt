package com.raltetia.roktux

import androidx.compose.runtime.MutableState

/**
 * Hides the layout and calls the close callback.
 */
internal class LayoutExitAction(
    private val visible: MutableState<Boolean>,
    private val onLayoutExit: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        // The callback is read from its holder at call time, so later reassignments apply.
        onLayoutExit.value()
    }
}
