/*
 * Fetches a layout experience for a view, serving it from the local cache when the SDK cache
 * feature flag is on, a partner cache config is given and the stored cache timestamp is still
 * within the configured duration, and otherwise requesting it from the network. getExperience
 * remembers the view name, filtered attributes and cache config in mutable fields, and keeps the
 * raw network response, so that cacheExperienceResponse can later persist it and stamp the cache
 * time. cacheExperiencesViewState and getCachedOfferViewState reuse that remembered context, so
 * they only act after getExperience or getCachedViewState has run.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.models.ExperiencesViewState
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.core.models.PluginViewState
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.network.RoktCacheDataSource
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.network.model.toPartnerExperienceResponse

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RoktLayoutRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val datasource: RoktNetworkDataSource,
    val cacheDataSource: RoktCacheDataSource,
    val sessionStore: SessionStore,
    val realTimeEventStore: RealTimeEventStore,
    val timingsRepository: RoktTimingsRepository,
    private val sdkConfig: RoktSdkConfig,
    private val preferenceUtil: PreferenceUtil,
    private val timeProvider: TimeProvider,
): RoktLayoutRepository {

    /**
     * Last converted response from getExperience, whether it came from the cache or the network;
     * getSavedExperience returns it.
     */
    private var savedExperience: PartnerExperienceResponse? = null
    /**
     * Raw response from the latest network fetch, kept so cacheExperienceResponse can write it; it
     * is reset to null when a cached experience is served.
     */
    private var cacheExperienceResponse: NetworkExperienceResponse? = null
    /**
     * View context recorded by getExperience and getCachedViewState, then reused by
     * cacheExperiencesViewState and getCachedOfferViewState.
     */
    private var cachedViewName: String? = null
    private var cacheAttributes: Map<String, String>? = null
    private var cachedPartnerCacheConfig: PartnerCacheConfig? = null

    override fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        colorMode: String
    ): Flow<PartnerExperienceResponse> {
        return flow {
            // Privacy controls are null when no attributes are passed, and they are sent only with
            // a network request.
            val privacyControls = attributes?.let { getPrivacyControls(it) }

            attributes?.let { attributes ->
                getPageInitTime(attributes)?.let { pageInitTime ->
                    timingsRepository.setPageInitTime(pageInitTime)
                }
            }

            // Use the cached experience when caching is enabled and the cache has not expired
            val cachedResponse = if (
                partnerCacheConfig != null &&
                isCacheEnabled() &&
                !isCacheExpired(partnerCacheConfig)
            ) {
                // The lookup key is the filtered attributes together with the config's
                // cacheAttributes; a null result falls through to a network request.
                cacheDataSource.getCachedExperience(
                    viewName = viewName,
                    attributes = getFilteredAttributes(attributes),
                    cacheAttributes = partnerCacheConfig.cacheAttributes
                )?.apply {
                    // Clearing the held network response makes a later cacheExperienceResponse
                    // call return false, so a cache hit is never written back as if it were new.
                    cacheExperienceResponse = null
                    experienceTypeHeader = "layouts"
                    fromCache = true
                }
            } else {
                null
            }

            val responseFromNetwork = if (cachedResponse == null) {
                // The color-mode attribute is added only to the network request, while cache
                // lookups and writes use the filtered attributes without it.
                val layoutRequest = LayoutRequest(
                    pageIdentifier = viewName,
                    attributes = getFilteredAttributes(attributes).addColorModeAttribute(colorMode),
                    privacyControl = privacyControls,
                    realTimeEvents = realTimeEventStore.getRealTimeEvents()
                )

                val networkExperienceResponse = datasource.getExperience(
                    layoutRequest,
                    sessionStore.getCurrentSessionIdForLayoutRequest()
                )
                // Kept for cacheExperienceResponse, which must be called after this flow has
                // emitted.
                cacheExperienceResponse = networkExperienceResponse
                networkExperienceResponse
            } else {
                cachedResponse
            }

            val response = responseFromNetwork.toPartnerExperienceResponse()
            savedExperience = response

            // Recorded for both cached and network results, replacing any context set earlier by
            // getCachedViewState.
            cachedViewName = viewName
            cacheAttributes = getFilteredAttributes(attributes)
            cachedPartnerCacheConfig = partnerCacheConfig

            // Stored real-time events are replaced only when the response carries event data; a
            // null leaves them unchanged.
            sessionStore.updateSession(response.sessionId)
            response.eventData?.let { newEvents ->
                realTimeEventStore.setRealTimeEvents(newEvents)
            }

            // Each collection emits once and repeats the whole lookup; flowOn runs the block on
            // ioDispatcher.
            emit(response)
        }.flowOn(ioDispatcher)
    }

    override fun getSavedExperience(): PartnerExperienceResponse? = savedExperience

    override suspend fun cacheExperienceResponse(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?
    ): Boolean {
        // Returns false when no network response is held, for example after a cache hit, or when
        // caching is unavailable.
        if (
            this.cacheExperienceResponse == null ||
            partnerCacheConfig == null ||
            !isCacheEnabled()
        ) return false

        // The existing cache is cleared before the new experience is written.
        cacheDataSource.clearCache()
        // Read into a local because the property is mutable and cannot be smart-cast.
        val cacheExperienceResponse = this.cacheExperienceResponse ?: return false
        val result = cacheDataSource.setCachedExperience(
            viewName = viewName,
            attributes = getFilteredAttributes(attributes),
            cacheAttributes = partnerCacheConfig.cacheAttributes,
            experience = cacheExperienceResponse
        )
        // The timestamp that isCacheExpired reads is saved only after a successful write, yet the
        // method returns true once a write has been attempted.
        if (result == true) {
            preferenceUtil.saveLong(CACHE_TIMESTAMP, timeProvider.currentTimeMillis)
        }
        return true
    }

    override suspend fun getExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
    ): ExperiencesViewState? {
        return if (partnerCacheConfig != null && isCacheEnabled()) {
            cacheDataSource.getExperiencesViewState(
                viewName,
                getFilteredAttributes(attributes),
                partnerCacheConfig.cacheAttributes,
            )
        } else {
            null
        }
    }

    override suspend fun cacheExperiencesViewState(
        viewState: ExperiencesViewState?
    ) {
        if (
            viewState == null ||
            cachedPartnerCacheConfig == null ||
            !isCacheEnabled()
        ) return

        // Does nothing if no view name has been recorded yet.
        cachedViewName?.let { viewName ->
            cacheDataSource.setExperiencesViewState(
                viewName = viewName,
                attributes = getFilteredAttributes(cacheAttributes),
                cacheAttributes = cachedPartnerCacheConfig?.cacheAttributes ?: emptyMap(),
                viewState = viewState
            )
        }
    }

    override suspend fun getCachedViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        pluginId: String?,
    ): PluginViewState? {
        return if (partnerCacheConfig != null && isCacheEnabled()) {
            // Besides reading, this records the view context that later offer lookups and
            // view-state writes depend on.
            cachedViewName = viewName
            cacheAttributes = getFilteredAttributes(attributes)
            cachedPartnerCacheConfig = partnerCacheConfig
            cacheDataSource.getPluginViewState(
                viewName = viewName,
                attributes = getFilteredAttributes(attributes),
                cacheAttributes = partnerCacheConfig.cacheAttributes,
                pluginId = pluginId.orEmpty(),
            )
        } else {
            null
        }
    }

    override suspend fun cacheViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        viewState: PluginViewState?
    ) {
        if (partnerCacheConfig != null && viewState != null && isCacheEnabled()) {
            cacheDataSource.setPluginViewState(
                viewName = viewName,
                attributes = getFilteredAttributes(attributes),
                cacheAttributes = partnerCacheConfig.cacheAttributes,
                viewState = viewState
            )
        }
    }

    override suspend fun getCachedOfferViewState(
        pluginId: String?,
        offerId: Int
    ): Map<String, Int>? {
        // Returns null before any view is recorded; offerId 3 reads the custom states stored under
        // the key "3".
        return cachedViewName?.let { viewName ->
            getCachedViewState(
                viewName = viewName,
                attributes = getFilteredAttributes(cacheAttributes),
                partnerCacheConfig = cachedPartnerCacheConfig,
                pluginId = pluginId
            )?.offerCustomStates?.get(offerId.toString())
        }
    }

    private fun isCacheExpired(partnerCacheConfig: PartnerCacheConfig): Boolean {
        val prevCacheTimestamp = preferenceUtil.getLong(CACHE_TIMESTAMP)
        // Example: a duration of 300 seconds gives 300000 ms, and with a timestamp of 1000000 and
        // a current time of 1400000 the gap of 400000 exceeds it, so the cache counts as expired.
        val cacheDuration = partnerCacheConfig.cacheDurationInSeconds * 1000
        return (timeProvider.currentTimeMillis - prevCacheTimestamp) > cacheDuration
    }

    /**
     * Every cache read and write in this class is gated on this feature flag.
     */
    private fun isCacheEnabled() = sdkConfig.isFeatureFlagEnabled("mobile-sdk-use-sdk-cache")

    companion object {
        // Preference key for the time of the last successful cache write.
        private const val CACHE_TIMESTAMP = "sdk_cache_timestamp"
    }
}
