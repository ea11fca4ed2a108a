/*
 * When invoked, this sends a LayoutCompleted UX event tagged with the view model's plugin id.
 */
package com.raltetia.roktux.viewmodel.layout

import com.raltetia.roktux.event.RoktUxEvent

internal class OfferCompletedEventSender(private val viewModel: LayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uxEvent(RoktUxEvent.LayoutCompleted(viewModel.pluginId))
    }
}
