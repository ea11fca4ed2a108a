/*
 * Serializable optional text and spacing styles, each null when missing from input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerLabelStyles (

    val text: TextStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null

)
