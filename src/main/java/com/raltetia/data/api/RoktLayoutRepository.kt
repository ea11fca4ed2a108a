/*
 * Contract for fetching a partner experience as a Flow and caching view states keyed by view name,
 * attributes and cache config. Its default helpers split one caller attribute map by reserved keys
 * from the companion object. getFilteredAttributes removes those keys, while getPrivacyControls
 * and getPageInitTime parse them, so the same map can feed both the request attributes and the
 * side settings.
 */
package com.raltetia.data.api

import com.raltetia.core.models.ExperiencesViewState
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.core.models.PluginViewState
import com.raltetia.network.api.PrivacyControl
import com.raltetia.network.model.PartnerExperienceResponse
import kotlinx.coroutines.flow.Flow

internal interface RoktLayoutRepository {
    fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        colorMode: String,
    ): Flow<PartnerExperienceResponse>

    fun getFilteredAttributes(attributes: Map<String, String>?): Map<String, String> =
        attributes?.filterKeys {
            // For example, {pageinit=123, email=x, noTargeting=true} becomes {email=x}. The
            // colormode key is not removed, and a null map gives an empty map.
            it !in listOf(noFunctional, noTargeting, doNotShareOrSell, gpcEnabled, PAGE_INIT_KEY)
        } ?: emptyMap()

    fun getPageInitTime(attributes: Map<String, String>): Long? =
        attributes[PAGE_INIT_KEY]?.toLongOrNull()

    fun getPrivacyControls(attributes: Map<String, String>): PrivacyControl? {
        // Only build privacy controls when at least one privacy attribute is present
        if (listOf(noFunctional, noTargeting, doNotShareOrSell, gpcEnabled).intersect(attributes.keys).isNotEmpty()) {
            // toBooleanStrictOrNull accepts only exactly "true" or "false". A map holding just
            // noTargeting=yes still builds a PrivacyControl, but with all four fields null.
            return PrivacyControl(
                attributes[noFunctional]?.toBooleanStrictOrNull(),
                attributes[noTargeting]?.toBooleanStrictOrNull(),
                attributes[doNotShareOrSell]?.toBooleanStrictOrNull(),
                attributes[gpcEnabled]?.toBooleanStrictOrNull(),
            )
        }
        return null
    }

    fun getSavedExperience(): PartnerExperienceResponse?

    fun Map<String, String>.addColorModeAttribute(colorMode: String): Map<String, String> =
        if (containsKey(COLOR_MODE)) this else this + (COLOR_MODE to colorMode)

    suspend fun cacheViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        viewState: PluginViewState?,
    )

    suspend fun getCachedViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
        pluginId: String?,
    ): PluginViewState?

    suspend fun cacheExperienceResponse(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
    ): Boolean

    suspend fun cacheExperiencesViewState(
        viewState: ExperiencesViewState?
    )

    suspend fun getExperiencesViewState(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: PartnerCacheConfig?,
    ): ExperiencesViewState?

    suspend fun getCachedOfferViewState(
        pluginId: String?,
        offerId: Int,
    ): Map<String, Int>?

    companion object {
        const val EXPERIENCE_PLACEMENTS = "placements"
        const val EXPERIENCE_LAYOUTS = "layouts"
        private const val PAGE_INIT_KEY = "pageinit"
        private const val COLOR_MODE = "colormode"
        private const val noFunctional = "noFunctional"
        private const val noTargeting = "noTargeting"
        private const val doNotShareOrSell = "doNotShareOrSell"
        private const val gpcEnabled = "gpcEnabled"
    }
}
