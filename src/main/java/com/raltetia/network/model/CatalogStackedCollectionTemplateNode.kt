/*
 * Models a serializable layout node that decodes polymorphically as either a column or a row, each
 * wrapping a model over the same children and predicate types.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CatalogStackedCollectionTemplateNode {
    /**
     * The SerialName values "Column" and "Row" are the discriminators that select the subclass
     * during decoding.
     */
    @Serializable
    @SerialName("Column")
    internal data class Column(
        val node: ColumnModel<
            CatalogStackedCollectionTemplateNodeChildren,
            LayoutVariantWhenPredicate,
            >,
    ) : CatalogStackedCollectionTemplateNode()

    @Serializable
    @SerialName("Row")
    internal data class Row(
        val node: RowModel<
            CatalogStackedCollectionTemplateNodeChildren,
            LayoutVariantWhenPredicate,
            >,
    ) : CatalogStackedCollectionTemplateNode()
}
