package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles of a carousel's progress indicator; every group defaults to null.
 */
@Serializable
data class DataImageCarouselIndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
