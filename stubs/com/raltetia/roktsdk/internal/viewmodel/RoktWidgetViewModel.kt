// Stand-ins for the placement SDK's legacy widget view models (absent from the tree): a legacy
// placement's offers, end message and footer as WidgetLegacy shows them, and the placement's
// events, kept in the order they happen. Only the members WidgetLegacy and its helpers call.
package com.raltetia.roktsdk.internal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetia.roktsdk.internal.util.ViewErrorHandler
import com.raltetia.roktsdk.internal.viewdata.OfferViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData

/** The footer's text. */
internal class FooterViewModel(val text: String?)

/** One offer of the placement. */
internal class OfferViewModel(val offer: OfferViewData)

/** Where an offer's tapped links go; the plain offer rows here hold no links. */
internal class LinkClickHandler

/** A legacy placement for one execute call. */
internal class RoktWidgetViewModel(private val placement: PlacementViewData) {
    var executeId: String = ""
    var stateBagId: String = ""

    /** The placement's events, by name, in order. */
    val events = mutableListOf<String>()

    val errorHandler = ViewErrorHandler()
    val linkClickHandler = LinkClickHandler()
    val footerViewModel = FooterViewModel(placement.footerText)
    val offerViewModels = placement.offers.map { OfferViewModel(it) }
    val endMessageViewData get() = placement.endMessageViewData
    val placementBackgroundColor get() = placement.placementBackgroundColor
    val embeddedBorderRadius get() = placement.embeddedBorderRadius
    val placementPadding get() = placement.placementPadding
    val embeddedMargin get() = placement.embeddedMargin
    val upperViewWithoutFooterViewData get() = placement.upperViewWithoutFooterViewData

    /** Posted when the shown offer changes, when the placement collapses, and on a configuration change. */
    val offerChangedStatus = MutableLiveData<Unit>()
    val collapseEmbeddedStatus = MutableLiveData<Unit>()
    val configurationChangedStatus = MutableLiveData<Unit>()

    /** Set when the customer declined the last offer shown. */
    var closedByNegativeResponse = false

    fun shouldShowEndMessage(): Boolean = placement.endMessageViewData != null

    fun onPlacementReady() {
        events.add("PlacementReady")
    }

    fun onWidgetLoaded() {
        events.add("PlacementInteractive")
    }

    fun onFirstUserInteraction() {
        events.add("FirstUserInteraction")
    }

    fun sendWidgetNotShowedEvent() {
        events.add("PlacementNotShown")
    }

    fun sendUnloadCallback() {
        events.add("PlacementClosed")
    }

    fun onConfigurationChanged() {
        configurationChangedStatus.value = Unit
    }
}
