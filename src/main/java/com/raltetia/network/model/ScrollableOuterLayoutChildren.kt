/*
 * Models the node kinds allowed inside a scrollable outer layout as a polymorphic, serializable
 * tree. Each subclass wraps one node model, and its serial name is the discriminator value that
 * picks that subclass during decoding. Container nodes take this same type as their child type, so
 * nesting stays within this set, while some other nodes limit their children to other child sets.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed lets the generated serializer know every subclass at compile time, so no module
 * registration is needed; a discriminator that matches no serial name below makes decoding fail
 * with a SerializationException.
 */
@Serializable
public sealed class ScrollableOuterLayoutChildren {
    /**
     * Column, Row, ZStack and When recurse into this type, so a Column whose child is a Row
     * decodes both through this same serializer.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(public val node: ColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(public val node: RowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(public val node: ZStackModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("When")
    public data class When(public val node: WhenModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    /**
     * Children here come from AccessibilityGroupedLayoutChildren instead, so the kinds allowed
     * inside a group are defined there.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : ScrollableOuterLayoutChildren()

    /**
     * CloseButton, StaticLink, ToggleButtonStateTrigger and ProgressControl take children from
     * OuterLayoutNonInteractableChildren rather than this type.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(public val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(public val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    public data class ToggleButtonStateTrigger(public val node: ToggleButtonStateTriggerModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    /**
     * StaticImage through ProgressIndicator take only the predicate type parameter, with no child
     * type.
     */
    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(public val node: StaticImageModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(public val node: StaticIconModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(public val node: BasicTextModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(public val node: RichTextModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(public val node: GroupedDistributionModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(public val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(public val node: CarouselDistributionModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(public val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()

    /**
     * Each serial name must match what payloads send, so renaming one makes payloads that use the
     * old name fail to decode.
     */
    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(public val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ScrollableOuterLayoutChildren()
}
