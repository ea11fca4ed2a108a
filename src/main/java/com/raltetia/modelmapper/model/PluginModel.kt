package com.raltetia.modelmapper.model

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel

/**
 * One placement's plugin, mapped for showing: its outer layout as a UI model, its settings, the
 * guids its events are tagged with (one offer a slot).
 */
data class PluginModel(
    val id: String,
    val sessionId: String,
    val instanceGuid: String,
    val pageInstanceGuid: String,
    val layout: LayoutSchemaUiModel,
    val settings: PluginSettings,
    val slotInstanceGuids: List<String>,
) {
    val lastOfferIndex: Int get() = slotInstanceGuids.size - 1
}

/**
 * closeOnComplete: close the layout once its last offer has been answered.
 */
data class PluginSettings(val closeOnComplete: Boolean)
