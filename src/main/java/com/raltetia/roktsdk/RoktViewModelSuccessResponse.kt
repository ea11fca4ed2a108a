package com.raltetia.roktsdk

import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.PartnerExperienceResponse
import kotlinx.serialization.encodeToString

/**
 * SUCCESS: Handles an experience response, storing its tokens, showing its layouts and caching it.
 */
@Suppress("LongMethod")
internal suspend fun RoktViewModel.processSuccessResponse(experience: PartnerExperienceResponse) {
    // A missing or empty plugin list unloads with NO_WIDGET, tells every listener of the failure
    // and caches nothing.
    if (experience.plugins.isNullOrEmpty()) {
        eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
        roktEventListeners.forEach { listener ->
            listener.onEvent(RoktEvent.PlacementFailure())
        }
        return
    }

    var shouldCacheExperience = false

    // Tokens are stored before display, so later platform events can find them by parent guid.
    experience.plugins?.forEach { pluginConfig ->
        // Store token fields for each config, slot and creative in the token map
        val config = pluginConfig.plugin.config
        tokenMap[config.instanceGuid] = config.token
        config.slots.forEach { slot ->
            // Store tokens for each slot
            tokenMap[slot.instanceGuid] = slot.token
            slot.offer?.let {
                // Store tokens for each creative of the offer
                it.creative?.let { creative ->
                    tokenMap[creative.instanceGuid] = creative.token
                }
            }
        }

        // FullScreen and BottomSheet both start the modal activity and differ only in the
        // isFullScreen flag.
        when (config.displayPreset) {
            LayoutDisplayPreset.FullScreen,
            LayoutDisplayPreset.BottomSheet -> {
                setEffect {
                    RoktSdkContract.Effect.StartModalActivity(
                        applicationStateRepository.getCurrentActivity(),
                        partnerInfo.copy(isFullScreen = pluginConfig.plugin.config.displayPreset == LayoutDisplayPreset.FullScreen),
                        pluginConfig.plugin.id
                    )
                }
                shouldCacheExperience = true
            }

            // A missing preset fails the response and does not set the cache flag.
            null -> {
                handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                // don't cache as unknown reason
            }

            else -> {
                // When several plugins are embedded, the last one wins, because plugin, response
                // and state are overwritten on each pass.
                plugin = pluginConfig.plugin

                // Only store a single plugin experience response if multiple plugins are present
                val experienceResponseToStore: PartnerExperienceResponse = if ((experience.plugins?.size ?: 0) > 1) {
                    // keep only the plugin being shown
                    val matchingPlugin = experience.plugins?.filter { pluginModel ->
                        pluginModel.plugin.id == plugin.id
                    }
                    // Example: with plugins A, B and C while showing B, the stored response holds
                    // only B.
                    experience.copy(plugins = matchingPlugin)
                } else {
                    // if only 1 plugin, it will always be selected
                    experience
                }
                experienceResponse = json.encodeToString(experienceResponseToStore)

                // Saved view state is looked up per plugin id; null means none was saved.
                pluginViewState = roktLayoutRepository.getCachedViewState(
                    partnerInfo.viewName,
                    partnerInfo.attributes,
                    partnerInfo.partnerCacheConfig,
                    plugin.id
                )

                setSuccessState(
                    RoktSdkContract.SdkViewState(
                        experienceResponse,
                        pluginViewState?.toRoktViewState()
                    )
                )
                shouldCacheExperience = true
            }
        }
    }

    // Caching runs once after the loop, and only if at least one plugin was shown.
    if (shouldCacheExperience) {
        roktLayoutRepository.cacheExperienceResponse(
            partnerInfo.viewName,
            partnerInfo.attributes,
            partnerInfo.partnerCacheConfig
        )
    }
}
