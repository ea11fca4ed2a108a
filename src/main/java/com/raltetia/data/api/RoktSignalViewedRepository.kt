/*
 * Contract for reporting a component's visibility change with session, parent and token ids; the
 * page instance and metadata lists are optional.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel

internal interface RoktSignalViewedRepository {
    suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String = "",
        extraMetadata: List<EventNameValueModel> = emptyList(),
        attributes: List<EventNameValueModel> = emptyList(),
    )
}
