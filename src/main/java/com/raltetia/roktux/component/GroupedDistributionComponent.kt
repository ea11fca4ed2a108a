/*
 * Renders a group of offers as a navigation host whose single route type holds a starting offer
 * index, drawing one marketing item for each viewable offer from that index. A change of target
 * offer sets the animation state to Hide and focuses the host. The fade modifier's callback then
 * swaps the route to the target, reports SetCurrentOffer and sets the state back to Show. The
 * visible count comes from the breakpoint, the model and the last offer index, and is reported
 * upward whenever it changes. A missing ViewModelStoreOwner is reported as an unrecoverable UI
 * exception and nothing is drawn.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel.MarketingUiModel
import com.raltetia.modelmapper.uimodel.TransitionUiModel
import com.raltetia.roktux.component.LayoutVariants.MarketingScreen
import com.raltetia.roktux.utils.AnimationState
import com.raltetia.roktux.utils.fadeInOutAnimationModifier
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent.FirstOfferLoaded
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent.ResponseOptionSelected
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent.SetCurrentOffer
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent.UiException
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent.ViewableItemsChanged
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * Gets child composables from factory and layout modifiers from modifierFactory; its only fields
 * are these two, so all per-render state lives in Compose remember slots.
 */
class GroupedDistributionComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.GroupedDistributionUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.GroupedDistributionUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutEvent) -> Unit,
    ) {
        val navController = rememberNavController()
        // Start route for the NavHost, rebuilt only when the current offer index changes; for
        // example, index 2 gives MarketingScreen(2).
        val currentOfferIndex = remember(offerState.currentOfferIndex) {
            MarketingScreen(offerState.currentOfferIndex)
        }
        // Animation State
        var animationState by remember { mutableStateOf(AnimationState.Show) }
        // Attached to the NavHost below, so a focus request here moves focus onto the whole group.
        val focusRequester = remember { FocusRequester() }
        // Saveable so a recreated composition still runs a transition left unfinished; a target
        // already shown (equal to the current offer) does not fade out again.
        var firstRender by rememberSaveable { mutableStateOf(true) }

        LaunchedEffect(offerState.targetOfferIndex) {
            // The first composition keeps the shown state; later target changes start the hide animation
            if (firstRender) {
                firstRender = false
            } else if (offerState.targetOfferIndex != offerState.currentOfferIndex) {
                // Setting Hide drives the fade modifier below, and its callback later performs the
                // route swap and restores Show.
                animationState = AnimationState.Hide
                focusRequester.requestFocus()
            }
        }

        // Number of offers shown at once, from the breakpoint, model.viewableItems and the last
        // offer index; it sets how many children each route draws.
        val viewableItems: Int = getViewableItems(
            breakpointIndex = breakpointIndex,
            viewableItems = model.viewableItems,
            lastOfferIndex = offerState.lastOfferIndex,
        )

        LaunchedEffect(viewableItems) {
            // Runs on first composition and again each time the count changes, so the receiver
            // always hears the latest visible count.
            onEventSent(ViewableItemsChanged(viewableItems = viewableItems))
        }

        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        // The error call throws inside the try, so a missing owner and any failure while setting
        // the store take the same path: one unrecoverable UiException and an early return that
        // draws nothing and also skips the FirstOfferLoaded effect at the end.
        try {
            if (viewModelStoreOwner != null) {
                navController.setViewModelStore(viewModelStoreOwner.viewModelStore)
            } else {
                error("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
            }
        } catch (e: Exception) {
            onEventSent(UiException(e, isUnrecoverable = true))
            return
        }

        val ownModifier: Modifier = modifierFactory.createModifier(
            ownModifiers = model.ownModifiers,
            conditionalTransitionModifiers = model.conditionalTransitionModifiers,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed,
            isDarkModeEnabled = isDarkModeEnabled,
            offerState = offerState,
        )

        // A fade-in-out transition passes half its duration, so 600 becomes 300; any other
        // transition passes 0. The fade wraps the model's own modifier, content size animation
        // follows, and the caller's modifier is appended last.
        val transitionModifier: Modifier =
            ownModifier.fadeInOutAnimationModifier(
                animationState,
                when (val transition = model.transition) {
                    is TransitionUiModel.FadeInOutTransition -> transition.duration / 2
                    else -> 0
                },
                {
                    // The shown route is dropped before navigating, so the back stack holds a
                    // single MarketingScreen. SetCurrentOffer then reports the target as current
                    // before the state is set back to Show.
                    navController.popBackStack()
                    navController.navigate(MarketingScreen(offerState.targetOfferIndex))
                    onEventSent(SetCurrentOffer(offerState.targetOfferIndex))
                    animationState = AnimationState.Show
                },
            ).animateContentSize().then(modifier)

        // Remembered per offerState, so the semantics lambda and the description it computes
        // change only when the offer state does.
        val a11yAccessibilityDescription: SemanticsPropertyReceiver.() -> Unit =
            remember(offerState) {
                {
                    contentDescription =
                        getAccessibilityDescription(offerState = offerState)
                }
            }

        // mergeDescendants is false, so child items keep their own semantics nodes under this
        // description.
        val a11yModifier =
            Modifier.semantics(
                mergeDescendants = false,
                properties = a11yAccessibilityDescription,
            )

        // Enter and exit transitions are None because offer changes are animated by the fade
        // modifier on the host. Each route draws offers offerIndex through offerIndex +
        // viewableItems - 1. For example, route 4 with 3 viewable gives offers 4, 5 and 6, and
        // each is told 3 are in flight.
        NavHost(
            modifier =
                transitionModifier
                    .then(a11yModifier)
                    .focusRequester(focusRequester)
                    .focusable(),
            navController = navController,
            startDestination = currentOfferIndex,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = {
                composable<MarketingScreen>(
                    content = { backStackEntry: NavBackStackEntry ->

                        val decodeFromBundle: MarketingScreen = backStackEntry.toRoute<MarketingScreen>()

                        // One marketing item per viewable offer, starting at the route's offer index
                        Column {
                            (0 until viewableItems).forEach { index: Int ->
                                factory.CreateComposable(
                                    model = MarketingUiModel(),
                                    modifier = modifier,
                                    isPressed = isPressed,
                                    offerState =
                                        offerState.copy(
                                            currentOfferIndex = decodeFromBundle.offerIndex + index,
                                            numberOfOffersInFlight = viewableItems,
                                        ),
                                    isDarkModeEnabled = isDarkModeEnabled,
                                    breakpointIndex = breakpointIndex,
                                    onEventSent =
                                        remember(viewableItems, onEventSent) {
                                            { event: LayoutEvent ->
                                                if (event is ResponseOptionSelected && viewableItems == 1) {
                                                    // With a single visible offer, a response selection
                                                    // is copied with isOneOffer set to true; with
                                                    // several visible offers, every event passes through
                                                    // unchanged.
                                                    onEventSent(event.copy(isOneOffer = true))
                                                } else {
                                                    onEventSent(event)
                                                }
                                            }
                                        },
                                )
                            }
                        }
                    },
                )
            },
        )
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this is sent once each time the component enters composition, and
            // only if the store setup succeeded.
            onEventSent(FirstOfferLoaded)
        }
    }
}
