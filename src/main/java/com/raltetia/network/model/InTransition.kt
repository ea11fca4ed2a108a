/*
 * Sealed, serializable set of entry transitions; a "FadeIn" type tag decodes to FadeIn carrying
 * its settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InTransition {
    @Serializable
    @SerialName("FadeIn")
    internal data class FadeIn(val settings: FadeInTransitionSettings) : InTransition()
}
