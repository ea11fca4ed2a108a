// Stand-ins for the placement SDK's legacy widget views (absent from the tree): the footer that
// the legacy container layout names, and the offer rows WidgetLegacy adds. Only the members
// WidgetLegacy calls.
package com.raltetia.roktsdk.internal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.raltetia.roktsdk.internal.util.ViewErrorHandler
import com.raltetia.roktsdk.internal.util.setTextViewData
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel
import com.raltetia.roktsdk.internal.viewmodel.LinkClickHandler
import com.raltetia.roktsdk.internal.viewmodel.OfferViewModel

/** Shows the footer's text. */
internal class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val text = TextView(context).also { addView(it) }

    fun setViewModel(footerViewModel: FooterViewModel) {
        text.text = footerViewModel.text
    }
}

/**
 * Adds an offer row from the layout, with the offer's text, and returns it; hideCreative leaves the
 * row without a creative (image), which this row never has.
 */
@Suppress("UnusedParameter")
internal fun ViewGroup.setupOfferView(
    layoutId: Int,
    offerViewModel: OfferViewModel,
    errorHandler: ViewErrorHandler,
    linkClickHandler: LinkClickHandler,
    configurationChangedStatus: MutableLiveData<Unit>,
    hideCreative: Boolean,
): View? {
    val row = LayoutInflater.from(context).inflate(layoutId, this, false) as? ViewGroup ?: return null
    val content = TextView(context)
    setTextViewData(content, offerViewModel.offer.content, errorHandler)
    row.addView(content)
    addView(row)
    return row
}
