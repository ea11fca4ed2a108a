/*
 * Posts a signal-viewed event only when a component stays visible for about one second. A visible
 * call records a request model, waits, then posts it through the event repository if the model is
 * still recorded. A not-visible call removes the model, so the pending post is dropped. The set of
 * pending models is shared across calls and guarded by one mutex, which is not held during the
 * wait, so other calls can change the set meanwhile.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RoktSignalViewedRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository,
) : RoktSignalViewedRepository {

    /**
     * Holds the models waiting for their one-second check. Membership goes by the model's equals,
     * so two calls with equal arguments share one entry.
     */
    private val viewedStateSet = mutableSetOf<EventRequestModel>()
    private val mutex = Mutex()

    override suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<EventNameValueModel>,
        attributes: List<EventNameValueModel>,
    ) {
        withContext(ioDispatcher) {
            // Both branches build the model from the same fields, so a not-visible call yields a
            // model equal to the one a visible call stored.
            val model = EventRequestModel(
                eventType = EventTypeModel.SignalViewed,
                parentGuid = parentGuid,
                instanceGuid = "",
                token = token,
                sessionId = sessionId,
                pageInstanceGuid = pageInstanceGuid,
                metadata = extraMetadata,
                attributes = attributes,
            )
            if (visible) {
                // The lock is taken twice rather than held across the delay, so a not-visible call
                // during that second can remove the model and cancel the post.
                mutex.withLock {
                    viewedStateSet += model
                }
                // wait 1sec after becoming visible and trigger SV if still visible
                delay(1000L)
                mutex.withLock {
                    if (viewedStateSet.contains(model)) {
                        with(model) {
                            eventRepository.postEvent(
                                eventType,
                                sessionId,
                                parentGuid,
                                token,
                                extraMetadata = metadata,
                                pageInstanceGuid = pageInstanceGuid,
                                attributes = attributes,
                            )
                        }
                        // Removing after posting means an overlapping visible call with an equal
                        // model finds it gone and posts nothing.
                        viewedStateSet.remove(model)
                    }
                }
            } else {
                mutex.withLock {
                    viewedStateSet.remove(model)
                }
            }
        }
    }
}
