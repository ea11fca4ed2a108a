package com.raltetia.roktsdk

import com.raltetia.core.models.PartnerCacheConfig

/**
 * Display and cache settings of one execute call. An unset colour mode follows the device, edge
 * to edge display is on unless turned off, and an unset cache config turns the experience cache
 * off.
 */
class RoktConfig private constructor(
    val colorMode: ColorMode?,
    val edgeToEdgeDisplay: Boolean,
    val cacheConfig: CacheConfig?,
) {
    enum class ColorMode { LIGHT, DARK, SYSTEM }

    /**
     * Keeps an experience for cacheDurationInSeconds, keyed by the given attributes (all request
     * attributes when empty).
     */
    class CacheConfig(
        val cacheDurationInSeconds: Long,
        val cacheAttributes: Map<String, String> = emptyMap(),
    )

    class Builder {
        private var colorMode: ColorMode? = null
        private var edgeToEdgeDisplay: Boolean = true
        private var cacheConfig: CacheConfig? = null

        fun colorMode(mode: ColorMode) = apply { colorMode = mode }

        fun edgeToEdgeDisplay(enabled: Boolean) = apply { edgeToEdgeDisplay = enabled }

        fun cacheConfig(config: CacheConfig) = apply { cacheConfig = config }

        fun build() = RoktConfig(colorMode, edgeToEdgeDisplay, cacheConfig)
    }
}

/**
 * The partner's cache settings in the form the data layer takes.
 */
internal fun toPartnerCacheConfig(cacheConfig: RoktConfig.CacheConfig): PartnerCacheConfig =
    PartnerCacheConfig(cacheConfig.cacheDurationInSeconds, cacheConfig.cacheAttributes)
