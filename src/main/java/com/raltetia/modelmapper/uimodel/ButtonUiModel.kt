/*
 * Sealed base for button layout nodes. It hands its state styling lists and its conditional
 * transition to LayoutSchemaUiModel, and adds its own list of children, whose entries may be null.
 */
package com.raltetia.modelmapper.uimodel

import com.raltetia.network.model.BasicStateStylingBlock
import kotlinx.collections.immutable.ImmutableList

sealed class ButtonUiModel(
    override val ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
    override val containerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
    override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    open val children: ImmutableList<LayoutSchemaUiModel?>,
) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)
