/*
 * Rebuilds padding from an animation vector read as start, top, end, bottom in dp. An all-zero
 * vector yields null, so zero padding comes back as absent, while (0, 8, 0, 0) gives 8 dp of top
 * padding.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

private object VectorToPaddingValues : (AnimationVector4D) -> PaddingValues? {

    override fun invoke(it: AnimationVector4D) =
        if (it.v1.dp != 0.dp || it.v2.dp != 0.dp || it.v3.dp != 0.dp || it.v4.dp != 0.dp) {
            PaddingValues(it.v1.dp, it.v2.dp, it.v3.dp, it.v4.dp)
        } else {
            null
        }
}
