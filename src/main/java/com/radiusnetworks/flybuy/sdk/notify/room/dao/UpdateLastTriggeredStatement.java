/*
 * Holds the shared statement that writes one lastTriggeredAt value to every row of a campaign;
 * argument 1 is the time text and argument 2 the campaign id.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLastTriggeredStatement extends SharedSQLiteStatement {
    public UpdateLastTriggeredStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE trigger_events SET lastTriggeredAt=? WHERE campaignId = ?";
    }
}
