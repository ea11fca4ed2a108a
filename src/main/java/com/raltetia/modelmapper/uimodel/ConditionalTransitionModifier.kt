package com.raltetia.modelmapper.uimodel

import di.c_2

/**
 * Pairs modifier properties with the predicates and duration of their transition.
 */
data class ConditionalTransitionModifier(
    val modifier: ModifierProperties,
    override val predicates: c_2,
    override val duration: Int
) : ConditionalTransition
