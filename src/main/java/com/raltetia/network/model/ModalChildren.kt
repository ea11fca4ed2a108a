/*
 * Defines the set of node kinds that may appear as children of a modal, so that a modal's layout
 * tree can be decoded from and encoded to serialized data with kotlinx.serialization. Each variant
 * wraps exactly one typed model in its node property, and the wire name in each @SerialName
 * selects the variant. Container variants take ModalChildren again as their child type, so trees
 * nest to any depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ModalChildren {
    /**
     * This is the only variant whose model takes a single type argument; it uses its own child
     * type and no OuterLayoutWhenPredicate.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : ModalChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(
        val node: CarouselDistributionModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    /**
     * Interactive elements such as this one take OuterLayoutNonInteractableChildren, which keeps
     * interactive nodes from nesting inside them, as do ProgressControl, StaticLink and
     * ToggleButtonStateTrigger.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    /**
     * Column, Row, When and ZStack pass ModalChildren as their own child type, so any variant
     * listed here can sit inside them.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<ModalChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(
        val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(
        val node: RichTextModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<ModalChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    /**
     * The scrollable containers restrict their children to ScrollableOuterLayoutChildren rather
     * than the full ModalChildren set.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        val node: StaticIconModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel<OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    public data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    /**
     * The wrapped model's children are again ModalChildren, evaluated against
     * OuterLayoutWhenPredicate.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<ModalChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<ModalChildren, OuterLayoutWhenPredicate>,
    ) : ModalChildren()
}
