/*
 * Adapts the view model into a plain event callback, passing each layout event to setEvent
 * unchanged.
 */
package com.raltetia.roktux

import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel

/**
 * Forwards layout events to the view model.
 */
internal class LayoutEventForwarder(
    private val viewModel: LayoutViewModel,
) : (LayoutContract.LayoutEvent) -> Unit {
    override fun invoke(event: LayoutContract.LayoutEvent) {
        viewModel.setEvent(event)
    }
}
