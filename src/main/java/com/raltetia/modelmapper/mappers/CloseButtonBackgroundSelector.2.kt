package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.CloseButtonStyles

/**
 * Stateless singleton that picks the non-null background styling from close-button styles.
 */
internal object CloseButtonBackgroundSelector :
    Function1<CloseButtonStyles, BackgroundStylingProperties> {
    override fun invoke(style: CloseButtonStyles) = style.background
}
