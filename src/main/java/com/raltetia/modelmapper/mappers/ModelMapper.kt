package com.raltetia.modelmapper.mappers

import com.raltetia.modelmapper.model.PluginModel
import com.raltetia.modelmapper.model.PluginSettings
import com.raltetia.modelmapper.uimodel.toUiModel
import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutSettings
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.network.model.RootSchemaModel
import kotlinx.serialization.json.Json

/**
 * Maps a saved experience (its JSON) to the plugin model of the placement for location; an empty
 * location takes the first plugin.
 */
class ModelMapper(
    private val experienceResponse: String,
    private val location: String,
) {
    /** Set by a successful transformResponse. */
    lateinit var pluginModel: PluginModel
        private set

    /**
     * Decodes the experience and its plugin's outer layout schema and maps the layout; fails when
     * no plugin is for location or its layout cannot be read or shown.
     */
    fun transformResponse(): Result<PluginModel> = runCatching {
        val experience = Json { ignoreUnknownKeys = true }.decodeFromString(PartnerExperienceResponse.serializer(), experienceResponse)
        val plugin = experience.plugins.orEmpty().map { it.plugin }
            .firstOrNull { location.isEmpty() || it.targetElementSelector == location }
            ?: error("No placement for $location")
        val root = Json { useArrayPolymorphism = true }.decodeFromString(
            RootSchemaModel.serializer(LayoutSchemaModel.serializer(), LayoutDisplayPreset.serializer(), LayoutSettings.serializer()),
            plugin.config.outerLayoutSchema,
        )
        PluginModel(
            id = plugin.id,
            sessionId = experience.sessionId,
            instanceGuid = plugin.config.instanceGuid,
            pageInstanceGuid = experience.pageContext.pageInstanceGuid,
            layout = root.layout.toUiModel() ?: error("Layout ${plugin.id} cannot be shown"),
            settings = PluginSettings(root.settings?.closeOnComplete ?: true),
            slotInstanceGuids = plugin.config.slots.map { it.instanceGuid },
        ).also { pluginModel = it }
    }
}
