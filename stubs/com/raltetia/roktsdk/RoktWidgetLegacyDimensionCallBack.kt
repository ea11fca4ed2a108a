// Stand-in for the placement SDK's legacy dimension listener (absent from the tree): the partner's
// callback that WidgetLegacy tells of its height and margins. Only the members WidgetLegacy calls.
package com.raltetia.roktsdk

/** Told the legacy placeholder's height (dp) after it is laid out, and its margins (dp). */
interface RoktWidgetLegacyDimensionCallBack {
    fun onHeightChanged(height: Int)

    fun onMarginChanged(start: Int, top: Int, end: Int, bottom: Int)
}
