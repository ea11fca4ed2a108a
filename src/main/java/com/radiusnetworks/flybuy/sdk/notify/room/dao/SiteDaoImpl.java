/*
 * Implements the site DAO on a Room database, with each operation a suspending call run through
 * CoroutinesRoom. The two anonymous adapters built in the constructor share one column layout.
 * That layout holds id, radius in distanceMeters, nullable latitude and longitude strings,
 * campaignIds as Gson JSON, and interestAreaId in beaconMinor. Both reads map those same columns
 * back and use NotifyConverters to turn the campaignIds JSON into a list. Writes and clearAll run
 * in explicit transactions, so a failure rolls back. upsertSites wraps the interface's default in
 * withTransaction.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.radiusnetworks.flybuy.sdk.notify.room.NotifyConverters;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteDaoImpl implements SiteDao {
    // Database that every query and transaction in this class runs against.
    public final RoomDatabase __db;

    // Insert adapter built once in the constructor and reused by every insertSites call.
    public final EntityInsertionAdapter<Site> __insertAdapter;

    // Update adapter whose WHERE clause keys on id; updateSites uses it for each site.
    public final EntityDeletionOrUpdateAdapter<Site> __updateAdapter;

    // Used only on reads, to parse the campaignIds column; both adapters write that column with
    // Gson directly.
    public final NotifyConverters campaignIdsConverter = new NotifyConverters();

    // Shared DELETE statement; clearAll pairs each acquire with a release.
    public final SiteDeleteAllQuery __deleteAllQuery;

    public SiteDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Placeholders 1 to 6 follow the column list in createQuery below; changing one without
        // the other writes values into the wrong columns.
        this.__insertAdapter = new EntityInsertionAdapter<Site>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Site value) {
                stmt.bindLong(1, value.id);
                // radius is stored in the distanceMeters column.
                stmt.bindDouble(2, value.radius);
                // bindString takes a non-null value, so a null latitude is bound as SQL NULL
                // instead.
                if (value.latitude == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.longitude);
                }
                // A list such as [1, 2] is stored as the JSON text [1,2], while a null list is
                // stored as NULL.
                final String _tmp = value.campaignIds != null ? new Gson().toJson(value.campaignIds) : null;
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // interestAreaId is written to the beaconMinor column, which findByBeaconMinor
                // queries.
                if (value.interestAreaId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.interestAreaId.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE leaves an existing conflicting row as it is and reports -1 for that
                // site.
                return "INSERT OR IGNORE INTO `sites` (`id`,`distanceMeters`,`latitude`,`longitude`,`campaignIds`,`beaconMinor`) VALUES (?,?,?,?,?,?)";
            }
        };
        // The delete adapter is constructed but not kept.
        new SiteDeleteAdapter(database);
        // Binds the same six values as the insert adapter, then the id again at index 7 for the
        // WHERE clause.
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Site>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Site value) {
                stmt.bindLong(1, value.id);
                stmt.bindDouble(2, value.radius);
                if (value.latitude == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.longitude);
                }
                final String _tmp = value.campaignIds != null ? new Gson().toJson(value.campaignIds) : null;
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.interestAreaId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.interestAreaId.intValue());
                }
                // Index 7 selects the row, and since index 1 holds the same id, the key itself
                // never changes.
                stmt.bindLong(7, value.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `sites` SET `id` = ?,`distanceMeters` = ?,`latitude` = ?,`longitude` = ?,`campaignIds` = ?,`beaconMinor` = ? WHERE `id` = ?";
            }
        };
        this.__deleteAllQuery = new SiteDeleteAllQuery(database);
    }

    @Override
    public Object insertSites(Site[] sites, Continuation<? super List<Long>> continuation) {
        // Passing true sends the write to Room's transaction path, and the explicit transaction
        // makes a failing site roll back the whole batch.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // Runs one INSERT per site in array order, so the list has one id per input, with
                // -1 for an ignored site.
                List<Long> list = __insertAdapter.insertAndReturnIdsList(sites);
                // Without this mark, endTransaction discards every insert in the batch.
                __db.setTransactionSuccessful();
                return list;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object upsertSites(Site[] sites, Continuation<? super Unit> continuation) {
        // Runs the interface's default upsertSites inside one Room transaction, so its inserts and
        // updates commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, continuation1 -> SiteDao.DefaultImpls.upsertSites(this, sites, continuation1), continuation);
    }

    @Override
    public Object findByBeaconMinor(int minor, Continuation<? super Site> continuation) {
        final String _sql = "SELECT * FROM sites WHERE beaconMinor = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The beacon minor is bound to the single placeholder at index 1.
        _statement.bindLong(_argIndex, minor);
        // Lets cancelling the calling coroutine cancel the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false makes this a plain read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Columns are found by name, so the SELECT * order doesn't matter; a missing
                // column throws.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfCampaignIds = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignIds");
                // The beaconMinor column fills the Site's interestAreaId.
                final int _cursorIndexOfInterestAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMinor");
                final Site _result;
                // Only the first row SQLite returns is used, so other sites with the same minor
                // are ignored and no match gives null.
                if (_cursor.moveToFirst()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final float _tmpRadius;
                    // distanceMeters is read back as the float radius.
                    _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
                    final String _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                    }
                    final String _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                    }
                    final String _tmp;
                    // A NULL column is passed to jsonToIntList as null rather than skipped.
                    if (_cursor.isNull(_cursorIndexOfCampaignIds)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCampaignIds);
                    }
                    final List<Integer> _tmpCampaignIds;
                    _tmpCampaignIds = campaignIdsConverter.jsonToIntList(_tmp);
                    final Integer _tmpInterestAreaId;
                    // isNull is checked first because getInt can't express a missing value, so a
                    // NULL column leaves interestAreaId null.
                    if (_cursor.isNull(_cursorIndexOfInterestAreaId)) {
                        _tmpInterestAreaId = null;
                    } else {
                        _tmpInterestAreaId = _cursor.getInt(_cursorIndexOfInterestAreaId);
                    }
                    // Arguments follow the Site constructor's order: id, radius, latitude,
                    // longitude, campaignIds, interestAreaId.
                    _result = new Site(_tmpId, _tmpRadius, _tmpLatitude, _tmpLongitude, _tmpCampaignIds, _tmpInterestAreaId);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    @Override
    public Object updateSites(Site[] sites, Continuation<? super Unit> continuation) {
        // Passing true sends the write to Room's transaction path, and the explicit transaction
        // makes all updates commit together.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // Issues one UPDATE per site, and a site whose id has no row changes nothing.
                SiteDaoImpl.this.__updateAdapter.handleMultiple(sites);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAllSites(Continuation<? super List<Site>> continuation) {
        // Rows come back ascending by distanceMeters, so stored values 50, 10 and 30 return as 10,
        // 30, 50.
        final String _sql = "SELECT * FROM sites ORDER BY distanceMeters ASC";
        // Takes zero arguments because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfCampaignIds = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignIds");
                final int _cursorIndexOfInterestAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMinor");
                // Sized to the row count, so an empty table gives an empty list rather than null.
                final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits every row, the
                // first included.
                while (_cursor.moveToNext()) {
                    final Site _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final float _tmpRadius;
                    _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
                    final String _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                    }
                    final String _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCampaignIds)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCampaignIds);
                    }
                    final List<Integer> _tmpCampaignIds;
                    // The same converter parses campaignIds as in findByBeaconMinor, so both reads
                    // build identical Site objects.
                    _tmpCampaignIds = campaignIdsConverter.jsonToIntList(_tmp);
                    final Integer _tmpInterestAreaId;
                    if (_cursor.isNull(_cursorIndexOfInterestAreaId)) {
                        _tmpInterestAreaId = null;
                    } else {
                        // A NULL beaconMinor stays a null interestAreaId instead of becoming 0.
                        _tmpInterestAreaId = _cursor.getInt(_cursorIndexOfInterestAreaId);
                    }
                    _item = new Site(_tmpId, _tmpRadius, _tmpLatitude, _tmpLongitude, _tmpCampaignIds, _tmpInterestAreaId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // Acquired before the try and released in finally, so the statement returns to the
            // shared slot even when the delete throws.
            final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
            __db.beginTransaction();
            try {
                // Runs the shared DELETE statement.
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back and the sites remain.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __deleteAllQuery.release(_stmt);
            }
        }, continuation);
    }
}
