/*
 * Draws one text node from its value. The caller's modifier is applied before the node's own
 * modifiers, which ModifierFactory builds for the current breakpoint, pressed state, theme and
 * offer state.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/** Draws a plain text inside its own modifiers. */
internal class BasicTextComponent(
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.BasicTextUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.BasicTextUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        // The text takes no click handling of its own; isPressed only changes which modifiers
        // apply.
        BasicText(
            text = model.value,
            modifier = modifier.then(
                modifierFactory.createModifier(
                    model.ownModifiers, model.conditionalTransitionModifiers, breakpointIndex, isPressed,
                    isDarkModeEnabled, offerState,
                ),
            ),
        )
    }
}
