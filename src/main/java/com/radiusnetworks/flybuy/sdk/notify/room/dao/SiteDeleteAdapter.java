/*
 * Supplies Room with a delete-by-id statement for Site rows. Only the site's id is bound to the
 * single placeholder; the other fields play no part.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SiteDeleteAdapter extends EntityDeletionOrUpdateAdapter<Site> {
    public SiteDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `sites` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Site value) {
        stmt.bindLong(1, value.id);
    }
}
