/*
 * Serializable bundle of optional styling groups for an icon, covering text, spacing, borders and
 * similar aspects.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so decoding accepts input that omits any of them.
 */
@Serializable
public data class DataIconStyles(
    val text: TextStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
)
