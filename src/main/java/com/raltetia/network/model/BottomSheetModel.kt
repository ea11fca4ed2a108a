/*
 * Serializable bottom-sheet description, generic over child and predicate types; styles may be
 * omitted and default to null, while the other fields are required.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BottomSheetModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, Predicates>>? = null,
    val children: List<Children>
)
