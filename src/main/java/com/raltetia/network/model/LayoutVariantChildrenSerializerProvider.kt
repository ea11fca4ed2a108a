/*
 * Supplies the serializer for the sealed LayoutVariantChildren hierarchy by building a
 * SealedClassSerializer explicitly. The object is itself a no-argument function that returns that
 * serializer, so it can be handed over wherever a serializer factory of that shape is expected.
 * Every call to invoke constructs a fresh serializer from two parallel arrays, which list the same
 * 19 subtypes in the same order.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer covering every [LayoutVariantChildren] subtype.
 */
@OptIn(InternalSerializationApi::class)
internal object LayoutVariantChildrenSerializerProvider : () -> KSerializer<LayoutVariantChildren> {
    /**
     * The class array and the serializer array are matched by position, so a new subtype must be
     * added to both at the same index. SealedClassSerializer rejects arrays of different lengths
     * when it is built. Arrays that are misaligned but of equal length would pair a class with the
     * wrong serializer. A subtype left out of both arrays cannot be encoded or decoded through
     * this serializer. Each subtype's type tag comes from the serial name of its own serializer's
     * descriptor. The serialName given here names only the sealed base.
     */
    override fun invoke(): KSerializer<LayoutVariantChildren> =
        SealedClassSerializer(
            serialName = "com.raltetia.network.model.LayoutVariantChildren",
            baseClass = LayoutVariantChildren::class,
            subclasses = arrayOf(
                LayoutVariantChildren.AccessibilityGrouped::class,
                LayoutVariantChildren.BasicText::class,
                LayoutVariantChildren.CatalogStackedCollection::class,
                LayoutVariantChildren.CloseButton::class,
                LayoutVariantChildren.Column::class,
                LayoutVariantChildren.CreativeResponse::class,
                LayoutVariantChildren.DataIcon::class,
                LayoutVariantChildren.DataImage::class,
                LayoutVariantChildren.DataImageCarousel::class,
                LayoutVariantChildren.RichText::class,
                LayoutVariantChildren.Row::class,
                LayoutVariantChildren.ScrollableColumn::class,
                LayoutVariantChildren.ScrollableRow::class,
                LayoutVariantChildren.StaticIcon::class,
                LayoutVariantChildren.StaticImage::class,
                LayoutVariantChildren.StaticLink::class,
                LayoutVariantChildren.ToggleButtonStateTrigger::class,
                LayoutVariantChildren.When::class,
                LayoutVariantChildren.ZStack::class,
            ),
            subclassSerializers = arrayOf(
                LayoutVariantChildren.AccessibilityGrouped.serializer(),
                LayoutVariantChildren.BasicText.serializer(),
                LayoutVariantChildren.CatalogStackedCollection.serializer(),
                LayoutVariantChildren.CloseButton.serializer(),
                LayoutVariantChildren.Column.serializer(),
                LayoutVariantChildren.CreativeResponse.serializer(),
                LayoutVariantChildren.DataIcon.serializer(),
                LayoutVariantChildren.DataImage.serializer(),
                LayoutVariantChildren.DataImageCarousel.serializer(),
                LayoutVariantChildren.RichText.serializer(),
                LayoutVariantChildren.Row.serializer(),
                LayoutVariantChildren.ScrollableColumn.serializer(),
                LayoutVariantChildren.ScrollableRow.serializer(),
                LayoutVariantChildren.StaticIcon.serializer(),
                LayoutVariantChildren.StaticImage.serializer(),
                LayoutVariantChildren.StaticLink.serializer(),
                LayoutVariantChildren.ToggleButtonStateTrigger.serializer(),
                LayoutVariantChildren.When.serializer(),
                LayoutVariantChildren.ZStack.serializer(),
            ),
        )
}
