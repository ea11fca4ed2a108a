/*
 * Implements the trigger-event DAO over the trigger_events table. Each suspend method hands a
 * Callable to CoroutinesRoom.execute, which runs it off the caller and resumes the Continuation
 * with its result or exception. Writes open an explicit transaction, mark it successful only after
 * the statement runs, and end it in finally, so a throwing statement rolls back. Fixed-text
 * statements come from shared statement objects built once in the constructor, acquired per call
 * and released afterwards, while the NOT IN delete builds its SQL per call. Instants are written
 * as text through NotifyConverters and read back with Instant.parse.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.room.NotifyConverters;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class TriggerEventDaoImpl implements TriggerEventDao {
    /**
     * Turns Instant values into the text stored in lastTriggeredAt; a null result is bound as SQL
     * NULL.
     */
    public final NotifyConverters __notifyConverters = new NotifyConverters();
    /**
     * The three shared statements are built once in the constructor and reused: each call acquires
     * one, binds it, and releases it after its transaction ends.
     */
    public final DeleteAllStatement __preparedStmtOfDeleteAll;
    public final RoomDatabase __db;
    /**
     * Writes with INSERT OR IGNORE, so a row that clashes with an existing key or constraint is
     * skipped instead of failing the call.
     */
    public final EntityInsertionAdapter<TriggerEvent> __insertionAdapterOfTriggerEvent;
    public final DeleteByCampaignStatement __preparedStmtOfDeleteByCampaignId;
    public final UpdateLastTriggeredStatement __preparedStmtOfUpdateLastTriggeredAt;

    public TriggerEventDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTriggerEvent = new EntityInsertionAdapter<TriggerEvent>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TriggerEvent entity) {
                // Binding order follows the column list in createQuery: id, then campaignId, then
                // the converted lastTriggeredAt.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.campaignId);
                String _tmp = TriggerEventDaoImpl.this.__notifyConverters.dateTimeToString(entity.lastTriggeredAt);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and passes any other id through
                // unchanged, e.g. id 0 inserts NULL and id 5 inserts 5.
                return "INSERT OR IGNORE INTO `trigger_events` (`id`,`campaignId`,`lastTriggeredAt`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // The delete and update adapters are built but never kept.
        new TriggerEventDeleteAdapter(database);
        new EntityDeletionOrUpdateAdapter<TriggerEvent>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TriggerEvent entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.campaignId);
                String _tmp = TriggerEventDaoImpl.this.__notifyConverters.dateTimeToString(entity.lastTriggeredAt);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `trigger_events` SET `id` = ?,`campaignId` = ?,`lastTriggeredAt` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new DeleteAllStatement(database);
        this.__preparedStmtOfUpdateLastTriggeredAt = new UpdateLastTriggeredStatement(database);
        this.__preparedStmtOfDeleteByCampaignId = new DeleteByCampaignStatement(database);
    }

    // Runs the interface's default body of replaceLastTriggeredAt.
    private Object fetchEventsSince(int campaignId, Instant date, Continuation continuation) {
        return TriggerEventDao.DefaultImpls.replaceLastTriggeredAt(this, campaignId, date, continuation);
    }

    @Override
    public Object insertTriggerEvent(final TriggerEvent trigger,
            Continuation<? super Long> p1) {
        // Passing true runs the Callable on Room's transaction dispatcher.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the rowid SQLite reports for the insert; when OR IGNORE skips the
                    // row, SQLite reports -1 instead.
                    long _result = __insertionAdapterOfTriggerEvent.insertAndReturnId(trigger);
                    // The transaction is marked successful only after the insert, so an exception
                    // leaves the flag unset and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object getTriggerEvents(int campaignId,
            Continuation<? super List<? extends TriggerEvent>> p1) {
        final String _sql = "SELECT * FROM trigger_events WHERE campaignId = ?";
        // Borrows a pooled query sized for one bind argument. It goes back to the pool in finally,
        // so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, campaignId);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends TriggerEvent>>() {
            @Override
            public List<? extends TriggerEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so SELECT * works whatever order the table
                    // gives them; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfLastTriggeredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTriggeredAt");
                    // With no matching rows the loop never runs and an empty list is returned.
                    final List<TriggerEvent> _result = new ArrayList<TriggerEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TriggerEvent _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpCampaignId;
                        _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastTriggeredAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLastTriggeredAt);
                        }
                        final org.threeten.bp.Instant _tmpLastTriggeredAt;
                        // Reads the text back with Instant.parse rather than the converter, so the
                        // stored text must be in a form parse accepts; NULL stays null.
                        _tmpLastTriggeredAt = _tmp != null ? org.threeten.bp.Instant.parse(_tmp) : null;
                        _item = new TriggerEvent(_tmpId,_tmpCampaignId,_tmpLastTriggeredAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor before releasing the pooled query it was built from.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> p0) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction opens and released only after it ends, so the
                // shared statement isn't given to another caller while it is in use.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, p0);
    }

    @Override
    public Object deleteTriggerEvents(final List<java.lang.Integer> campaignIds,
            Continuation<? super Unit> p1) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built per call because the placeholder count follows the list size.
                // For example, campaignIds [3, 7] gives NOT IN ( ?,? ), which deletes rows whose
                // campaignId is neither 3 nor 7.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM trigger_events WHERE campaignId NOT IN ( ");
                StringUtil.appendPlaceholders(_stringBuilder, campaignIds.size());
                _stringBuilder.append(" )");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh for each call, because its text changes with the list length.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (java.lang.Integer _item : campaignIds) {
                    // A null element binds SQL NULL. Under NOT IN, the test is then false for
                    // listed ids and NULL for every other row, so no row is deleted.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    // Placeholders are 1-based, one per element, in iteration order.
                    _argIndex += 1;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object updateLastTriggeredAt(final int campaignId, final Instant date,
            Continuation<? super Unit> p2) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastTriggeredAt.acquire();
                int _argIndex = 1;
                // Argument 1 is the SET value and argument 2 the WHERE campaign id, matching the
                // order of ? in UpdateLastTriggeredStatement; a null converter result writes NULL.
                final String _tmp = __notifyConverters.dateTimeToString(date);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, campaignId);
                __db.beginTransaction();
                try {
                    // Updates every row of the campaign; a campaign with no rows is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateLastTriggeredAt.release(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object deleteByCampaignId(final int campaignId, Continuation<? super Unit> p1) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCampaignId.acquire();
                int _argIndex = 1;
                // Binds the single ? of DeleteByCampaignStatement, so rows of other campaigns are
                // left untouched.
                _stmt.bindLong(_argIndex, campaignId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByCampaignId.release(_stmt);
                }
            }
        }, p1);
    }

    @Override
    public Object replaceLastTriggeredAt(final int campaignId, final Instant date,
            Continuation<? super Unit> p2) {
        // withTransaction opens a transaction before the default body runs and commits when the
        // body returns. Database work it does through this DAO therefore commits or rolls back as
        // one unit, and an exception rolls it back.
        return RoomDatabaseKt.withTransaction(__db, __cont -> {
          return fetchEventsSince(campaignId, date, __cont);
        }, p2);
    }
}
