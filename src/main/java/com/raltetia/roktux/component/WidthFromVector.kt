/*
 * Decodes a one-value animation vector back into a width model, reading the codes that
 * WidthToVector writes: 0 for null, -1 for MatchParent and -2 for WrapContent.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import com.raltetia.modelmapper.uimodel.WidthUiModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object WidthFromVector : Lambda<WidthUiModel?>(1), Function1<AnimationVector1D, WidthUiModel?> {
    override fun invoke(vector: AnimationVector1D): WidthUiModel? {
        return when {
            vector.value == 0f -> null
            vector.value == -1f -> WidthUiModel.MatchParent
            vector.value == -2f -> WidthUiModel.WrapContent
            // Only values strictly above 1 count as Fixed, so 1.0 and 0.5 both become Percentage.
            vector.value > 1f -> WidthUiModel.Fixed(vector.value)
            else -> WidthUiModel.Percentage(vector.value)
        }
    }
}
