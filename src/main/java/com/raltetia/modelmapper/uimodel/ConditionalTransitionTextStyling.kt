package com.raltetia.modelmapper.uimodel

import di.c_2

/**
 * Text-styling counterpart of ConditionalTransitionModifier, with the same predicates and duration
 * contract.
 */
data class ConditionalTransitionTextStyling(
    val textStyles: TextStylingUiProperties,
    override val predicates: c_2,
    override val duration: Int
) : ConditionalTransition
