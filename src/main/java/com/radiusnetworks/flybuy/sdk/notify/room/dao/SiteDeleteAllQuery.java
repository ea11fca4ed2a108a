/*
 * Holds a shared, reusable statement that deletes every row from sites; clearAll acquires it and
 * releases it afterward.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SiteDeleteAllQuery extends SharedSQLiteStatement {
    public SiteDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM sites";
        return _query;
    }
}
