/*
 * Pairs a required generic template with optional layout styles whose conditional transitions are
 * typed by Predicates.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogStackedCollectionModel<NodeTemplate, Predicates>(
        val styles: LayoutStyle<CatalogStackedCollectionElements, ConditionalStyleTransition<CatalogStackedCollectionTransitions, Predicates>>? = null,
        val template: NodeTemplate
)
