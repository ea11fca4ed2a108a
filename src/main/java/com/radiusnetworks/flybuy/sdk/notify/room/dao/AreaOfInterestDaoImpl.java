/*
 * Implements the area-of-interest DAO on a Room database, with each operation a suspending call
 * run through CoroutinesRoom. Writes run in explicit transactions, so a thrown exception rolls the
 * change back. They reuse the adapters and the shared delete statement built once in the
 * constructor. findById is a cancellable read that maps at most one row.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaOfInterestDaoImpl implements AreaOfInterestDao {
    // Database that every query and transaction in this class runs against.
    public final RoomDatabase __db;

    public final AreaOfInterestInsertAdapter __insertAdapter;

    public final AreaOfInterestUpdateAdapter __updateAdapter;

    // Shared DELETE statement; each acquire needs a matching release so the compiled statement can
    // be reused.
    public final AreaOfInterestDeleteAllQuery __deleteAllQuery;

    public AreaOfInterestDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new AreaOfInterestInsertAdapter(database);
        // The delete adapter is constructed but not kept.
        new AreaOfInterestDeleteAdapter(database);
        this.__updateAdapter = new AreaOfInterestUpdateAdapter(database);
        this.__deleteAllQuery = new AreaOfInterestDeleteAllQuery(database);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Passing true sends this block to Room's transaction path, as every write here does.
        return CoroutinesRoom.execute(__db, true, () -> {
            // Acquired before the try and released in finally, so the statement goes back to the
            // shared slot even when the delete throws.
            SupportSQLiteStatement sqlStatement = __deleteAllQuery.acquire();
            __db.beginTransaction();
            try {
                // Runs the shared DELETE statement.
                sqlStatement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __deleteAllQuery.release(sqlStatement);
            }
        }, continuation);
    }

    @Override
    public Object insert(AreaOfInterest[] aois, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // Inserts each element in array order and returns one row id per element; a row
                // skipped by OR IGNORE reports -1.
                List<Long> list = __insertAdapter.insertAndReturnIdsList(aois);
                __db.setTransactionSuccessful();
                return list;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object update(AreaOfInterest[] aois, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // Runs the UPDATE once per element; an id with no matching row changes nothing and
                // raises no error.
                AreaOfInterestDaoImpl.this.__updateAdapter.handleMultiple(aois);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object replaceAll(AreaOfInterest[] aois, Continuation<? super Unit> continuation) {
        // Runs the interface's default replaceAll inside one Room transaction, so its steps commit
        // or roll back together.
        return RoomDatabaseKt.withTransaction(__db, continuation1 -> AreaOfInterestDao.DefaultImpls.replaceAll(this, aois, continuation1), continuation);
    }

    @Override
    public Object findById(int id, Continuation<? super AreaOfInterest> continuation) {
        final String _sql = "SELECT * FROM areas_of_interest WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is bound to id at index 1, because SQLite arguments are 1-based.
        _statement.bindLong(_argIndex, id);
        // Lets cancelling the calling coroutine cancel the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false makes this a plain read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Columns are found by name, so the SELECT * order doesn't matter; a missing
                // column throws.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBeaconMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMajor");
                final AreaOfInterest _result;
                // Only the first row is mapped, and an empty result gives null.
                if (_cursor.moveToFirst()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpBeaconMajor;
                    _tmpBeaconMajor = _cursor.getInt(_cursorIndexOfBeaconMajor);
                    _result = new AreaOfInterest(_tmpId, _tmpBeaconMajor);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Runs even if mapping throws, which closes the cursor and returns the pooled
                // query object.
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
