package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The trigger sets customStateKey when slid; label and fill styles may be omitted.
 */
@Serializable
data class SlideStateTriggerModel<Predicates>(
    val customStateKey: String,
    val label: SlideStateTriggerLabel? = null,
    val labelStyles: SlideStateTriggerLabelStyles? = null,
    val fillStyles: SlideStateTriggerFillStyles? = null,
)
