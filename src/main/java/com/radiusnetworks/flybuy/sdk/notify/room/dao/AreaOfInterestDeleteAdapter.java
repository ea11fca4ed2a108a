/*
 * Supplies Room with a delete-by-id statement for AreaOfInterest rows. Only the entity's id is
 * bound to the single placeholder; beaconMajor plays no part.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AreaOfInterestDeleteAdapter extends EntityDeletionOrUpdateAdapter<AreaOfInterest> {
    public AreaOfInterestDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `areas_of_interest` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AreaOfInterest value) {
        stmt.bindLong(1, value.id);
    }
}
