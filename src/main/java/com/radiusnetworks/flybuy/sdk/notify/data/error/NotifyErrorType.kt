/*
 * Lists the kinds of Notify failure, each with a readable description.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.error

import androidx.annotation.Keep
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder

@Keep
enum class NotifyErrorType(val description: String) {

    NOT_ENABLED("Notify Campaigns are not enabled. Check your Flybuy project config."),
    /**
     * The maximum is read from NotifyManager when the enum constants are first initialized, so
     * later changes do not alter this text.
     */
    REACHED_THE_MAXIMUM_NUMBER_OF_SITES("Too many sites. No more than ${NotifyManager.getInstance().maxSites} allowed."),
    NO_LOCATION_PERMISSION("Insufficient permission for geofence."),
    LOCATION_UNAVAILABLE("Location is unavailable.");
}
