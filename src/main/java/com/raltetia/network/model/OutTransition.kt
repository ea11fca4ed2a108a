package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a transition effect for hiding an element.
 */
@Serializable
public sealed class OutTransition {

    /**
     * Specifies a fade-out transition.
     *
     * @property settings Configuration for the fade-out transition.
     */
    @Serializable
    @SerialName("FadeOut")
    public data class FadeOut(val settings: FadeOutTransitionSettings) : OutTransition()
}
