package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Text transition styling properties for a basic text element.
 */

@Serializable
public data class BasicTextTransitions(
    /**
     * Text transition styling properties for a basic text element.
     */
    val own: BasicTextStyle? = null
)
