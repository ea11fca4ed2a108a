package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LayoutSchemaModel {
    /**
     * Each SerialName is the discriminator value on the wire; renaming one stops matching payloads
     * from decoding.
     */
    @SerialName("CatalogResponseButton")
    @Serializable
    data class CatalogResponseButton(
        val node: CatalogResponseButtonModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * Children here are template nodes, not LayoutSchemaModel, so this collection cannot hold
     * arbitrary layout nodes directly.
     */
    @SerialName("CatalogStackedCollection")
    @Serializable
    data class CatalogStackedCollection(
        val node: CatalogStackedCollectionModel<CatalogStackedCollectionLayoutSchemaTemplateNode, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("Column")
    @Serializable
    data class Column(
        val node: ColumnModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(
        val node: CloseButtonModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()
}
