package com.raltetia.modelmapper.uimodel

import com.raltetia.network.model.BasicStateStylingBlock
import kotlinx.collections.immutable.ImmutableList

/**
 * A layout node ready to compose: its own modifiers and container properties, one state block per
 * breakpoint, and the conditional modifier that replaces them while its predicates hold. Every
 * child list may hold null for a node that cannot be shown.
 */
sealed class LayoutSchemaUiModel(
    open val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
    open val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
    open val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
) {
    /** Children stacked vertically. */
    data class ColumnUiModel(
        val children: ImmutableList<LayoutSchemaUiModel?>,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)

    /** Children side by side, scrolled horizontally when isScrollable. */
    data class RowUiModel(
        val children: ImmutableList<LayoutSchemaUiModel?>,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
        val isScrollable: Boolean = false,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)

    /** Children drawn over one another. */
    data class BoxUiModel(
        val children: ImmutableList<LayoutSchemaUiModel?>,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)

    /** A stacked column of catalog items. */
    data class CatalogStackedCollectionUiModel(
        val children: ImmutableList<LayoutSchemaUiModel?>,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)

    /** Children shown, with their transitions, only while every predicate holds. */
    data class WhenUiModel(
        val children: ImmutableList<LayoutSchemaUiModel?>,
        val predicates: ImmutableList<WhenUiPredicate>,
        val transition: WhenUiTransition = WhenUiTransition(),
    ) : LayoutSchemaUiModel()

    /** A plain text. */
    data class BasicTextUiModel(
        val value: String,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)

    /** A button that closes the layout. */
    data class CloseButtonUiModel(
        override val children: ImmutableList<LayoutSchemaUiModel?>,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : ButtonUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers, children)

    /** A layout over a backdrop; its own modifiers give the backdrop's colour. */
    data class OverlayUiModel(
        val child: LayoutSchemaUiModel,
        val allowBackdropToClose: Boolean,
        val edgeToEdgeDisplay: Boolean = true,
        override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
        override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
        override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    ) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)
}
