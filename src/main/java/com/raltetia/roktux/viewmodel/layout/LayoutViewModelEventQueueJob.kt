/*
 * Holds a fixed list of platform events. When invoked from a coroutine, it hands the whole list to
 * the view model's event queue processing.
 */
package com.raltetia.roktux.viewmodel.layout

import com.raltetia.roktux.event.RoktPlatformEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Processes the given events inside a coroutine
 */
internal class LayoutViewModelEventQueueJob(private val viewModel: LayoutViewModel, private val events: List<RoktPlatformEvent>) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.processEventQueue(events)
    }
}
