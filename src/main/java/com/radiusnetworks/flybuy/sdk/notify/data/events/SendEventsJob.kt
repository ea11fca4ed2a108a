/*
 * Uploads one batch of Notify events through executeApi. When the server accepts the batch, the
 * local event rows with the same guids are deleted, so they are not kept for another upload.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import kotlinx.coroutines.runBlocking

internal class SendEventsJob(
    private val repository: EventUploader,
    private val data: NotifyEventData,
    private val events: List<Event>,
    private val callback: ((SdkError?) -> Unit)?
) {

    /**
     * Only a success or empty response runs InsertEventsJob for these events. The callback, if one
     * is set, then gets the error, or null on success.
     */
    suspend fun run() {
        // mapFunction is empty, so no result is produced for the caller; only databaseUpdate and
        // the callback act on the response.
        executeApi(
            repository.context,
            request = {
                FlyBuyApi.notifyEvent(data) },
            mapFunction = {},
            databaseUpdate = {
                if (it is ApiSuccessResponse<*>
                    || (it is ApiEmptyResponse<*>)) {
                    // runBlocking lets the suspending job run from this lambda, blocking the
                    // current thread until every deleteByGuid call has returned.
                    runBlocking {
                        InsertEventsJob(repository, events).run()
                    }
                } },
            callback = { _, error ->
                callback?.invoke(error)
            }
        )
    }
}
