/*
 * Shows its children only while the model's predicates hold, animating them in and out with the
 * model's transitions. The predicates are evaluated from the breakpoint, dark mode and offer
 * state. A visibility flag is rebuilt each time that result changes. Every non-null child gets its
 * own AnimatedVisibility driven by the same flag.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

internal class WhenComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory
): ComposableComponent<LayoutSchemaUiModel.WhenUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.WhenUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        val evaluationResult = evaluatePredicates(
            predicates = model.predicates,
            breakpointIndex = breakpointIndex,
            isDarkModeEnabled = isDarkModeEnabled,
            state = offerState
        )

        // Visible at once only when there are no transitions to animate.
        var visible by remember(evaluationResult) {
            // Example: with a true result and a fade-in transition, the flag starts false and the
            // effect turns it true, so the enter animation plays; with both transitions None it
            // starts true and no animation is needed.
            mutableStateOf(
                value = evaluationResult
                        && (model.transition.inTransition == EnterTransition.None
                        && model.transition.outTransition == ExitTransition.None)
            )
        }

        // Relaunches on each change of result and only ever sets the flag to true; hiding comes
        // from the remembered state being rebuilt as false.
        LaunchedEffect(evaluationResult) {
            if(evaluationResult) {
                if(!visible) {
                    visible = true
                }
            }
        }

        model.children.forEach { child ->
            if (child != null) {
                // The caller's modifier goes on each child's AnimatedVisibility wrapper, so the
                // child itself is rendered with a plain Modifier.
                var childModifiers = Modifier.then(modifier)

                AnimatedVisibility(
                    visible = visible,
                    modifier = childModifiers,
                    enter = model.transition.inTransition,
                    exit = model.transition.outTransition
                ) {
                    val containerProperties = modifierFactory.createContainerUiProperties(
                        child.containerProperties,
                        breakpointIndex,
                        isPressed
                    )

                    factory.CreateComposable(
                        model = child,
                        modifier = Modifier,
                        isPressed = isPressed,
                        offerState = offerState,
                        isDarkModeEnabled = isDarkModeEnabled,
                        breakpointIndex = breakpointIndex,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}
