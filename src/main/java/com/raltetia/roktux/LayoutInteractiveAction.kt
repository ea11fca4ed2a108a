package com.raltetia.roktux

import androidx.compose.ui.layout.s_2
import e0.o1_2

/**
 * Sets the layout as interactive when it has been laid out.
 */
internal class LayoutInteractiveAction(
    private val isLayoutInteractive: o1_2<Boolean>,
) : (s_2) -> Unit {
    /**
     * The coordinates are ignored; any layout pass marks it interactive.
     */
    override fun invoke(coordinates: s_2) {
        isLayoutInteractive.value = true
    }
}
