/*
 * Decodes one child of a scrollable container from serialized data into a typed value. The sealed
 * class is polymorphic under kotlinx.serialization: the class discriminator in the input picks a
 * subclass by its SerialName, and that subclass's single node property is decoded as the matching
 * model. Container variants pass ScrollableChildren back as their child type, so nested children
 * decode recursively, while the others bind WhenPredicate or a separate child type.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Component types that can be used as children of Scrollable model.
 */
@Serializable
sealed class ScrollableChildren {
    /**
     * Column, Row, ZStack and When parameterize their model with ScrollableChildren itself, so
     * their children may be any variant here, including further containers.
     */
    @Serializable @SerialName("Column") data class Column(val node: ColumnModel<ScrollableChildren, WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("Row") data class Row(val node: RowModel<ScrollableChildren, WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("ZStack") data class ZStack(val node: ZStackModel<ScrollableChildren, WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("When") data class When(val node: WhenModel<ScrollableChildren, WhenPredicate>) : ScrollableChildren()

    /**
     * These variants carry no ScrollableChildren type argument; only WhenPredicate is bound.
     */
    @Serializable @SerialName("DataImageCarousel") data class DataImageCarousel(val node: DataImageCarouselModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("BasicText") data class BasicText(val node: BasicTextModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("RichText") data class RichText(val node: RichTextModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("DataImage") data class DataImage(val node: DataImageModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("StaticImage") data class StaticImage(val node: StaticImageModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("StaticIcon") data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("DataIcon") data class DataIcon(val node: DataIconModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("GroupedDistribution") data class GroupedDistribution(val node: GroupedDistributionModel<WhenPredicate>) : ScrollableChildren()

    @Serializable @SerialName("OneByOneDistribution") data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>) : ScrollableChildren()

    /**
     * The SerialName, not the Kotlin class name, is the wire value, so renaming a class keeps
     * compatibility, while editing this string stops payloads that use the old value from
     * decoding.
     */
    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<WhenPredicate>) : ScrollableChildren()

    /**
     * Unlike every other variant, this one binds no WhenPredicate, only
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) :
        ScrollableChildren()

    /**
     * StaticLink and ToggleButtonStateTrigger restrict their children to NonInteractableChildren
     * rather than this class.
     */
    @Serializable @SerialName("StaticLink") data class StaticLink(val node: StaticLinkModel<NonInteractableChildren, WhenPredicate>) :
        ScrollableChildren()

    /**
     * CatalogResponseButton and CreativeResponse share LayoutVariantNonInteractableChildren as
     * child type.
     */
    @Serializable
    @SerialName("CatalogResponseButton")
    data class CatalogResponseButton(
        val node: CatalogResponseButtonModel<LayoutVariantNonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()

    /**
     * Children here are typed as CatalogStackedCollectionTemplateNode, not as this class.
     */
    @Serializable @SerialName("CatalogStackedCollection") data class CatalogStackedCollection(
        val node: CatalogStackedCollectionModel<CatalogStackedCollectionTemplateNode, WhenPredicate>
    ) : ScrollableChildren()

    @Serializable @SerialName("CreativeResponse") data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()
    /**
     * CloseButton and ProgressControl take OuterLayoutNonInteractableChildren as child type.
     */
    @Serializable @SerialName("CloseButton") data class CloseButton(val node: CloseButtonModel<OuterLayoutNonInteractableChildren, WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("ToggleButtonStateTrigger") data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<NonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()
    /**
     * A discriminator value that matches none of these names makes decoding fail, so a new
     * component needs its own subclass here with a unique SerialName.
     */
    @Serializable @SerialName("ProgressIndicator") data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : ScrollableChildren()
    @Serializable @SerialName("ProgressControl") data class ProgressControl(val node: ProgressControlModel<OuterLayoutNonInteractableChildren, WhenPredicate>) : ScrollableChildren()
}
