// Stand-in for the placement SDK's layout engine entry composable (absent from the tree): the
// SDK's LayoutViewModel maps the experience's placement for location, from the view state that
// uxConfig restores, and handles its events; this composes the mapped layout plainly and runs the
// view model's close effect. The view model reports
// LayoutInteractive once shown, LayoutClosed on a close button and LayoutFailure when the
// placement cannot be read.
package com.raltetia.roktux

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.modelmapper.mappers.ModelMapper
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.event.RoktUxEvent
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel

/** Composes the placement for location (the only one when location is empty). */
@Composable
fun RoktLayout(
    config: String,
    location: String,
    uxConfig: RoktUxConfig = RoktUxConfig.builder().build(),
    modifier: Modifier = Modifier,
    onEvent: (RoktUxEvent) -> Unit = {},
) {
    val factory = remember(config, location) {
        val saved = uxConfig.viewStateConfig?.viewState
        LayoutViewModel.RoktViewModelFactory(
            ModelMapper(config, location), saved?.offerIndex ?: 0, saved?.customStates.orEmpty(),
            onEvent, {}, ViewStateForwarder(uxConfig),
        )
    }
    val viewModel: LayoutViewModel = viewModel(key = "$location:${config.hashCode()}", factory = factory)
    var visible by remember(viewModel) { mutableStateOf(true) }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            if (effect is LayoutContract.LayoutEffect.CloseLayout) {
                visible = false
                effect.onClose()
            }
        }
    }
    val state by viewModel.viewState.collectAsState()
    val model = state?.uiModel ?: return
    if (!visible) return
    LaunchedEffect(model) { viewModel.setEvent(LayoutContract.LayoutEvent.FirstOfferLoaded) }
    Box(modifier) { Node(model, viewModel::setEvent) }
}

@Composable
private fun Node(model: LayoutSchemaUiModel, onEvent: (LayoutContract.LayoutEvent) -> Unit) {
    when (model) {
        is LayoutSchemaUiModel.ColumnUiModel -> Column { model.children.forEach { Node(it, onEvent) } }
        is LayoutSchemaUiModel.RowUiModel -> Row { model.children.forEach { Node(it, onEvent) } }
        is LayoutSchemaUiModel.BasicTextUiModel -> BasicText(model.value)
        is LayoutSchemaUiModel.CloseButtonUiModel ->
            Box(Modifier.clickable { onEvent(LayoutContract.LayoutEvent.CloseSelected(true)) }) {
                model.children.forEach { Node(it, onEvent) }
            }
    }
}
