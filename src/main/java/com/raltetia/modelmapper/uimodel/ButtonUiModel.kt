package com.raltetia.modelmapper.uimodel

import di.c_2

/**
 * Both modifier inputs default to null; only children must be supplied.
 */
sealed class ButtonUiModel(
    override val ownModifiers: c_2? = null,
    override val containerProperties: c_2? = null,
    override val conditionalTransitionModifiers: ConditionalTransitionModifier? = null,
    open val children: c_2,
) : LayoutSchemaUiModel(ownModifiers, containerProperties, conditionalTransitionModifiers)
