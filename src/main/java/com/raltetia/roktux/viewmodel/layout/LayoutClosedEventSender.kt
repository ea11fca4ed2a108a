/*
 * When invoked, this sends a LayoutClosed UX event carrying the view model's plugin id.
 */
package com.raltetia.roktux.viewmodel.layout

import com.raltetia.roktux.event.RoktUxEvent

internal class LayoutClosedEventSender(private val viewModel: LayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uxEvent(RoktUxEvent.LayoutClosed(viewModel.pluginId))
    }
}
