package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A group left out of the payload decodes as empty properties.
 */
@Serializable
data class ColumnStyle(
    val container: ContainerStylingProperties = ContainerStylingProperties(),
    val background: BackgroundStylingProperties = BackgroundStylingProperties(),
    val border: BorderStylingProperties = BorderStylingProperties(),
    val dimension: DimensionStylingProperties = DimensionStylingProperties(),
    val flexChild: FlexChildStylingProperties = FlexChildStylingProperties(),
    val spacing: SpacingStylingProperties = SpacingStylingProperties(),
)
