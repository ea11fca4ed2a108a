package com.radiusnetworks.flybuy.sdk.notify.data.events;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

public interface EventRepository {

    /**
     * Stores a single Event; takes no continuation, unlike the DAO lookups.
     */
    Object insert(Event event);
}
