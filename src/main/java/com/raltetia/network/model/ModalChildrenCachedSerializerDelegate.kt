/*
 * Supplies the polymorphic serializer for ModalChildren as a zero-argument function object, so it
 * can be passed wherever a serializer factory is expected. Each listed subclass is paired with its
 * own generated serializer. When encoding, the resulting serializer picks a pair by the value's
 * runtime class; when decoding, it picks one by the serial name found in the payload.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed-class serializer covering every ModalChildren subtype.
@OptIn(InternalSerializationApi::class)
internal object ModalChildrenCachedSerializerDelegate : () -> KSerializer<ModalChildren> {
    /**
     * Builds a new serializer on every call. The two arrays are matched by index, so they must
     * keep the same length and order: both hold 19 entries here, with Column at index 4 in each. A
     * subtype left out of both arrays cannot be encoded or decoded through this serializer and
     * fails with a serialization error instead.
     */
    override fun invoke(): KSerializer<ModalChildren> = SealedClassSerializer(
        "com.raltetia.network.model.ModalChildren",
        ModalChildren::class,
        arrayOf(
            ModalChildren.AccessibilityGrouped::class,
            ModalChildren.BasicText::class,
            ModalChildren.CarouselDistribution::class,
            ModalChildren.CloseButton::class,
            ModalChildren.Column::class,
            ModalChildren.GroupedDistribution::class,
            ModalChildren.OneByOneDistribution::class,
            ModalChildren.ProgressControl::class,
            ModalChildren.ProgressIndicator::class,
            ModalChildren.RichText::class,
            ModalChildren.Row::class,
            ModalChildren.ScrollableColumn::class,
            ModalChildren.ScrollableRow::class,
            ModalChildren.StaticIcon::class,
            ModalChildren.StaticImage::class,
            ModalChildren.StaticLink::class,
            ModalChildren.ToggleButtonStateTrigger::class,
            ModalChildren.When::class,
            ModalChildren.ZStack::class
        ),
        arrayOf(
            ModalChildren.AccessibilityGrouped.serializer(),
            ModalChildren.BasicText.serializer(),
            ModalChildren.CarouselDistribution.serializer(),
            ModalChildren.CloseButton.serializer(),
            ModalChildren.Column.serializer(),
            ModalChildren.GroupedDistribution.serializer(),
            ModalChildren.OneByOneDistribution.serializer(),
            ModalChildren.ProgressControl.serializer(),
            ModalChildren.ProgressIndicator.serializer(),
            ModalChildren.RichText.serializer(),
            ModalChildren.Row.serializer(),
            ModalChildren.ScrollableColumn.serializer(),
            ModalChildren.ScrollableRow.serializer(),
            ModalChildren.StaticIcon.serializer(),
            ModalChildren.StaticImage.serializer(),
            ModalChildren.StaticLink.serializer(),
            ModalChildren.ToggleButtonStateTrigger.serializer(),
            ModalChildren.When.serializer(),
            ModalChildren.ZStack.serializer()
        )
    )
}
