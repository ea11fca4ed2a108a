/*
 * Generic serializable button node with optional accessibility label and styles and a required
 * children list; covariant parameters let subtype models substitute.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogResponseButtonModel<out Children, out Predicates>(
    val a11y_label: String? = null,
    val styles: LayoutStyle<CatalogResponseButtonElements, ConditionalStyleTransition<CatalogResponseButtonTransitions, Predicates>>? = null,
    val children: List<Children>,
)
