package com.raltetia.roktsdk

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.roktsdk.ui.RoktScreen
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

/**
 * The partner's placeholder for an embedded placement. Once execute has fetched the experience,
 * the placement whose selector matches this placeholder is composed into it by the layout engine;
 * the layout's events reach the execute call's callback and the view's listeners.
 */
class Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The legacy core's placeholder, shown instead on the legacy path. */
    internal val widget: WidgetLegacy by lazy { WidgetLegacy(context) }

    @Suppress("UnusedParameter")
    internal fun addView(frameworkType: Rokt.SdkFrameworkType) {
        removeAllViews()
        addView(widget)
    }

    /**
     * Composes the SDK's screen for the saved experience's placement pluginId: its view model
     * sends the load, the events and the unload to the execute call's callback and the view's
     * listeners. Nothing is shown when no experience was saved.
     */
    @Suppress("LongParameterList", "UnusedParameter")
    internal fun addViewV2(
        viewName: String,
        executeId: String,
        pluginId: String,
        location: String,
        attributes: Map<String, String>?,
        timeStampedViewName: String?,
        partnerAppConfigMode: PartnerAppConfigMode?,
        partnerCacheConfig: PartnerCacheConfig?,
        frameworkType: Rokt.SdkFrameworkType,
    ) {
        removeAllViews()
        addView(
            ComposeView(context).apply {
                setContent {
                    RoktScreen(
                        viewName = viewName,
                        executeId = executeId,
                        pluginId = pluginId,
                        attributes = attributes,
                        location = location,
                        timeStampedViewName = timeStampedViewName,
                        partnerAppConfigMode = partnerAppConfigMode,
                        partnerCacheConfig = partnerCacheConfig,
                    )
                }
            },
        )
    }
}
