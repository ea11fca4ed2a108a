/*
 * Draws a clickable box whose click sends CloseSelected(true) to the layout. Its own pressed state
 * is merged with the parent's and passed down, so its modifiers and its children can style
 * themselves as pressed. The children are drawn through LayoutUiModelFactory.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * A button around its children that closes the layout; while held, it and its children take their
 * pressed state.
 */
internal class CloseButtonComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.CloseButtonUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.CloseButtonUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        // Remembered so the same source, and with it the press tracking, survives recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Becomes true while a press is held on this box and false when it ends.
        val pressed by interactionSource.collectIsPressedAsState()
        // Pressed if either an enclosing pressable is held or this button is. For example, a
        // parent pressed with this one idle still gives true.
        val buttonPressed = isPressed || pressed
        Box(
            modifier = modifier
                .clickable(interactionSource = interactionSource, indication = null, role = Role.Button) {
                    // Sent on every click, and no ripple is drawn since indication is null.
                    onEventSent(LayoutContract.LayoutEvent.CloseSelected(true))
                }
                .then(
                    modifierFactory.createModifier(
                        model.ownModifiers, model.conditionalTransitionModifiers, breakpointIndex, buttonPressed,
                        isDarkModeEnabled, offerState,
                    ),
                ),
        ) {
            // Null children are skipped. Each child gets a bare Modifier, so none of this box's
            // modifier is passed on.
            model.children.forEach { child ->
                if (child != null) {
                    factory.CreateComposable(child, Modifier, buttonPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
                }
            }
        }
    }
}
