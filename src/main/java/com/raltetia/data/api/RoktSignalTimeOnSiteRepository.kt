/*
 * Contract for time-on-site tracking: a suspending call records the start for a parentGuid with
 * session ids, and a plain call records the end for that parentGuid.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel

internal interface RoktSignalTimeOnSiteRepository {

    suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<EventNameValueModel> = emptyList(),
        attributes: List<EventNameValueModel> = emptyList(),
        isExternalBrowser: Boolean = false,
    )

    fun recordTimeOnSiteEndTime(
        parentGuid: String,
        isExternalBrowser: Boolean,
    )
}
