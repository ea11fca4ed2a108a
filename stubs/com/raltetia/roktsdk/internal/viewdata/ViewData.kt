// Stand-ins for the placement SDK's legacy view data (absent from the tree): the values of a
// legacy placement that WidgetLegacy lays out. Only the members WidgetLegacy reads.
package com.raltetia.roktsdk.internal.viewdata

/** Colours by UI mode (Configuration.UI_MODE_NIGHT_NO or _YES), each "#RRGGBB" or "#AARRGGBB". */
internal typealias ColorMap = Map<Int, String>

/** Spacing in dp on each side. */
internal data class BoundingBox(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)

/** A text and its colours. */
internal data class TextViewData(
    val text: String,
    val textColor: ColorMap? = null,
)

/** The title and body shown after the last offer. */
internal data class EndMessageViewData(
    val title: TextViewData?,
    val content: TextViewData?,
)

/** The styling of the offers' area above the footer. */
internal data class UpperViewWithoutFooterViewData(
    val backgroundColor: ColorMap? = null,
    val cornerRadius: Float = 0f,
    val borderThickness: Int = 0,
    val borderColor: ColorMap? = null,
    val padding: BoundingBox = BoundingBox(),
)

/** One offer's text. */
internal data class OfferViewData(
    val content: TextViewData?,
)

/** What a legacy placement shows, and its styling. */
internal data class PlacementViewData(
    val offers: List<OfferViewData> = emptyList(),
    val endMessageViewData: EndMessageViewData? = null,
    val footerText: String? = null,
    val placementBackgroundColor: ColorMap? = null,
    val embeddedBorderRadius: Float? = null,
    val placementPadding: BoundingBox? = null,
    val embeddedMargin: BoundingBox? = null,
    val upperViewWithoutFooterViewData: UpperViewWithoutFooterViewData = UpperViewWithoutFooterViewData(),
)
