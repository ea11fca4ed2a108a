/*
 * Supplies the serializer for the sealed LayoutVariantSchemaModel hierarchy by building a
 * SealedClassSerializer explicitly. The object is a no-argument function that returns that
 * serializer, so it fits wherever a serializer factory of that type is accepted. Each call to
 * invoke constructs a new serializer from two parallel arrays covering the same 19 subtypes in the
 * same order. That list of subtypes mirrors the one used for LayoutVariantChildren.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer covering every [LayoutVariantSchemaModel] subtype.
 */
@OptIn(InternalSerializationApi::class)
internal object LayoutVariantSchemaModelSerializerProvider : () -> KSerializer<LayoutVariantSchemaModel> {
    /**
     * Classes and serializers are paired strictly by index. Adding a subtype therefore means
     * placing its class and its serializer at the same position in both arrays. Arrays of unequal
     * length make SealedClassSerializer fail on construction. An equal-length but shifted list
     * would silently decode one subtype with another's serializer. A subtype that appears in
     * neither array cannot pass through this serializer at all. The type tag written for each
     * value is its subclass serializer's descriptor serial name. The serialName here labels only
     * the sealed base.
     */
    override fun invoke(): KSerializer<LayoutVariantSchemaModel> =
        SealedClassSerializer(
            serialName = "com.raltetia.network.model.LayoutVariantSchemaModel",
            baseClass = LayoutVariantSchemaModel::class,
            subclasses = arrayOf(
                LayoutVariantSchemaModel.AccessibilityGrouped::class,
                LayoutVariantSchemaModel.BasicText::class,
                LayoutVariantSchemaModel.CatalogStackedCollection::class,
                LayoutVariantSchemaModel.CloseButton::class,
                LayoutVariantSchemaModel.Column::class,
                LayoutVariantSchemaModel.CreativeResponse::class,
                LayoutVariantSchemaModel.DataIcon::class,
                LayoutVariantSchemaModel.DataImage::class,
                LayoutVariantSchemaModel.DataImageCarousel::class,
                LayoutVariantSchemaModel.RichText::class,
                LayoutVariantSchemaModel.Row::class,
                LayoutVariantSchemaModel.ScrollableColumn::class,
                LayoutVariantSchemaModel.ScrollableRow::class,
                LayoutVariantSchemaModel.StaticIcon::class,
                LayoutVariantSchemaModel.StaticImage::class,
                LayoutVariantSchemaModel.StaticLink::class,
                LayoutVariantSchemaModel.ToggleButtonStateTrigger::class,
                LayoutVariantSchemaModel.When::class,
                LayoutVariantSchemaModel.ZStack::class,
            ),
            subclassSerializers = arrayOf(
                LayoutVariantSchemaModel.AccessibilityGrouped.serializer(),
                LayoutVariantSchemaModel.BasicText.serializer(),
                LayoutVariantSchemaModel.CatalogStackedCollection.serializer(),
                LayoutVariantSchemaModel.CloseButton.serializer(),
                LayoutVariantSchemaModel.Column.serializer(),
                LayoutVariantSchemaModel.CreativeResponse.serializer(),
                LayoutVariantSchemaModel.DataIcon.serializer(),
                LayoutVariantSchemaModel.DataImage.serializer(),
                LayoutVariantSchemaModel.DataImageCarousel.serializer(),
                LayoutVariantSchemaModel.RichText.serializer(),
                LayoutVariantSchemaModel.Row.serializer(),
                LayoutVariantSchemaModel.ScrollableColumn.serializer(),
                LayoutVariantSchemaModel.ScrollableRow.serializer(),
                LayoutVariantSchemaModel.StaticIcon.serializer(),
                LayoutVariantSchemaModel.StaticImage.serializer(),
                LayoutVariantSchemaModel.StaticLink.serializer(),
                LayoutVariantSchemaModel.ToggleButtonStateTrigger.serializer(),
                LayoutVariantSchemaModel.When.serializer(),
                LayoutVariantSchemaModel.ZStack.serializer(),
            ),
        )
}
