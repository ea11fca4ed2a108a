package com.raltetia.roktux

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

/**
 * Sets the layout as interactive when it has been laid out.
 */
internal class LayoutInteractiveAction(
    private val isLayoutInteractive: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
    /**
     * The coordinates are ignored; any layout pass marks it interactive.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        isLayoutInteractive.value = true
    }
}
