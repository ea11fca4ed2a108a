/*
 * Models the root of a layout variant payload as a closed set of node kinds, which
 * kotlinx.serialization decodes polymorphically by choosing the subclass from the class
 * discriminator value. Each subclass wraps one node model. Its type arguments fix which children
 * type and which predicate type that node may hold. Container nodes take a children type plus
 * LayoutVariantWhenPredicate, while image, icon and text nodes take only the predicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed class that represents the root level schema model for layout variants.
 */
@Serializable
public sealed class LayoutVariantSchemaModel {
    /**
     * Every SerialName here equals its class name, and decoding matches it exactly against the
     * payload's discriminator. Renaming one breaks decoding of existing payloads even if the
     * Kotlin class keeps its name. This node's children are CatalogStackedCollectionTemplateNode
     * rather than the general LayoutVariantChildren.
     */
    @Serializable
    @SerialName("CatalogStackedCollection")
    public data class CatalogStackedCollection(
        val node: CatalogStackedCollectionModel<CatalogStackedCollectionTemplateNode, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    /**
     * Unlike its siblings, this model takes no predicate type argument, only
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * StaticLink, CreativeResponse and CloseButton limit children to
     * LayoutVariantNonInteractableChildren instead of LayoutVariantChildren.
     */
    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("CreativeResponse")
    public data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * When takes the same general LayoutVariantChildren as Column, Row and ZStack, together with
     * LayoutVariantWhenPredicate.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * From here the image, icon and text nodes take no children type argument, only the predicate.
     */
    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        val node: StaticIconModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("RichText")
    public data class RichText(
        val node: RichTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * Like the link and button nodes above, this trigger accepts only
     * LayoutVariantNonInteractableChildren.
     */
    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    public data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * The data-backed image and icon nodes are parameterized on the predicate alone, like the
     * static ones.
     */
    @Serializable
    @SerialName("DataImageCarousel")
    public data class DataImageCarousel(
        val node: DataImageCarouselModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("DataImage")
    public data class DataImage(
        val node: DataImageModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(
        val node: DataIconModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    /**
     * The scrollable containers use ScrollableLayoutVariantChildren, so their allowed children are
     * typed apart from those of Column and Row.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
    
    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
}
