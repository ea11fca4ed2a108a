package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so a transition may change only some of them.
 */
@Serializable
data class ProgressIndicatorTransitions(
    val own: ProgressIndicatorStyles? = null,
    val indicator: IndicatorStyles? = null,
    val activeIndicator: IndicatorStyles? = null,
    val seenIndicator: IndicatorStyles? = null,
)
