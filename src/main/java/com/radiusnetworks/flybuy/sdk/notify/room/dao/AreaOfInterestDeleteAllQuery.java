/*
 * Holds a shared, reusable statement that deletes every areas_of_interest row; callers acquire it
 * and must release it afterward.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AreaOfInterestDeleteAllQuery extends SharedSQLiteStatement {
    public AreaOfInterestDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM areas_of_interest";
        return _query;
    }
}
