package com.raltetia.roktsdk

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.raltetia.roktux.ColorMode
import kotlin.math.roundToInt
import com.raltetia.core.models.ColorMode as CoreColorMode

/**
 * Rounds to the nearest pixel, e.g. 3dp at density 1.5 is 4.5, giving 5px.
 */
private fun dpToPx(
    dp: Int,
    context: Context,
) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    context.resources.displayMetrics,
).roundToInt()

/**
 * Keeps the measured width fixed but lets height follow content, then lays out at the existing
 * bounds.
 */
internal fun View.measureUnspecifiedAndLayout() {
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED),
    )
    layout(left, top, right, bottom)
}

/**
 * Uses system density rather than a view's context and truncates, e.g. 25px at density 2.0 gives
 * 12dp.
 */
internal fun pxToDp(px: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (px / density).toInt()
}

fun View.setMarginDp(
    start: Int,
    top: Int,
    end: Int,
    bottom: Int,
) {
    // Does nothing when the view has no margin layout params.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.run {
        val startPx = dpToPx(start, context)
        val topPx = dpToPx(top, context)
        val endPx = dpToPx(end, context)
        val bottomPx = dpToPx(bottom, context)
        setMarginStart(startPx)
        topMargin = topPx
        setMarginEnd(endPx)
        bottomMargin = bottomPx
        // Reassigning the params makes the view apply the new margins.
        setLayoutParams(this)
    }
}

/**
 * Null falls back to SYSTEM.
 */
fun transformColorMode(colorMode: CoreColorMode?): ColorMode =
    when (colorMode) {
        CoreColorMode.LIGHT -> ColorMode.LIGHT
        CoreColorMode.DARK -> ColorMode.DARK
        else -> ColorMode.SYSTEM
    }
