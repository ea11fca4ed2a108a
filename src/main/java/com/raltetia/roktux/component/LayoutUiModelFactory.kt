/*
 * Maps each layout node to the component that draws its kind. The eight components are built once
 * with the factory, share one ModifierFactory, and all but the text receive the factory itself.
 * Containers therefore call CreateComposable again for their children, which makes rendering
 * recursive down the tree. findWrappedChild lets a container look through when nodes to the node
 * that carries the real placement properties.
 */
package com.raltetia.roktux.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * Composes a layout node through the component for its kind; containers call back here for their
 * children.
 */
internal class LayoutUiModelFactory(
    private val modifierFactory: ModifierFactory = ModifierFactory(),
) {
    /**
     * Passing this lets each container call back into CreateComposable for its children, through
     * the same component instances.
     */
    private val box = BoxComponent(this, modifierFactory)
    private val row = RowComponent(this, modifierFactory)
    private val column = ColumnComponent(this, modifierFactory)
    private val catalogStackedCollection = CatalogStackedCollectionComponent(this, modifierFactory)
    private val whenComponent = WhenComponent(this, modifierFactory)
    private val overlay = OverlayComponent(this, modifierFactory)
    /**
     * Gets no factory, since a text node has no children to draw.
     */
    private val basicText = BasicTextComponent(modifierFactory)
    private val closeButton = CloseButtonComponent(this, modifierFactory)

    @Composable
    fun CreateComposable(
        model: LayoutSchemaUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        // Used as a statement, so a node type that matches none of these branches draws nothing.
        when (model) {
            is LayoutSchemaUiModel.BoxUiModel ->
                box.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.RowUiModel ->
                row.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.ColumnUiModel ->
                column.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.CatalogStackedCollectionUiModel ->
                catalogStackedCollection.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.WhenUiModel ->
                whenComponent.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.OverlayUiModel ->
                overlay.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.BasicTextUiModel ->
                basicText.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
            is LayoutSchemaUiModel.CloseButtonUiModel ->
                closeButton.Render(model, modifier, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
        }
    }
}

/**
 * The node whose container properties place model in its parent: a when node is transparent, so
 * its first shown child's; any other node its own.
 */
internal fun findWrappedChild(model: LayoutSchemaUiModel): LayoutSchemaUiModel =
    if (model is LayoutSchemaUiModel.WhenUiModel) {
        // Recurses through nested when nodes. For example, a when of [null, Column] yields the
        // Column, and a when of [when of [Text]] yields the Text. If every child is null or there
        // are none, the when node itself is returned.
        model.children.firstOrNull { it != null }?.let { findWrappedChild(it) } ?: model
    } else {
        // Any node other than a when node carries its own placement properties.
        model
    }
