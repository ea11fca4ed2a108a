package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A group left out of the payload decodes as null, or as empty properties where the mappers need one.
 */
@Serializable
data class CreativeResponseStyles(
    val container: ContainerStylingProperties = ContainerStylingProperties(),
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties = DimensionStylingProperties(),
    val flexChild: FlexChildStylingProperties = FlexChildStylingProperties(),
    val spacing: SpacingStylingProperties = SpacingStylingProperties(),
)
