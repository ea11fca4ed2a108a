/*
 * Declares suspending reads and writes for three cached kinds: experience responses, experiences
 * view state and plugin view state. Every call takes the same view name, attributes and
 * cacheAttributes, and plugin reads take a plugin id as well. Getters return a nullable value, and
 * setters report a Boolean.
 */
package com.raltetia.network

import com.raltetia.core.models.ExperiencesViewState
import com.raltetia.core.models.PluginViewState
import com.raltetia.network.model.NetworkExperienceResponse

/**
 * The SDK's on-device cache of experiences and their view states, keyed by view name and
 * attributes (cacheAttributes replace attributes in the key when not empty).
 */
internal interface RoktCacheDataSource {
    /**
     * Like every member, this suspends, so it must be called from a coroutine.
     */
    suspend fun clearCache()

    /**
     * Looks up the experience stored by setCachedExperience under the same view name and
     * attributes.
     */
    suspend fun getCachedExperience(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
    ): NetworkExperienceResponse?

    suspend fun getExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
    ): ExperiencesViewState?

    suspend fun getPluginViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        pluginId: String,
    ): PluginViewState?

    suspend fun setCachedExperience(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        experience: NetworkExperienceResponse,
    ): Boolean

    /**
     * Stores the state that getExperiencesViewState reads back with the same three keys.
     */
    suspend fun setExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        viewState: ExperiencesViewState,
    ): Boolean

    /**
     * Takes no plugin id; the id is passed only when reading through getPluginViewState.
     */
    suspend fun setPluginViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        viewState: PluginViewState,
    ): Boolean
}
