/*
 * Declares plain, non-suspending calls to insert an Event, list every Event, and delete by guid.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

import java.util.List;

public interface EventDao {
    void insert(Event event);

    List<Event> getAll();

    void deleteByGuid(String guid);
}
