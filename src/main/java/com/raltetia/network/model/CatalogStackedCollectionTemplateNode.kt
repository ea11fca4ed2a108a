package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically: kotlinx.serialization picks Column or Row by the JSON class
 * discriminator.
 */
@Serializable
sealed class CatalogStackedCollectionTemplateNode {
    @Serializable
    internal data class Column(
        val node: ColumnModel<
            CatalogStackedCollectionTemplateNodeChildren,
            LayoutVariantWhenPredicate,
            >,
    ) : CatalogStackedCollectionTemplateNode()

    @Serializable
    internal data class Row(
        val node: RowModel<
            CatalogStackedCollectionTemplateNodeChildren,
            LayoutVariantWhenPredicate,
            >,
    ) : CatalogStackedCollectionTemplateNode()
}
