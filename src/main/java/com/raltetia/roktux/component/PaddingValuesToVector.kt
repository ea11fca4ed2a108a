package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

/**
 * A null padding converts to a vector of zeros in every component; the order (start, top, end,
 * bottom) is the one VectorToPaddingValues reads back.
 */
private object PaddingValuesToVector : (PaddingValues?) -> AnimationVector4D {
    override fun invoke(p: PaddingValues?) =
        AnimationVector4D(
            p?.calculateLeftPadding(LayoutDirection.Ltr)?.value ?: 0f,
            p?.calculateTopPadding()?.value ?: 0f,
            p?.calculateRightPadding(LayoutDirection.Ltr)?.value ?: 0f,
            p?.calculateBottomPadding()?.value ?: 0f,
        )
}
