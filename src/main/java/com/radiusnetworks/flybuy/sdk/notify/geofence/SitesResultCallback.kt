/*
 * The final adapter in the fetch chain: it turns a single-error result into the two-argument site
 * callback. On success it returns the stored sites, and on failure it returns null sites with the
 * error.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

class SitesResultCallback(
    private val callback: (List<Site>?, SdkError?) -> Unit,
    private val results: List<Site>?
) : (SdkError?) -> Unit {

    override operator fun invoke(error: SdkError?) {
        if (error != null) {
            callback(null, error)
        } else {
            callback(results, null)
        }
    }

}
