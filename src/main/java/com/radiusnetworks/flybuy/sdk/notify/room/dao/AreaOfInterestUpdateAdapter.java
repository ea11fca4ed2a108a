/*
 * Builds the update statement for one AreaOfInterest, matching its row by id and rewriting both
 * columns. id is bound twice: index 1 sets the value and index 3 selects the row, so the key stays
 * the same. OR ABORT fails the statement on a constraint conflict.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AreaOfInterestUpdateAdapter extends EntityDeletionOrUpdateAdapter<AreaOfInterest> {
    public AreaOfInterestUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `areas_of_interest` SET `id` = ?,`beaconMajor` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AreaOfInterest value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.beaconMajor);
        stmt.bindLong(3, value.id);
    }
}
