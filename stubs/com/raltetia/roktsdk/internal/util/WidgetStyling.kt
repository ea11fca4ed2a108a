// Stand-ins for the placement SDK's legacy view helpers (absent from the tree): the styling,
// spacing and animation calls of WidgetLegacy, done plainly (no animation). Only the members
// WidgetLegacy calls.
package com.raltetia.roktsdk.internal.util

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.ColorMap
import com.raltetia.roktsdk.internal.viewdata.TextViewData
import com.raltetia.roktsdk.setMarginDp as setMarginsDp
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/** Keeps the errors of a placement's styling (an unreadable colour), in the order they came. */
internal class ViewErrorHandler {
    val errors = mutableListOf<Throwable>()

    fun handleError(error: Throwable) {
        errors.add(error)
    }
}

/** Shows the placement's views one at a time: the registered views in turn, then closes it. */
internal class WidgetAnimator {
    private val views = mutableListOf<WeakReference<View>>()
    private var shown = -1

    fun addView(weakReference: WeakReference<View>) {
        views.add(weakReference)
    }

    /** Shows the first registered view and the given elements, hiding the other views. */
    fun showFirstView(root: ViewGroup, elements: List<View>, onTransitionEnd: () -> Unit) {
        show(0)
        elements.forEach { it.visibility = View.VISIBLE }
        root.visibility = View.VISIBLE
        onTransitionEnd()
    }

    fun showNextView(root: ViewGroup) {
        show(minOf(shown + 1, views.size - 1))
    }

    fun showLastView(root: ViewGroup) {
        show(views.size - 1)
    }

    fun animateWidgetClose(root: ViewGroup, onWidgetClosed: () -> Unit) {
        root.visibility = View.GONE
        onWidgetClosed()
    }

    private fun show(index: Int) {
        shown = index
        views.forEachIndexed { i, view -> view.get()?.visibility = if (i == index) View.VISIBLE else View.GONE }
    }
}

/** The colour for the view's UI mode, or the map's first one; null when unset or unreadable. */
private fun colorOf(view: View, colors: ColorMap?, errorHandler: ViewErrorHandler): Int? {
    val mode = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val value = colors?.get(mode) ?: colors?.values?.firstOrNull() ?: return null
    return try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        errorHandler.handleError(e)
        null
    }
}

private fun dp(view: View, value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)

internal fun setBackgroundColorMap(viewGroup: ViewGroup, backgroundColor: ColorMap?, errorHandler: ViewErrorHandler) {
    colorOf(viewGroup, backgroundColor, errorHandler)?.let { viewGroup.background = ColorDrawable(it) }
}

internal fun setBackgroundColorMapRounded(
    viewGroup: ViewGroup,
    backgroundColor: ColorMap?,
    borderRadius: Float,
    errorHandler: ViewErrorHandler,
) {
    setBackgroundColorMapWithBorderAndCorner(viewGroup, backgroundColor, borderRadius, 0, null, errorHandler)
}

internal fun setBackgroundColorMapWithBorderAndCorner(
    viewGroup: ViewGroup,
    backgroundColor: ColorMap?,
    borderRadius: Float,
    borderThickness: Int,
    borderColor: ColorMap?,
    errorHandler: ViewErrorHandler,
) {
    viewGroup.background = GradientDrawable().apply {
        setColor(colorOf(viewGroup, backgroundColor, errorHandler) ?: Color.TRANSPARENT)
        cornerRadius = dp(viewGroup, borderRadius)
        colorOf(viewGroup, borderColor, errorHandler)?.let { setStroke(dp(viewGroup, borderThickness.toFloat()).roundToInt(), it) }
    }
}

internal fun setPaddingDp(viewGroup: ViewGroup, boundingBox: BoundingBox) {
    viewGroup.setPaddingRelative(
        dp(viewGroup, boundingBox.start.toFloat()).roundToInt(),
        dp(viewGroup, boundingBox.top.toFloat()).roundToInt(),
        dp(viewGroup, boundingBox.end.toFloat()).roundToInt(),
        dp(viewGroup, boundingBox.bottom.toFloat()).roundToInt(),
    )
}

internal fun setMarginDp(view: View, boundingBox: BoundingBox) {
    view.setMarginsDp(boundingBox.start, boundingBox.top, boundingBox.end, boundingBox.bottom)
}

internal fun setTextViewData(textView: TextView, textData: TextViewData?, errorHandler: ViewErrorHandler) {
    textView.text = textData?.text
    colorOf(textView, textData?.textColor, errorHandler)?.let { textView.setTextColor(it) }
}
