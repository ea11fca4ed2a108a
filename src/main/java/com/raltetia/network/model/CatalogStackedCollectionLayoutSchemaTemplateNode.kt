/*
 * A serializable layout node that is either a column or a row, each wrapping its model with
 * LayoutSchemaModel and WhenPredicate type arguments.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CatalogStackedCollectionLayoutSchemaTemplateNode {
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<LayoutSchemaModel, WhenPredicate>) : CatalogStackedCollectionLayoutSchemaTemplateNode()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<LayoutSchemaModel, WhenPredicate>) : CatalogStackedCollectionLayoutSchemaTemplateNode()
}
