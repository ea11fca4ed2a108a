// Stand-in for the placement SDK's legacy placeholder view: the tree's WidgetLegacy.kt stays out
// of the build because the legacy renderer it drives (widget view model, animator, offer and
// footer views) is absent. An empty container the legacy path can hold on to.
package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds nothing; the legacy core stand-in never renders into it. */
class WidgetLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
