package com.raltetia.network.model

import kotlinx.serialization.Serializable

// Layout node wrappers, each holding a single node.
@Serializable
sealed class LayoutSchemaModel {

    @Serializable
    data class CreativeResponse(val node: CreativeResponseModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()

    @Serializable
    data class DataIcon(val node: DataIconModel<WhenPredicate>) : LayoutSchemaModel()

    @Serializable
    data class DataImage(val node: DataImageModel<WhenPredicate>) : LayoutSchemaModel()

    @Serializable
    data class DataImageCarousel(val node: DataImageCarouselModel<WhenPredicate>) : LayoutSchemaModel()

}
