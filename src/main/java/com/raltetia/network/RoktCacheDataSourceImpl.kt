/*
 * Persists experience responses and view states as JSON strings through a CacheDataService, one
 * entry per derived file name. Each name is built from a fixed prefix, the view name, a hash of an
 * attribute map and, for plugin state, the plugin id. Every getter and setter picks the same map
 * for the hash: cacheAttributes when non-empty, otherwise attributes, so a read finds what a
 * matching write stored. Reads turn a missing entry or any decoding error into null. Only
 * setCachedExperience turns a failure into false.
 */
package com.raltetia.network

import com.raltetia.core.models.ExperiencesViewState
import com.raltetia.core.models.PluginViewState
import com.raltetia.core.utilities.Utils.computeHash
import com.raltetia.network.model.NetworkExperienceResponse
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class RoktCacheDataSourceImpl(
    private val cacheDataService: CacheDataService,
    private val json: Json,
) : RoktCacheDataSource {
    /**
     * The experiences prefix is the start of the experiences view-state prefix, so both kinds of
     * entry begin with "experiences_". The remaining text keeps them apart.
     */
    companion object {
        private const val EXPERIENCES_CACHE_PREFIX = "experiences_"
        private const val PLUGIN_VIEW_STATE_PREFIX = "viewstate_"
        private const val EXPERIENCES_VIEW_STATE_PREFIX = "experiences_viewstate_"
        private const val DOT_JSON = ".json"
    }

    private fun getExperiencesCacheFileName(
        viewName: String,
        attributes: Map<String, String>,
    ) = "$EXPERIENCES_CACHE_PREFIX${viewName}_${attributes.computeHash()}$DOT_JSON"

    private fun getExperiencesViewStateFileName(
        viewName: String,
        attributes: Map<String, String>,
    ) = "$EXPERIENCES_VIEW_STATE_PREFIX${viewName}_${attributes.computeHash()}$DOT_JSON"

    /**
     * For example, view "checkout", attribute hash h and plugin "p1" give
     * "viewstate_checkout_h_p1.json".
     */
    private fun getPluginViewStateFileName(
        viewName: String,
        attributes: Map<String, String>,
        pluginId: String,
    ) = "$PLUGIN_VIEW_STATE_PREFIX" +
        "${viewName}_${attributes.computeHash()}" +
        "_$pluginId$DOT_JSON"

    override suspend fun clearCache() {
        cacheDataService.clearCache()
    }

    /**
     * The whole lookup sits inside runCatching, so an exception from the service or the decoder
     * gives null, the same as a cache miss.
     */
    override suspend fun getCachedExperience(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
    ): NetworkExperienceResponse? =
        runCatching {
            cacheDataService
                .getCachedData(
                    getExperiencesCacheFileName(
                        viewName,
                        if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
                    ),
                )?.let {
                    // The nullable serializer lets a stored JSON `null` decode to null instead of
                    // throwing.
                    json.decodeFromString(NetworkExperienceResponse.serializer().nullable, it)
                }
        }.getOrNull()

    override suspend fun getExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
    ): ExperiencesViewState? =
        runCatching {
            cacheDataService
                .getCachedData(
                    getExperiencesViewStateFileName(
                        viewName,
                        if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
                    ),
                )?.let {
                    json.decodeFromString(ExperiencesViewState.serializer().nullable, it)
                }
        }.getOrNull()

    override suspend fun getPluginViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        pluginId: String,
    ): PluginViewState? =
        runCatching {
            cacheDataService
                .getCachedData(
                    getPluginViewStateFileName(
                        viewName,
                        if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
                        pluginId,
                    ),
                )?.let {
                    json.decodeFromString(PluginViewState.serializer().nullable, it)
                }
        }.getOrNull()

    /**
     * Returns whatever cacheDataService.cacheData reports. Any exception while encoding or writing
     * becomes false through getOrDefault.
     */
    override suspend fun setCachedExperience(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        experience: NetworkExperienceResponse,
    ): Boolean {
        return runCatching {
            cacheDataService.cacheData(
                getExperiencesCacheFileName(
                    viewName,
                    if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
                ),
                json.encodeToString(NetworkExperienceResponse.serializer(), experience),
            )
        }.getOrDefault(false)
    }

    /**
     * Unlike setCachedExperience, this call is not wrapped in runCatching, so an encoding or
     * storage exception reaches the caller.
     */
    override suspend fun setExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        viewState: ExperiencesViewState,
    ): Boolean =
        cacheDataService.cacheData(
            getExperiencesViewStateFileName(
                viewName,
                if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
            ),
            json.encodeToString(ExperiencesViewState.serializer(), viewState),
        )

    /**
     * The plugin id for the key comes from viewState.pluginId. A later getPluginViewState must
     * pass that same id to find the entry.
     */
    override suspend fun setPluginViewState(
        viewName: String,
        attributes: Map<String, String>,
        cacheAttributes: Map<String, String>,
        viewState: PluginViewState,
    ): Boolean =
        cacheDataService.cacheData(
            getPluginViewStateFileName(
                viewName,
                if (cacheAttributes.isNotEmpty()) cacheAttributes else attributes,
                viewState.pluginId,
            ),
            json.encodeToString(PluginViewState.serializer(), viewState),
        )
}
