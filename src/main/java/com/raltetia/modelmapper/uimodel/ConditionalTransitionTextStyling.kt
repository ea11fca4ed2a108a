/*
 * Carries text styling as a conditional transition with its predicates and duration, in the same
 * shape as ConditionalTransitionModifier.
 */
package com.raltetia.modelmapper.uimodel

import kotlinx.collections.immutable.ImmutableList

data class ConditionalTransitionTextStyling(
    val textStyles: TextStylingUiProperties,
    override val predicates: ImmutableList<WhenUiPredicate>,
    override val duration: Int
) : ConditionalTransition
