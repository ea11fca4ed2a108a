// Stand-in for the placement SDK's layout engine entry composable (absent from the tree): it
// decodes the experience, takes the placement for location, maps its layout to the UI model and
// composes it plainly. It reports LayoutInteractive once shown and LayoutClosed on a close button.
package com.raltetia.roktux

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.modelmapper.uimodel.toUiModel
import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutSettings
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.network.model.RootSchemaModel
import com.raltetia.roktux.event.RoktUxEvent
import kotlinx.serialization.json.Json

/** The placement for location (the only one when location is empty) as a UI model, or null. */
fun layoutUiModel(config: String, location: String): Pair<String, LayoutSchemaUiModel?>? {
    val experience = Json { ignoreUnknownKeys = true }.decodeFromString(PartnerExperienceResponse.serializer(), config)
    val plugin = experience.plugins.orEmpty().map { it.plugin }
        .firstOrNull { location.isEmpty() || it.targetElementSelector == location } ?: return null
    val root = Json { useArrayPolymorphism = true }.decodeFromString(
        RootSchemaModel.serializer(LayoutSchemaModel.serializer(), LayoutDisplayPreset.serializer(), LayoutSettings.serializer()),
        plugin.config.outerLayoutSchema,
    )
    return plugin.id to root.layout.toUiModel()
}

/** Composes the placement; a placement that cannot be read reports LayoutFailure. */
@Composable
fun RoktLayout(
    config: String,
    location: String,
    modifier: Modifier = Modifier,
    onEvent: (RoktUxEvent) -> Unit = {},
) {
    val layout = remember(config, location) { runCatching { layoutUiModel(config, location) }.getOrNull() }
    LaunchedEffect(layout) {
        onEvent(if (layout?.second != null) RoktUxEvent.LayoutInteractive(layout.first) else RoktUxEvent.LayoutFailure(layout?.first))
    }
    val (id, model) = layout ?: return
    Box(modifier) { model?.let { Node(it) { onEvent(RoktUxEvent.LayoutClosed(id)) } } }
}

@Composable
private fun Node(model: LayoutSchemaUiModel, onClose: () -> Unit) {
    when (model) {
        is LayoutSchemaUiModel.ColumnUiModel -> Column { model.children.forEach { Node(it, onClose) } }
        is LayoutSchemaUiModel.RowUiModel -> Row { model.children.forEach { Node(it, onClose) } }
        is LayoutSchemaUiModel.BasicTextUiModel -> BasicText(model.value)
        is LayoutSchemaUiModel.CloseButtonUiModel -> Box(Modifier.clickable(onClick = onClose)) {
            model.children.forEach { Node(it, onClose) }
        }
    }
}
