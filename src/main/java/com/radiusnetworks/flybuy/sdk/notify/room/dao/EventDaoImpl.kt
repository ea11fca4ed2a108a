/*
 * Blocking Room access for the events table: it inserts Event rows, deletes one by guid and reads
 * them all back on the caller's thread. Each method checks that it is not running inside a
 * suspending Room transaction. Writes are wrapped in begin, setTransactionSuccessful and end, so a
 * failure rolls them back. Fields map to columns in a fixed order: occurredAt is stored as text,
 * name as its enum constant, and params as Gson JSON.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.NotificationEventType
import com.radiusnetworks.flybuy.sdk.notify.room.NotifyConverters
import com.radiusnetworks.flybuy.sdk.notify.room.StringMapTypeToken
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import org.threeten.bp.OffsetDateTime

@Suppress("UNCHECKED_CAST")
class EventDaoImpl(
    private val database: RoomDatabase
) : EventDao {
    private val converters = NotifyConverters()

    /**
     * OR REPLACE deletes a row that conflicts on a key or unique constraint and inserts the new
     * event in its place.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Event>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `events` (`guid`,`name`,`occurredAt`,`campaignId`,`params`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Event) {
            if (entity.guid == null) statement.bindNull(1) else statement.bindString(
                1,
                entity.guid
            )

            // Stored as the enum constant name and read back with NotificationEventType.valueOf,
            // which throws on unknown text.
            statement.bindString(2, entity.name.name)

            // Stored as occurredAt.toString() and read back with OffsetDateTime.parse, so that text form must
            // stay parseable.
            if (entity.occurredAt?.toString() == null) statement.bindNull(3) else statement.bindString(
                3,
                entity.occurredAt.toString()
            )

            // The Event's version value is written into the campaignId column, and getAll reads
            // that same column back into version.
            statement.bindLong(4, entity.version.toLong())

            // params is stored as Gson JSON and decoded in getAll with StringMapTypeToken.
            if (Gson().toJson(entity.params) == null) statement.bindNull(5) else statement.bindString(
                5,
                Gson().toJson(entity.params)
            )
        }
    }
    private val deleteByGuidStatement = DeleteEventByGuidStatement(database)
    private val deleteAllStatement = DeleteAllEventsStatement(database)

    override fun insert(event: Event) {
        // Room check that this blocking call is not made from within a suspending transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(event)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * A null guid binds NULL, and guid = NULL matches no row in SQL, so nothing is deleted.
     */
    override fun deleteByGuid(guid: String?) {
        database.assertNotSuspendingTransaction()
        // The statement is shared, so its parameter is bound after acquire, and the statement is
        // released in finally even if execution throws.
        val _stmt = deleteByGuidStatement.acquire()
        if (guid == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, guid)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteByGuidStatement.release(_stmt)
        }
    }

    override fun getAll(): MutableList<Event> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM events", 0)

        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val guid = getColumnIndexOrThrow(cursor, "guid")
            val name = getColumnIndexOrThrow(cursor, "name")
            val occurredAt = getColumnIndexOrThrow(cursor, "occurredAt")
            // The local named version holds the campaignId column index, matching where insert
            // writes version.
            val version = getColumnIndexOrThrow(cursor, "campaignId")
            val params = getColumnIndexOrThrow(cursor, "params")
            val _result: MutableList<Event> = ArrayList<Event>(cursor.count)
            while (cursor.moveToNext()) {
                val _item: Event
                val _tmpGuid: String?
                if (cursor.isNull(guid)) {
                    _tmpGuid = null
                } else {
                    _tmpGuid = cursor.getString(guid)
                }
                val _tmpName: NotificationEventType
                _tmpName = NotificationEventType.valueOf(cursor.getString(name))
                val _tmpOccurredAt: OffsetDateTime?
                val _tmp: String?
                if (cursor.isNull(occurredAt)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getString(occurredAt)
                }
                _tmpOccurredAt = if (_tmp == null) {
                    null
                } else {
                    // Parse errors are not caught here, so one malformed timestamp fails the whole
                    // getAll.
                    OffsetDateTime.parse(_tmp)
                }
                val _tmpVersion: Int
                _tmpVersion = cursor.getInt(version)
                val _tmpParams: Map<String, Any?>?
                val _tmp_1: String?
                if (cursor.isNull(params)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(params)
                }
                // Malformed params JSON is logged through loge and becomes null for that event
                // only, so the rest of the list still loads; a NULL column also yields null from
                // Gson.
                _tmpParams = try {
                    Gson().fromJson<Map<String, Any?>>(_tmp_1, StringMapTypeToken().type)
                } catch (e: Exception) {
                    converters.loge(true, e)
                    null
                }
                _item = Event(_tmpGuid, _tmpName, _tmpOccurredAt, _tmpVersion, _tmpParams)
                _result += _item
            }
            return _result
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping a row
            // throws.
            cursor.close()
            statement.release()
        }
    }
}
