/*
 * Serializable holder for a label's text; value stays null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerLabel (

    val value: String? = null
)
