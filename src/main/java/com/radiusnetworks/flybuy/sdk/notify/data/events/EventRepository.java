package com.radiusnetworks.flybuy.sdk.notify.data.events;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventRepository {

    /**
     * Stores a single Event; suspending, like the DAO lookups.
     */
    Object insert(Event event, Continuation<? super Unit> continuation);
}
