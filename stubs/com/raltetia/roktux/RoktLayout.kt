// Stand-in for the placement SDK's layout engine entry composable (absent from the tree): the
// SDK's LayoutViewModel maps the experience's placement for location, from the view state that
// uxConfig restores, and handles its events; this composes the mapped layout through the SDK's
// own LayoutUiModelFactory and its components (at the first breakpoint, in uxConfig's colour mode)
// and runs the view model's close effect. The view model reports LayoutInteractive once shown,
// LayoutClosed on a close button and LayoutFailure when the placement cannot be read.
package com.raltetia.roktux

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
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
import com.raltetia.roktux.component.LayoutUiModelFactory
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
    val uiState = state ?: return
    if (!visible) return
    LaunchedEffect(uiState.uiModel) { viewModel.setEvent(LayoutContract.LayoutEvent.FirstOfferLoaded) }
    val isDarkModeEnabled = when (uxConfig.colorMode) {
        ColorMode.DARK -> true
        ColorMode.LIGHT -> false
        ColorMode.SYSTEM -> isSystemInDarkTheme()
    }
    val layoutFactory = remember { LayoutUiModelFactory() }
    Box(modifier) {
        layoutFactory.CreateComposable(
            uiState.uiModel, Modifier, false, uiState.offerUiState, isDarkModeEnabled, 0, viewModel::setEvent,
        )
    }
}
