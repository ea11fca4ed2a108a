/*
 * Supplies builder settings for a kotlinx.serialization Json instance.
 */
package com.raltetia.roktsdk

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON configuration for (de)serialization.
 */
internal object RoktViewModelJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        // Input keys with no matching property are skipped instead of failing decoding.
        json.ignoreUnknownKeys = true
    }
}
