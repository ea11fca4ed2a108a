/*
 * Reads the same style.container field as CreativeResponseContainerSelector, so for any style both
 * selectors return the same value.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseOwnContainerSelector :
    Function1<CreativeResponseStyles, ContainerStylingProperties> {
    override fun invoke(style: CreativeResponseStyles) = style.container
}
