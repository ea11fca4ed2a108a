package com.raltetia.roktux.component

import androidx.compose.animation.core.m_2

import com.raltetia.modelmapper.uimodel.WidthUiModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ModifierFactoryWidthToVectorConverter2 : Lambda<WidthUiModel?>(1), Function1<m_2, WidthUiModel?> {
    override fun invoke(vector: m_2): WidthUiModel? {
        // Checks run in order: 0f, -1f and -2f first, then values above 1f become Fixed. For
        // example, 1f or 0.5f becomes Percentage.
        return when {
            vector.f() == 0f -> null
            vector.f() == -1f -> WidthUiModel.MatchParent
            vector.f() == -2f -> WidthUiModel.WrapContent
            vector.f() > 1f -> WidthUiModel.Fixed(vector.f())
            else -> WidthUiModel.Percentage(vector.f())
        }
    }
}
