/*
 * Builds the insert statement for AreaOfInterest rows. It binds id and beaconMajor to placeholders
 * 1 and 2 in column-list order. OR IGNORE makes a conflicting row a silent no-op instead of an
 * error.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AreaOfInterestInsertAdapter extends EntityInsertionAdapter<AreaOfInterest> {
    public AreaOfInterestInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `areas_of_interest` (`id`,`beaconMajor`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AreaOfInterest value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.beaconMajor);
    }
}
