/*
 * Contract for sending events. A single event is built from a model plus session, parent and token
 * ids, a ready batch of network requests is posted as-is, and a purchase outcome is posted for a
 * layout's catalog item. A set of sent-event hashes can be handed over separately.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.event.ObjectDataModel
import com.raltetia.network.model.event.NetworkEventRequest

internal interface RoktEventRepository {
    @Suppress("LongParameterList")
    suspend fun postEvent(
        event: EventTypeModel,
        sessionId: String,
        parentGuid: String,
        token: String,
        timeStamp: Long? = null,
        pageInstanceGuid: String = "",
        objectDataModel: ObjectDataModel? = null,
        extraMetadata: List<EventNameValueModel> = emptyList(),
        attributes: List<EventNameValueModel> = emptyList(),
    )

    suspend fun postEvents(eventRequests: List<NetworkEventRequest>)

    suspend fun postPurchaseEvent(
        layoutId: String,
        catalogItemId: String,
        status: Boolean,
    )

    fun updateSentEventHashes(sentEventHashes: Set<String>)
}
