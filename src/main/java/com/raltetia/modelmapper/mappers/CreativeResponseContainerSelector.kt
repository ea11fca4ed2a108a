/*
 * Returns the style's container property directly; the non-null return type means that property is
 * declared non-null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseContainerSelector :
    Function1<CreativeResponseStyles, ContainerStylingProperties> {
    override fun invoke(style: CreativeResponseStyles) = style.container
}
