/*
 * When invoked, this sends a LayoutFailure UX event, which carries no plugin id, through the view
 * model.
 */
package com.raltetia.roktux.viewmodel.layout

import com.raltetia.roktux.event.RoktUxEvent

internal class LayoutFailureEventSender(private val viewModel: LayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uxEvent(RoktUxEvent.LayoutFailure())
    }
}
