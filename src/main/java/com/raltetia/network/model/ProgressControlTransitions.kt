package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so a transition may change only some of them.
 */
@Serializable
data class ProgressControlTransitions(
    val own: ProgressControlStyle? = null,
)
