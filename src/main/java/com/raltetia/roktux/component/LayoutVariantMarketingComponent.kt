/*
 * Renders a marketing layout variant for the offer at the current index. For that index it builds
 * a MarketingComponent, gets a MarketingViewModel from it, and draws the view model's Success
 * state through the shared LayoutUiModelFactory; Empty and Error states draw nothing. Child
 * events, visibility changes and detected user interactions go to the view model. The view model's
 * effects are collected and passed up to the parent as layout events through onEventSent.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.modelmapper.uimodel.HeightUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.di.layout.LocalLayoutComponent
import com.raltetia.roktux.di.variants.marketing.MarketingComponent
import com.raltetia.roktux.extensions.transformHeightForAllMatching
import com.raltetia.roktux.utils.componentVisibilityChange
import com.raltetia.roktux.utils.onUserInteractionDetected
import com.raltetia.roktux.viewmodel.base.BaseContract
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState
import com.raltetia.roktux.viewmodel.variants.MarketingVariantContract
import com.raltetia.roktux.viewmodel.variants.MarketingViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Holds the factory that renders the nested UI model, so this component only adds view-model
 * wiring around it.
 */
internal class LayoutVariantMarketingComponent(
    private val factory: LayoutUiModelFactory
) : ComposableComponent<LayoutSchemaUiModel.MarketingUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.MarketingUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        // Dependencies for the MarketingComponent come from the layout-level component in the
        // composition local.
        val layoutComponent = LocalLayoutComponent.current
        // remember is keyed by currentOfferIndex, so a change of index rebuilds the component with
        // the new index and its custom state.
        val component: MarketingComponent = remember(offerState.currentOfferIndex) {
            // Custom state is looked up with the index as a string key, and a missing entry
            // becomes an empty map.
            MarketingComponent(
                layoutComponent,
                currentIndex = offerState.currentOfferIndex,
                layoutCustomState = offerState.offerCustomStates[offerState.currentOfferIndex.toString()]
                    ?: emptyMap()
            )
        }
        val viewModelFactory = component.get(
            MarketingViewModel.MarketingViewModelFactory::class.java
        )
        // The key is the index string, so each offer index gets its own view model within the
        // current ViewModelStoreOwner. Returning to an earlier index reuses that instance, and the
        // factory is used only when an instance is first created.
        val viewModel = viewModel<MarketingViewModel>(
            key = offerState.currentOfferIndex.toString(),
            factory = viewModelFactory
        )
        // Lifecycle-aware collection stops reading the state while the lifecycle is below its
        // started state.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        when (val currentState = viewState) {
            // Nothing is drawn until the state is Success, so no visibility or interaction
            // tracking happens before then.
            BaseContract.BaseViewState.Empty,
            is BaseContract.BaseViewState.Error,
            -> Unit

            is BaseContract.BaseViewState.Success -> {
                // The traversal group keeps accessibility traversal of the offer's children
                // together.
                Column(modifier = modifier.semantics { isTraversalGroup = true }) {
                    // For pre-render measuring, match-parent heights are measured as wrap-content
                    val updatedState =
                        if (model.preRenderMeasure &&
                            currentState.value.uiModel.ownModifiers?.any { it.default.height == HeightUiModel.MatchParent } == true
                        ) {
                            // The rewrite runs only when the model's own modifiers include a
                            // MatchParent height. All blocks whose default height is MatchParent
                            // then become WrapContent.
                            currentState.value.copy(
                                uiModel = currentState.value.uiModel
                                    .transformHeightForAllMatching(
                                        { stateBlock -> stateBlock.default.height == HeightUiModel.MatchParent },
                                        HeightUiModel.WrapContent
                                    )
                            )
                        } else {
                            currentState.value
                        }
                    // An offer counts as visible only when it is visible, not obscured and
                    // correctly sized. For example, a visible but obscured offer reports false.
                    val offerModifier = Modifier
                        .componentVisibilityChange(
                            componentId = viewModel.currentOffer,
                            onVisibilityChange = { instanceId, visibilityInfo ->
                                viewModel.setEvent(
                                    LayoutContract.LayoutEvent.OfferVisibilityChanged(
                                        instanceId,
                                        visibilityInfo.visible && !visibilityInfo.obscured && !visibilityInfo.incorrectlySized
                                    )
                                )
                            }
                        )
                        .onUserInteractionDetected { event ->
                            viewModel.setEvent(event)
                        }
                    // The child gets the height-adjusted model. Its offerState takes creativeCopy
                    // and customState from the view model's state in place of the incoming ones.
                    // Child events go to the view model, not straight to onEventSent.
                    factory.CreateComposable(
                        model = updatedState.uiModel,
                        modifier = offerModifier,
                        isPressed = isPressed,
                        offerState = offerState.copy(
                            creativeCopy = currentState.value.creativeCopy,
                            customState = currentState.value.customState
                        ),
                        isDarkModeEnabled = isDarkModeEnabled,
                        breakpointIndex = breakpointIndex,
                    ) { event -> viewModel.setEvent(event) }
                }
            }
        }
        // The effect is keyed by the effect flow, so a new view model restarts collection on its
        // own flow. The collect call suspends for as long as the effect is active.
        LaunchedEffect(viewModel.effect) {
            // SetSignalViewed becomes a SignalViewed event carrying the offer id. PropagateEvent
            // forwards its event unchanged.
            viewModel.effect.onEach { effect ->
                when (effect) {
                    is MarketingVariantContract.LayoutVariantEffect.SetSignalViewed -> onEventSent(
                        LayoutContract.LayoutEvent.SignalViewed(
                            effect.offerId
                        )
                    )

                    is MarketingVariantContract.LayoutVariantEffect.PropagateEvent -> onEventSent(
                        effect.event
                    )
                }
            }.collect()
        }
    }
}
