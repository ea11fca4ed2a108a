package com.raltetia.roktux.viewmodel.layout

import com.raltetia.roktux.event.RoktPlatformEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects platform events and processes the ones that have not been sent yet
 */
internal class LayoutViewModelEventCollector(private val viewModel: LayoutViewModel) :
    FlowCollector<List<RoktPlatformEvent>> {
    /**
     * Duplicates and events already in _sentEvents are dropped; an empty remainder skips
     * processEventQueue entirely.
     */
    override suspend fun emit(value: List<RoktPlatformEvent>) {
        value
            .distinct()
            .filter { it !in viewModel._sentEvents }
            .takeIf { it.isNotEmpty() }
            ?.let { viewModel.processEventQueue(it) }
    }
}
