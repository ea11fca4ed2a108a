/*
 * Turns the network experience response into a partner response. The converter copies the session
 * fields, builds a page context, and rewrites each plugin container into its V2 form. The outer
 * layout schema and each slot's layout variant schema become JSON strings, encoded with one Json
 * instance built per call. Each plugin's display preset comes from the type of its outer layout.
 */
package com.raltetia.network.model

import kotlinx.serialization.json.Json

/**
 * Overlay maps to FullScreen and BottomSheet to BottomSheet; every other LayoutSchemaModel subtype
 * falls through to Embedded.
 */
fun LayoutSchemaModel.toCorrectLayoutDisplayPreset(): LayoutDisplayPreset {
    return when (this) {
        is LayoutSchemaModel.Overlay -> LayoutDisplayPreset.FullScreen
        is LayoutSchemaModel.BottomSheet -> LayoutDisplayPreset.BottomSheet
        else -> LayoutDisplayPreset.Embedded
    }
}

/**
 * Converts a NetworkExperienceResponse to a PartnerExperienceResponse,
 * encoding the plugin layout schemas as JSON strings.
 */
fun NetworkExperienceResponse.toPartnerExperienceResponse(): PartnerExperienceResponse {
    // useArrayPolymorphism encodes polymorphic values as a [typeName, object] array instead of a
    // type field, so whoever decodes these schema strings needs the same setting.
    val json = Json { useArrayPolymorphism = true }
    // The guid and token come from placementContext; pageId becomes empty when page or its pageId
    // is null.
    val page = NetworkPageContext(
        pageInstanceGuid = placementContext.pageInstanceGuid,
        pageId = this.page?.pageId.orEmpty(),
        token = placementContext.token
    )

    // Null plugins stay null rather than empty, and a slot without layoutVariant gets a null
    // variant. Placements and eventData pass through unchanged, and the transient header and cache
    // flag are carried over.
    return PartnerExperienceResponse(
        sessionId = sessionId,
        token = token,
        pageContext = page,
        placements = this.placements,
        plugins = this.plugins?.map { container ->
            NetworkPluginContainerV2(
                NetworkPluginV2(
                    id = container.plugin.id,
                    name = container.plugin.name,
                    config = NetworkPluginConfigV2(
                        instanceGuid = container.plugin.config.instanceGuid,
                        token = container.plugin.config.token,
                        outerLayoutSchema = json.encodeToString(
                            RootSchemaModel.serializer(
                                LayoutSchemaModel.serializer(),
                                LayoutDisplayPreset.serializer(),
                                LayoutSettings.serializer()
                            ),
                            container.plugin.config.outerLayoutSchema
                        ),
                        slots = container.plugin.config.slots.map { slot ->
                            NetworkSlotLayoutV2(
                                instanceGuid = slot.instanceGuid,
                                token = slot.token,
                                offer = slot.offer,
                                layoutVariant = slot.layoutVariant?.let { layout ->
                                    NetworkLayoutVariantV2(
                                        layoutVariantId = layout.layoutVariantId,
                                        moduleName = layout.moduleName,
                                        layoutVariantSchema = json.encodeToString(
                                            LayoutSchemaModel.serializer(),
                                            layout.layoutVariantSchema
                                        )
                                    )
                                }
                            )
                        },
                        displayPreset = container.plugin.config.outerLayoutSchema.layout.toCorrectLayoutDisplayPreset()
                    ),
                    targetElementSelector = container.plugin.targetElementSelector
                )
            )
        },
        eventData = this.eventData,
        experienceTypeHeader = this.experienceTypeHeader,
        fromCache = this.fromCache
    )
}
