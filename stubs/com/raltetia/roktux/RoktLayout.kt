// Stand-in for the placement SDK's layout engine entry composables (absent from the tree): the
// outer entry keeps the offer and custom states to restore (first from uxConfig's saved view
// state), builds the layout's DI component with the SDK's LayoutViewModel factory over its
// ModelMapper, and hands it to the SDK's DIComponentInjectorContent in a view-model store of
// its own per placement; the internal entry composes the mapped layout through the SDK's own
// LayoutUiModelFactory and its components (at the first breakpoint, in the given colour mode,
// default fonts), runs the view model's close effect and keeps the offer state to restore. The
// view model reports LayoutInteractive once shown, LayoutClosed on a close button and
// LayoutFailure when the placement cannot be read; its platform events go to onPlatformEvent with
// the integration details.
package com.raltetia.roktux

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.core.di.Component
import com.raltetia.core.di.Module
import com.raltetia.modelmapper.mappers.ModelMapper
import com.raltetia.roktux.component.LayoutUiModelFactory
import com.raltetia.roktux.event.RoktPlatformEventsWrapper
import com.raltetia.roktux.event.RoktUxEvent
import com.raltetia.roktux.viewmodel.component.DIComponentViewModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/** Composes the placement for location (the only one when location is empty). */
@Composable
internal fun RoktLayout(
    config: String,
    location: String,
    uxConfig: RoktUxConfig = RoktUxConfig.builder().build(),
    modifier: Modifier = Modifier,
    onEvent: (RoktUxEvent) -> Unit = {},
    onPlatformEvent: (RoktPlatformEventsWrapper) -> Unit = NoOpPlatformEventsHandler,
) {
    val context = LocalContext.current
    val saved = uxConfig.viewStateConfig?.viewState
    val currentOffer = rememberSaveable(config, location) { mutableStateOf(saved?.offerIndex ?: 0) }
    val customState = rememberSaveable(config, location) { mutableStateOf(saved?.customStates.orEmpty()) }
    val store: PlacementViewModelStore = viewModel(key = "$location:${config.hashCode()}") { PlacementViewModelStore() }
    CompositionLocalProvider(LocalViewModelStoreOwner provides store) {
        val diViewModel: DIComponentViewModel = viewModel {
            DIComponentViewModel(
                Component(
                    listOf(
                        object : Module() {
                            init {
                                provide(LayoutViewModel.RoktViewModelFactory::class.java) {
                                    LayoutViewModel.RoktViewModelFactory(
                                        ModelMapper(config, location), currentOffer.value, customState.value,
                                        onEvent, PlatformEventsForwarder(onPlatformEvent, context), ViewStateForwarder(uxConfig),
                                    )
                                }
                            }
                        },
                    ),
                ),
            )
        }
        DIComponentInjectorContent(
            diViewModel, uxConfig.composeFontMap.toImmutableMap(), modifier, uxConfig.colorMode,
            UpdateSavedStateAction(currentOffer, customState),
        )
    }
}

/** Composes the layout that viewModel maps. */
@Composable
internal fun RoktLayout(
    viewModel: LayoutViewModel,
    fontMap: ImmutableMap<String, FontFamily>,
    modifier: Modifier,
    colorMode: ColorMode,
    updateSavedState: (Int, Map<String, Int>) -> Unit,
) {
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
    LaunchedEffect(uiState.offerUiState) {
        updateSavedState(uiState.offerUiState.currentOfferIndex, uiState.offerUiState.customState)
    }
    val isDarkModeEnabled = when (colorMode) {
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

/** The view models of one placement, cleared with it. */
private class PlacementViewModelStore : ViewModel(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCleared() = viewModelStore.clear()
}
