/*
 * Supplies the kotlinx.serialization serializer for the sealed LayoutSchemaModel type by handing
 * SealedClassSerializer two parallel arrays: the 28 subclasses and, at the same positions, each
 * subclass's generated serializer. Because the object is itself a () ->
 * KSerializer<LayoutSchemaModel>, it can be passed wherever such a factory function is expected,
 * and each invoke call constructs a new serializer instance. When encoding, the runtime class of
 * the value picks the matching entry; when decoding, the serial name carried in the input selects
 * the subclass serializer. The fully qualified base class name given here becomes the descriptor
 * name of the polymorphic serializer.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed LayoutSchemaModel hierarchy.
@OptIn(InternalSerializationApi::class)
internal object LayoutSchemaModelCachedSerializerDelegate : () -> KSerializer<LayoutSchemaModel> {
    /**
     * Entries are matched by index, so the two arrays must keep the same length and the same
     * order: index 1 pairs BasicText::class with BasicText.serializer(), and shifting one list
     * without the other would pair a subclass with another subclass's serializer. Differing
     * lengths make SealedClassSerializer throw when it is constructed, and two subclasses sharing
     * one serial name are rejected as well. Encoding a subclass missing from the lists fails with
     * a SerializationException, so a new LayoutSchemaModel subtype must be added to both arrays.
     */
    override fun invoke(): KSerializer<LayoutSchemaModel> = SealedClassSerializer(
        serialName = "com.raltetia.network.model.LayoutSchemaModel",
        baseClass = LayoutSchemaModel::class,
        subclasses = arrayOf(
                LayoutSchemaModel.AccessibilityGrouped::class,
                LayoutSchemaModel.BasicText::class,
                LayoutSchemaModel.BottomSheet::class,
                LayoutSchemaModel.CarouselDistribution::class,
                LayoutSchemaModel.CatalogResponseButton::class,
                LayoutSchemaModel.CatalogStackedCollection::class,
                LayoutSchemaModel.CloseButton::class,
                LayoutSchemaModel.Column::class,
                LayoutSchemaModel.CreativeResponse::class,
                LayoutSchemaModel.DataIcon::class,
                LayoutSchemaModel.DataImage::class,
                LayoutSchemaModel.DataImageCarousel::class,
                LayoutSchemaModel.GroupedDistribution::class,
                LayoutSchemaModel.OneByOneDistribution::class,
                LayoutSchemaModel.Overlay::class,
                LayoutSchemaModel.ProgressControl::class,
                LayoutSchemaModel.ProgressIndicator::class,
                LayoutSchemaModel.RichText::class,
                LayoutSchemaModel.Row::class,
                LayoutSchemaModel.ScrollableColumn::class,
                LayoutSchemaModel.ScrollableRow::class,
                LayoutSchemaModel.SlideStateTrigger::class,
                LayoutSchemaModel.StaticIcon::class,
                LayoutSchemaModel.StaticImage::class,
                LayoutSchemaModel.StaticLink::class,
                LayoutSchemaModel.ToggleButtonStateTrigger::class,
                LayoutSchemaModel.When::class,
                LayoutSchemaModel.ZStack::class
            ),
        subclassSerializers = arrayOf(
                LayoutSchemaModel.AccessibilityGrouped.serializer(),
                LayoutSchemaModel.BasicText.serializer(),
                LayoutSchemaModel.BottomSheet.serializer(),
                LayoutSchemaModel.CarouselDistribution.serializer(),
                LayoutSchemaModel.CatalogResponseButton.serializer(),
                LayoutSchemaModel.CatalogStackedCollection.serializer(),
                LayoutSchemaModel.CloseButton.serializer(),
                LayoutSchemaModel.Column.serializer(),
                LayoutSchemaModel.CreativeResponse.serializer(),
                LayoutSchemaModel.DataIcon.serializer(),
                LayoutSchemaModel.DataImage.serializer(),
                LayoutSchemaModel.DataImageCarousel.serializer(),
                LayoutSchemaModel.GroupedDistribution.serializer(),
                LayoutSchemaModel.OneByOneDistribution.serializer(),
                LayoutSchemaModel.Overlay.serializer(),
                LayoutSchemaModel.ProgressControl.serializer(),
                LayoutSchemaModel.ProgressIndicator.serializer(),
                LayoutSchemaModel.RichText.serializer(),
                LayoutSchemaModel.Row.serializer(),
                LayoutSchemaModel.ScrollableColumn.serializer(),
                LayoutSchemaModel.ScrollableRow.serializer(),
                LayoutSchemaModel.SlideStateTrigger.serializer(),
                LayoutSchemaModel.StaticIcon.serializer(),
                LayoutSchemaModel.StaticImage.serializer(),
                LayoutSchemaModel.StaticLink.serializer(),
                LayoutSchemaModel.ToggleButtonStateTrigger.serializer(),
                LayoutSchemaModel.When.serializer(),
                LayoutSchemaModel.ZStack.serializer()
            )
    )
}
