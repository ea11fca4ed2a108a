/*
 * Supplies the polymorphic serializer for ScrollableOuterLayoutChildren, the set of element kinds
 * allowed as children of a scrollable outer layout. The object is itself a no-argument function,
 * so callers obtain the serializer by invoking it. It holds no state, and every invocation
 * constructs a new serializer instance. Encoding and decoding of any child value go through that
 * serializer, which hands each value to the serializer of its concrete subclass.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds a fresh sealed-class serializer covering every concrete child type on each call
@OptIn(InternalSerializationApi::class)
internal object ScrollableOuterLayoutChildrenCachedSerializerDelegate : () -> KSerializer<ScrollableOuterLayoutChildren> {
    /**
     * The two arrays are paired by index: the nth class is encoded and decoded with the nth
     * serializer. Adding a child type therefore means inserting its class and its serializer at
     * the same position in both arrays. The library rejects arrays of unequal length. The string
     * is the serial name of the base type, and each subclass serializer's own serial name is the
     * discriminator value matched on decode.
     */
    override fun invoke(): KSerializer<ScrollableOuterLayoutChildren> =
        SealedClassSerializer("com.raltetia.network.model.ScrollableOuterLayoutChildren", ScrollableOuterLayoutChildren::class, arrayOf(ScrollableOuterLayoutChildren.AccessibilityGrouped::class, ScrollableOuterLayoutChildren.BasicText::class, ScrollableOuterLayoutChildren.CarouselDistribution::class, ScrollableOuterLayoutChildren.CloseButton::class, ScrollableOuterLayoutChildren.Column::class, ScrollableOuterLayoutChildren.GroupedDistribution::class, ScrollableOuterLayoutChildren.OneByOneDistribution::class, ScrollableOuterLayoutChildren.ProgressControl::class, ScrollableOuterLayoutChildren.ProgressIndicator::class, ScrollableOuterLayoutChildren.RichText::class, ScrollableOuterLayoutChildren.Row::class, ScrollableOuterLayoutChildren.StaticIcon::class, ScrollableOuterLayoutChildren.StaticImage::class, ScrollableOuterLayoutChildren.StaticLink::class, ScrollableOuterLayoutChildren.ToggleButtonStateTrigger::class, ScrollableOuterLayoutChildren.When::class, ScrollableOuterLayoutChildren.ZStack::class), arrayOf(ScrollableOuterLayoutChildren.AccessibilityGrouped.serializer(), ScrollableOuterLayoutChildren.BasicText.serializer(), ScrollableOuterLayoutChildren.CarouselDistribution.serializer(), ScrollableOuterLayoutChildren.CloseButton.serializer(), ScrollableOuterLayoutChildren.Column.serializer(), ScrollableOuterLayoutChildren.GroupedDistribution.serializer(), ScrollableOuterLayoutChildren.OneByOneDistribution.serializer(), ScrollableOuterLayoutChildren.ProgressControl.serializer(), ScrollableOuterLayoutChildren.ProgressIndicator.serializer(), ScrollableOuterLayoutChildren.RichText.serializer(), ScrollableOuterLayoutChildren.Row.serializer(), ScrollableOuterLayoutChildren.StaticIcon.serializer(), ScrollableOuterLayoutChildren.StaticImage.serializer(), ScrollableOuterLayoutChildren.StaticLink.serializer(), ScrollableOuterLayoutChildren.ToggleButtonStateTrigger.serializer(), ScrollableOuterLayoutChildren.When.serializer(), ScrollableOuterLayoutChildren.ZStack.serializer()))
}
