package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A group left out of the payload decodes as null, or as empty properties where the mappers need one.
 */
@Serializable
data class DataImageCarouselStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties = FlexChildStylingProperties(),
    val spacing: SpacingStylingProperties? = null,
)
