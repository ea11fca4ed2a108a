package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles of a carousel's progress indicator; every group defaults to null.
 */
@Serializable
data class DataImageCarouselIndicatorStyles(
    val container: ContainerStylingProperties = ContainerStylingProperties(),
    val background: BackgroundStylingProperties = BackgroundStylingProperties(),
    val border: BorderStylingProperties = BorderStylingProperties(),
    val dimension: DimensionStylingProperties = DimensionStylingProperties(),
    val flexChild: FlexChildStylingProperties = FlexChildStylingProperties(),
    val spacing: SpacingStylingProperties = SpacingStylingProperties(),
)
