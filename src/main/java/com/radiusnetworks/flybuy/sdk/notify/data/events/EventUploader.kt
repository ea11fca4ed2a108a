/*
 * Uploads every stored notify event to the API in batches and reports one result. setListener
 * starts a background coroutine that reads all events from the notify database and splits them
 * into chunks. Each chunk, tagged with the app instance ID as session ID, goes to a SendEventsJob
 * with this uploader as its repository. The callback gets the first error, or null once every
 * chunk succeeds.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import android.content.Context
import com.radiusnetworks.flybuy.api.model.NotifyEvent
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EventUploader(applicationContext: Context) :
    EventListenerRegistry {

    internal val context = applicationContext

    override fun setListener(callback: ((sdkError: SdkError?) -> Unit)?) {
        CoroutineScope(Dispatchers.Default).launch {
            val orderedEvents = NotifyDatabase.getInstance(context).eventDao().getAll()
            val notifyManager = NotifyManager.getInstance()
            // Batch size comes from the loaded config and falls back to 20, so 45 stored events
            // with no config become batches of 20, 20 and 5; chunked needs a positive size.
            val chunkSize = notifyManager.config?.analyticsEventLimit ?: 20
            val chunks = orderedEvents.chunked(chunkSize)
            // Upload one chunk at a time, stopping at the first error
            for (chunk in chunks) {
                // Suspends the loop until the job's callback resumes it, so the next chunk waits
                // for this one to finish; the continuation must be resumed exactly once.
                val sdkError = suspendCoroutine<SdkError?> { continuation ->
                    val data = NotifyEventData(
                        sessionID = FlyBuyCore.appInstanceID.toString(),
                        events = chunk.map {
                            NotifyEvent(
                                guid = it.guid,
                                collector = it.name.name,
                                occurredAt = it.occurredAt.toString(),
                                version = it.version,
                                eventData = it.params
                            )
                        }
                    )
                    CoroutineScope(Dispatchers.Default).launch {
                        SendEventsJob(
                            repository = this@EventUploader,
                            data = data,
                            events = chunk
                        ) {
                            continuation.resume(it)
                        }.run()
                    }
                }
                if (sdkError != null) {
                    callback?.invoke(sdkError)
                    return@launch
                }
            }
            // Also reached when the table is empty, since there are no chunks; the callback runs
            // on a Default dispatcher thread, not the main thread.
            callback?.invoke(null)
        }
    }

}
