/*
 * Holds optional element styles and conditional-transition styles of caller-chosen types; either
 * is null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutStyle<out ElementsStyles, out ConditionalTransitionsStyles>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null,
)
