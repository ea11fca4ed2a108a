package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Layout node variants, each wrapping a single node model.
@Serializable
sealed class LayoutSchemaModel {
    /**
     * The SerialName is the polymorphic type tag in the payload, so changing it breaks decoding
     * while renaming the class does not.
     */
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : LayoutSchemaModel()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : LayoutSchemaModel()

    /**
     * Children are LayoutSchemaModel again, so a row can nest any variant recursively.
     */
    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("SlideStateTrigger")
    data class SlideStateTrigger(
        val node: SlideStateTriggerModel<WhenPredicate>,
    ) : LayoutSchemaModel()

}
