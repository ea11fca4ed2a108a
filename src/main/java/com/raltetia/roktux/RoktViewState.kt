package com.raltetia.roktux

/**
 * Where a shown layout stands, so it can be restored: its offer, the components' custom states
 * (the current offer's and every offer's by index) and whether it was dismissed.
 */
data class RoktViewState(
    val pluginId: String,
    val offerIndex: Int,
    val customStates: Map<String, Int>,
    val offerCustomStates: Map<String, Map<String, Int>>,
    val pluginDismissed: Boolean,
)

/**
 * The state to restore (viewState, none for a new layout) and the handler told of each change.
 */
class ViewStateConfig(
    val viewState: RoktViewState?,
    val viewStateChange: ((RoktViewState) -> Unit)?,
)
