/*
 * Carries a single integer duration for a fade-out transition, serialized through kotlinx.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeOutTransitionSettings(
    val duration: Int
)
