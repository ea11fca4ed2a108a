/*
 * Carries a ModifierProperties set as a conditional transition, together with its predicates and
 * duration.
 */
package com.raltetia.modelmapper.uimodel

import kotlinx.collections.immutable.ImmutableList

data class ConditionalTransitionModifier(
    val modifier: ModifierProperties,
    override val predicates: ImmutableList<WhenUiPredicate>,
    override val duration: Int
) : ConditionalTransition
