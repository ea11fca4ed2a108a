package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues

/**
 * A null padding converts to a vector of zeros in every component.
 */
private object PaddingValuesToVector : (PaddingValues?) -> AnimationVector4D {
    override fun invoke(p: PaddingValues?) =
        AnimationVector4D(
            p?.d() ?: 0f,
            p?.d() ?: 0f,
            p?.d() ?: 0f,
            p?.d() ?: 0f,
        )
}
