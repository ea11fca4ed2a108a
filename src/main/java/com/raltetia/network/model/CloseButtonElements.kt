/*
 * Serializable wrapper requiring a list of state styling blocks for close-button styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CloseButtonElements(
    val own: List<BasicStateStylingBlock<CloseButtonStyles>>
)
