/*
 * Sealed serializable transition hierarchy whose subtypes are picked by their SerialName tag;
 * FadeInOut is the only subtype and carries its fade settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Transition {
    @Serializable
    @SerialName("FadeInOut")
    data class FadeInOut(
        val settings: FadeInOutTransitionSettings
    ) : Transition()
}
