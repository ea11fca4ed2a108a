/*
 * Supplies, through invoke, a sealed-class serializer that maps each listed ScrollableChildren
 * subtype to its own generated serializer. Callers use the object as a factory function, and each
 * call builds a new SealedClassSerializer from two parallel arrays, one of classes and one of
 * serializers, whose entries pair up by position. On encoding, the runtime class of the value
 * picks the serializer. On decoding, the subtype's serial name read from the input picks it. A
 * subtype missing from both arrays can be neither encoded nor decoded through this serializer.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer covering every [ScrollableChildren] subtype.
 */
internal object ScrollableChildrenCachedSerializerDelegate : () -> KSerializer<ScrollableChildren> {
    /**
     * The SealedClassSerializer constructor is marked InternalSerializationApi, so this opt-in is
     * needed for the call to compile.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): KSerializer<ScrollableChildren> {
        // Both arrays must keep the same length and order, because the Nth class is paired with
        // the Nth serializer. A new subtype must go in at the same position in both. The first
        // argument becomes the serial name of the descriptor.
        return SealedClassSerializer(
            "com.raltetia.network.model.ScrollableChildren",
            ScrollableChildren::class,
            arrayOf(
                ScrollableChildren.AccessibilityGrouped::class,
                ScrollableChildren.BasicText::class,
                ScrollableChildren.CarouselDistribution::class,
                ScrollableChildren.CatalogResponseButton::class,
                ScrollableChildren.CatalogStackedCollection::class,
                ScrollableChildren.CloseButton::class,
                ScrollableChildren.Column::class,
                ScrollableChildren.CreativeResponse::class,
                ScrollableChildren.DataIcon::class,
                ScrollableChildren.DataImage::class,
                ScrollableChildren.DataImageCarousel::class,
                ScrollableChildren.GroupedDistribution::class,
                ScrollableChildren.OneByOneDistribution::class,
                ScrollableChildren.ProgressControl::class,
                ScrollableChildren.ProgressIndicator::class,
                ScrollableChildren.RichText::class,
                ScrollableChildren.Row::class,
                ScrollableChildren.StaticIcon::class,
                ScrollableChildren.StaticImage::class,
                ScrollableChildren.StaticLink::class,
                ScrollableChildren.ToggleButtonStateTrigger::class,
                ScrollableChildren.When::class,
                ScrollableChildren.ZStack::class
            ),
            arrayOf(
                ScrollableChildren.AccessibilityGrouped.serializer(),
                ScrollableChildren.BasicText.serializer(),
                ScrollableChildren.CarouselDistribution.serializer(),
                ScrollableChildren.CatalogResponseButton.serializer(),
                ScrollableChildren.CatalogStackedCollection.serializer(),
                ScrollableChildren.CloseButton.serializer(),
                ScrollableChildren.Column.serializer(),
                ScrollableChildren.CreativeResponse.serializer(),
                ScrollableChildren.DataIcon.serializer(),
                ScrollableChildren.DataImage.serializer(),
                ScrollableChildren.DataImageCarousel.serializer(),
                ScrollableChildren.GroupedDistribution.serializer(),
                ScrollableChildren.OneByOneDistribution.serializer(),
                ScrollableChildren.ProgressControl.serializer(),
                ScrollableChildren.ProgressIndicator.serializer(),
                ScrollableChildren.RichText.serializer(),
                ScrollableChildren.Row.serializer(),
                ScrollableChildren.StaticIcon.serializer(),
                ScrollableChildren.StaticImage.serializer(),
                ScrollableChildren.StaticLink.serializer(),
                ScrollableChildren.ToggleButtonStateTrigger.serializer(),
                ScrollableChildren.When.serializer(),
                ScrollableChildren.ZStack.serializer()
            )
            )
        }
    }
