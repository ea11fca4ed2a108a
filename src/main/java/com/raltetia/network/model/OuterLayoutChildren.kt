/*
 * Declares the closed set of node kinds allowed as children of the outer layout, so
 * kotlinx.serialization can decode them polymorphically from a class discriminator. Each subclass
 * wraps one node model, and the model's type arguments fix which child and predicate types may
 * appear beneath it. Column, Row, When and ZStack take OuterLayoutChildren again, which lets the
 * tree nest to any depth. The scrollable containers, the interactive controls and
 * AccessibilityGrouped switch to narrower child sets.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, every subclass is known at compile time, so the serializer is generated without
 * runtime registration. A discriminator value that matches no subclass makes decoding fail rather
 * than being skipped.
 */
@Serializable
public sealed class OuterLayoutChildren {
    /**
     * AccessibilityGroupedModel takes only a children argument, unlike the other models here,
     * which also take OuterLayoutWhenPredicate.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : OuterLayoutChildren()

    /**
     * Each SerialName is the exact discriminator string read from and written to payloads, so
     * renaming one breaks the decoding of existing data even though the Kotlin name is unchanged.
     */
    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        public val node: BasicTextModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(
        public val node: CarouselDistributionModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    /**
     * CloseButton, ProgressControl, StaticLink and ToggleButtonStateTrigger all restrict their
     * content to OuterLayoutNonInteractableChildren.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        public val node: CloseButtonModel<
            OuterLayoutNonInteractableChildren,
            OuterLayoutWhenPredicate,
        >,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("Column")
    public data class Column(
        public val node: ColumnModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        public val node: GroupedDistributionModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        public val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        public val node: ProgressControlModel<
            OuterLayoutNonInteractableChildren,
            OuterLayoutWhenPredicate,
        >,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(
        public val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(
        public val node: RichTextModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(
        public val node: RowModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    /**
     * Both scrollable containers take ScrollableOuterLayoutChildren instead of
     * OuterLayoutChildren.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        public val node: ScrollableColumnModel<
            ScrollableOuterLayoutChildren,
            OuterLayoutWhenPredicate,
        >,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        public val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        public val node: StaticIconModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        public val node: StaticImageModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        public val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    public data class ToggleButtonStateTrigger(
        public val node: ToggleButtonStateTriggerModel<
            OuterLayoutNonInteractableChildren,
            OuterLayoutWhenPredicate,
        >,
    ) : OuterLayoutChildren()

    /**
     * When recurses into OuterLayoutChildren, so branches may hold any node in this set, including
     * another When.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        public val node: WhenModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        public val node: ZStackModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutChildren()
}
