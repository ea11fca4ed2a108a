/*
 * Maps a TriggerEvent to a delete of its trigger_events row, matching by id.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

public final class TriggerEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<TriggerEvent> {
    public TriggerEventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `trigger_events` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TriggerEvent entity) {
        // Only the id is bound, so campaignId and lastTriggeredAt play no part in which row is
        // removed.
        stmt.bindLong(1, entity.id);
    }
}
