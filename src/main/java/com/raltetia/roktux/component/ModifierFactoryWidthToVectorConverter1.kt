package com.raltetia.roktux.component

import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.r_2

import com.raltetia.modelmapper.uimodel.WidthUiModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ModifierFactoryWidthToVectorConverter1 : Lambda<m_2>(1), Function1<WidthUiModel?, m_2> {
    override fun invoke(width: WidthUiModel?): m_2 {
        // Exhaustive with no else, so adding a WidthUiModel subtype breaks compilation here.
        // Sentinels: MatchParent is -1f, WrapContent -2f, null 0f.
        return when (width) {
            is WidthUiModel.Fixed -> r_2.a(width.value)
            is WidthUiModel.Percentage -> r_2.a(width.value)
            WidthUiModel.MatchParent -> r_2.a(-1f)
            WidthUiModel.WrapContent -> r_2.a(-2f)
            null -> r_2.a(0f)
        }
    }
}
