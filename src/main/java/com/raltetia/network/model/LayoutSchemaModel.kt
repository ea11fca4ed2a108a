package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Declares the AccessibilityGrouped, BasicText, BottomSheet and CarouselDistribution
// layout variants, each wrapping a single node.
@Serializable
sealed class LayoutSchemaModel {
    /**
     * Each SerialName is the JSON type discriminator; renaming one stops payloads with that tag
     * from decoding.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * Children are typed as LayoutSchemaModel itself, so a bottom sheet can nest any layout
     * variant.
     */
    @Serializable
    @SerialName("BottomSheet")
    data class BottomSheet(
        val node: BottomSheetModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()
}
