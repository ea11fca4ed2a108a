package com.raltetia.roktux

import e0.o1_2

/**
 * Hides the layout and calls the close callback.
 */
internal class LayoutExitAction(
    private val visible: o1_2<Boolean>,
    private val onLayoutExit: o1_2<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        // The callback is read from its holder at call time, so later reassignments apply.
        onLayoutExit.value()
    }
}
