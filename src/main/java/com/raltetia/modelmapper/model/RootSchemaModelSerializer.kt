/*
 * The schema model is encoded as JSON text nested inside an outer format. A serializer generated
 * for the model, bound to the layout type arguments, turns the model into a JSON string, and the
 * outer encoder stores that string as a single value.
 */
package com.raltetia.modelmapper.model

import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutSettings
import com.raltetia.network.model.RootSchemaModel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

// Carries the whole schema model as a single JSON string.
object RootSchemaModelSerializer : KSerializer<RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>> {

    /**
     * Generated serializer for the generic model, with its three type parameters fixed to the
     * layout schema, display preset and settings types.
     */
    private val strategy: KSerializer<RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>> =
        RootSchemaModel.serializer(
            LayoutSchemaModel.serializer(),
            LayoutDisplayPreset.serializer(),
            LayoutSettings.serializer(),
        )

    /**
     * Declared as a string primitive so the outer format sees one string field, not a structured
     * object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("RootSchemaModel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings> {
        val json = decoder.decodeString()
        // Unknown keys in the nested JSON are skipped, and malformed text still throws.
        return Json { ignoreUnknownKeys = true }.decodeFromString(
            strategy,
            json,
        )
    }

    override fun serialize(encoder: Encoder, value: RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>) {
        // The ignoreUnknownKeys flag has no effect on encoding.
        encoder.encodeString(Json { ignoreUnknownKeys = true }.encodeToString(strategy, value))
    }
}
