/*
 * Holds the shared, reusable statement that empties trigger_events, removing rows for every
 * campaign at once.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trigger_events";
    }
}
