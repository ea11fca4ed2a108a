/*
 * Serializable pair of optional background and border styles, each null when absent from input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerFillStyles (

    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null

)
