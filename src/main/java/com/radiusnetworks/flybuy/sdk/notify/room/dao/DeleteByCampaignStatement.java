/*
 * Holds the shared statement that removes every trigger_events row for one campaign; the caller
 * binds the campaign id as argument 1.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByCampaignStatement extends SharedSQLiteStatement {
    public DeleteByCampaignStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trigger_events WHERE campaignId = ?";
    }
}
