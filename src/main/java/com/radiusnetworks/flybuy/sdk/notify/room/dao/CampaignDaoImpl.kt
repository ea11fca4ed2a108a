/*
 * Room data access for the campaigns table: it turns Campaign objects into SQLite rows and back,
 * running every operation against the RoomDatabase it is given. Writes go through adapters and
 * shared statements built once per instance, each binding columns in the fixed placeholder order
 * of its SQL, while reads locate cursor columns by name and rebuild Campaign objects. Suspending
 * methods hand their work to CoroutinesRoom.execute, with writes flagged as transactional. Most
 * writes wrap their statement in begin, setTransactionSuccessful and end, so a thrown exception
 * rolls the change back. Pooled queries and shared statements are released in finally blocks after
 * use.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import com.radiusnetworks.flybuy.sdk.notify.room.NotifyConverters
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class CampaignDaoImpl(
    private val database: RoomDatabase
) : CampaignDao {
    /**
     * Used only on reads, to turn the stored content JSON back into CampaignContent; writes
     * serialize content with a fresh Gson instead, so the two formats must stay compatible.
     */
    private val converters = NotifyConverters()

    /**
     * INSERT OR IGNORE skips a campaign that conflicts on a key or unique constraint instead of
     * overwriting it or failing; insertAndReturnIdsList then reports -1 for that entry.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Campaign>(database) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `campaigns` (`id`,`interestAreaId`,`targetingType`,`startDay`,`endDay`,`repeatability`,`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Placeholders 1 to 10 must match the column list in createQuery: nullable fields bind
        // NULL, enums bind their constant name, and Booleans bind 1 or 0.
        override fun bind(statement: SupportSQLiteStatement, entity: Campaign) {
            statement.bindLong(1, entity.id.toLong())

            if (entity.interestAreaId == null) statement.bindNull(2) else statement.bindLong(
                2,
                entity.interestAreaId.toLong()
            )

            // Stored as the enum constant name so that NotifyCampaignTargetingType.valueOf can
            // read it back; renaming a constant makes existing rows unreadable.
            statement.bindString(3, entity.targetingType.name)

            if (entity.startDay == null) statement.bindNull(4) else statement.bindString(
                4,
                entity.startDay
            )

            if (entity.endDay == null) statement.bindNull(5) else statement.bindString(
                5,
                entity.endDay
            )

            statement.bindString(6, entity.repeatability.name)

            if (entity.geofenceRadiusMeters == null) statement.bindNull(7) else statement.bindLong(
                7,
                entity.geofenceRadiusMeters.toLong()
            )

            if (entity.content == null) statement.bindNull(8) else statement.bindString(
                8,
                Gson().toJson(entity.content)
            )

            // This 1/0 encoding is what DeferAllCampaignsStatement tests with deferOnPickup == 1,
            // and what reads turn back into a Boolean with != 0.
            statement.bindLong(9, if (entity.deferOnPickup) 1L else 0L)

            statement.bindLong(10, if (entity.isDeferred) 1L else 0L)
        }
    }
    private val deleteAdapter = CampaignDeleteAdapter(database)
    /**
     * UPDATE OR ABORT throws on a constraint violation, which skips setTransactionSuccessful in
     * update() and rolls back the whole batch. A campaign whose id matches no row changes nothing
     * and does not throw.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Campaign>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `campaigns` SET `id` = ?,`interestAreaId` = ?,`targetingType` = ?,`startDay` = ?,`endDay` = ?,`repeatability` = ?,`geofenceRadiusMeters` = ?,`content` = ?,`deferOnPickup` = ?,`isDeferred` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Campaign) {
            statement.bindLong(1, entity.id.toLong())

            if (entity.interestAreaId == null) statement.bindNull(2) else statement.bindLong(
                2,
                entity.interestAreaId.toLong()
            )

            statement.bindString(3, entity.targetingType.name)

            if (entity.startDay == null) statement.bindNull(4) else statement.bindString(
                4,
                entity.startDay
            )

            if (entity.endDay == null) statement.bindNull(5) else statement.bindString(
                5,
                entity.endDay
            )

            statement.bindString(6, entity.repeatability.name)

            if (entity.geofenceRadiusMeters == null) statement.bindNull(7) else statement.bindLong(
                7,
                entity.geofenceRadiusMeters.toLong()
            )

            if (entity.content?.let { Gson().toJson(it) } == null) statement.bindNull(8) else statement.bindString(
                8,
                Gson().toJson(entity.content)
            )

            statement.bindLong(9, if (entity.deferOnPickup) 1L else 0L)

            statement.bindLong(10, if (entity.isDeferred) 1L else 0L)

            // Parameter 11 feeds the WHERE clause, and parameter 1 carries the same id, so the row
            // keeps its key. Example: updating campaign 7 binds 7 at both position 1 and position
            // 11.
            statement.bindLong(11, entity.id.toLong())
        }
    }

    /**
     * Shared statements are compiled once, then handed out by acquire and returned with release.
     */
    private val deleteAllStatement = DeleteAllCampaignsStatement(database)
    private val deferAllStatement = DeferAllCampaignsStatement(database)

    // Runs the interface's default implementation.
    private suspend fun upsertInternal(vararg campaigns: Campaign) {
        super.upsert(*campaigns)
    }

    override suspend fun findById(id: Int): Campaign? {
        // The 1 is the number of bind arguments. The query object comes from a pool and is
        // released in the finally block below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM campaigns WHERE id = ?", 1)
        statement.bindLong(1, id.toLong())
        // false runs this read outside a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(),
            object : Callable<Campaign?> {
                override fun call(): Campaign? {
                    val cursor = query(database, statement, false, null)
                    try {
                        // Columns are found by name, so their order in the table does not matter,
                        // but a missing column throws IllegalArgumentException.
                        val campaignId = getColumnIndexOrThrow(cursor, "id")
                        val interestAreaId =
                            getColumnIndexOrThrow(cursor, "interestAreaId")
                        val targetingType =
                            getColumnIndexOrThrow(cursor, "targetingType")
                        val startDay = getColumnIndexOrThrow(cursor, "startDay")
                        val endDay = getColumnIndexOrThrow(cursor, "endDay")
                        val repeatability =
                            getColumnIndexOrThrow(cursor, "repeatability")
                        val geofenceRadiusMeters =
                            getColumnIndexOrThrow(cursor, "geofenceRadiusMeters")
                        val content = getColumnIndexOrThrow(cursor, "content")
                        val deferOnPickup =
                            getColumnIndexOrThrow(cursor, "deferOnPickup")
                        val isDeferred = getColumnIndexOrThrow(cursor, "isDeferred")
                        val _result: Campaign?
                        if (cursor.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = cursor.getInt(campaignId)
                            val _tmpInterestAreaId: Int?
                            if (cursor.isNull(interestAreaId)) {
                                _tmpInterestAreaId = null
                            } else {
                                _tmpInterestAreaId = cursor.getInt(interestAreaId)
                            }
                            val _tmpTargetingType: NotifyCampaignTargetingType
                            // valueOf throws if the stored text is not a constant name, which
                            // fails the whole call.
                            _tmpTargetingType =
                                NotifyCampaignTargetingType.valueOf(cursor.getString(targetingType))
                            val _tmpStartDay: String?
                            if (cursor.isNull(startDay)) {
                                _tmpStartDay = null
                            } else {
                                _tmpStartDay = cursor.getString(startDay)
                            }
                            val _tmpEndDay: String?
                            if (cursor.isNull(endDay)) {
                                _tmpEndDay = null
                            } else {
                                _tmpEndDay = cursor.getString(endDay)
                            }
                            val _tmpRepeatability: NotifyRepeatability
                            _tmpRepeatability =
                                NotifyRepeatability.valueOf(cursor.getString(repeatability))
                            val _tmpGeofenceRadiusMeters: Int?
                            if (cursor.isNull(geofenceRadiusMeters)) {
                                _tmpGeofenceRadiusMeters = null
                            } else {
                                _tmpGeofenceRadiusMeters = cursor.getInt(geofenceRadiusMeters)
                            }
                            val _tmpContent: CampaignContent?
                            val _tmp: String?
                            if (cursor.isNull(content)) {
                                _tmp = null
                            } else {
                                _tmp = cursor.getString(content)
                            }
                            // A NULL column passes null to the converter.
                            _tmpContent = converters.jsonToNotifyConfig(_tmp)
                            val _tmpDeferOnPickup: Boolean
                            val _tmp_1: Int
                            _tmp_1 = cursor.getInt(deferOnPickup)
                            // Any nonzero integer reads as true.
                            _tmpDeferOnPickup = _tmp_1 != 0
                            val _tmpIsDeferred: Boolean
                            val _tmp_2: Int
                            _tmp_2 = cursor.getInt(isDeferred)
                            _tmpIsDeferred = _tmp_2 != 0
                            _result = Campaign(
                                _tmpId,
                                _tmpInterestAreaId,
                                _tmpTargetingType,
                                _tmpStartDay,
                                _tmpEndDay,
                                _tmpRepeatability,
                                _tmpGeofenceRadiusMeters,
                                _tmpContent,
                                _tmpDeferOnPickup,
                                _tmpIsDeferred
                            )
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the query released even when mapping throws, so
                        // pooled queries are not leaked.
                        cursor.close()
                        statement.release()
                    }
                }
            })
    }

    /**
     * Runs the shared DELETE FROM campaigns statement on Room's transactional path. The statement
     * goes back to its pool in finally, whether or not execution succeeded.
     */
    override suspend fun deleteExpired() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val _stmt = deleteAllStatement.acquire()
                // Calling endTransaction without setTransactionSuccessful rolls back, so a failed
                // statement leaves the table unchanged.
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    deleteAllStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Executes deferAllStatement, which sets isDeferred to 1 on each row whose deferOnPickup is 1,
     * using the same transaction and release pattern as deleteExpired.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val _stmt = deferAllStatement.acquire()
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    deferAllStatement.release(_stmt)
                }
            }
        })
    }

    override suspend fun getAll(): MutableList<Campaign> {
        // This query takes no bind arguments.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM campaigns", 0)
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<MutableList<Campaign>> {
                override fun call(): MutableList<Campaign> {
                    val cursor = query(database, statement, false, null)
                    try {
                        val campaignId = getColumnIndexOrThrow(cursor, "id")
                        val interestAreaId =
                            getColumnIndexOrThrow(cursor, "interestAreaId")
                        val targetingType =
                            getColumnIndexOrThrow(cursor, "targetingType")
                        val startDay = getColumnIndexOrThrow(cursor, "startDay")
                        val endDay = getColumnIndexOrThrow(cursor, "endDay")
                        val repeatability =
                            getColumnIndexOrThrow(cursor, "repeatability")
                        val geofenceRadiusMeters =
                            getColumnIndexOrThrow(cursor, "geofenceRadiusMeters")
                        val content = getColumnIndexOrThrow(cursor, "content")
                        val deferOnPickup =
                            getColumnIndexOrThrow(cursor, "deferOnPickup")
                        val isDeferred = getColumnIndexOrThrow(cursor, "isDeferred")
                        // The list is sized to the row count up front; an empty table yields an
                        // empty list, never null.
                        val _result: MutableList<Campaign> = ArrayList<Campaign>(cursor.count)
                        // Visits every row in the order SQLite returns them, since no ORDER BY
                        // fixes it, and maps each row exactly as findById does.
                        while (cursor.moveToNext()) {
                            val _item: Campaign
                            val _tmpId: Int
                            _tmpId = cursor.getInt(campaignId)
                            val _tmpInterestAreaId: Int?
                            if (cursor.isNull(interestAreaId)) {
                                _tmpInterestAreaId = null
                            } else {
                                _tmpInterestAreaId = cursor.getInt(interestAreaId)
                            }
                            val _tmpTargetingType: NotifyCampaignTargetingType
                            _tmpTargetingType =
                                NotifyCampaignTargetingType.valueOf(cursor.getString(targetingType))
                            val _tmpStartDay: String?
                            if (cursor.isNull(startDay)) {
                                _tmpStartDay = null
                            } else {
                                _tmpStartDay = cursor.getString(startDay)
                            }
                            val _tmpEndDay: String?
                            if (cursor.isNull(endDay)) {
                                _tmpEndDay = null
                            } else {
                                _tmpEndDay = cursor.getString(endDay)
                            }
                            val _tmpRepeatability: NotifyRepeatability
                            _tmpRepeatability =
                                NotifyRepeatability.valueOf(cursor.getString(repeatability))
                            val _tmpGeofenceRadiusMeters: Int?
                            if (cursor.isNull(geofenceRadiusMeters)) {
                                _tmpGeofenceRadiusMeters = null
                            } else {
                                _tmpGeofenceRadiusMeters = cursor.getInt(geofenceRadiusMeters)
                            }
                            val _tmpContent: CampaignContent?
                            val _tmp: String?
                            if (cursor.isNull(content)) {
                                _tmp = null
                            } else {
                                _tmp = cursor.getString(content)
                            }
                            _tmpContent = converters.jsonToNotifyConfig(_tmp)
                            val _tmpDeferOnPickup: Boolean
                            val _tmp_1: Int
                            _tmp_1 = cursor.getInt(deferOnPickup)
                            _tmpDeferOnPickup = _tmp_1 != 0
                            val _tmpIsDeferred: Boolean
                            val _tmp_2: Int
                            _tmp_2 = cursor.getInt(isDeferred)
                            _tmpIsDeferred = _tmp_2 != 0
                            _item = Campaign(
                                _tmpId,
                                _tmpInterestAreaId,
                                _tmpTargetingType,
                                _tmpStartDay,
                                _tmpEndDay,
                                _tmpRepeatability,
                                _tmpGeofenceRadiusMeters,
                                _tmpContent,
                                _tmpDeferOnPickup,
                                _tmpIsDeferred
                            )
                            _result += _item
                        }
                        return _result
                    } finally {
                        cursor.close()
                        statement.release()
                    }
                }
            })
    }

    /**
     * Runs the interface's default upsert inside withTransaction, so all of its steps commit
     * together or roll back if any of them throws.
     */
    override suspend fun upsert(vararg camps: Campaign) {
        database.withTransaction {
            upsertInternal(*camps)
        }
    }

    override suspend fun update(vararg campaigns: Campaign) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    // handleMultiple runs the bound UPDATE once per campaign; an empty vararg
                    // updates nothing and still commits.
                    updateAdapter.handleMultiple(campaigns)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    override suspend fun insert(vararg campaigns: Campaign): MutableList<Long> {
        return CoroutinesRoom.execute(
            database, true, object : Callable<MutableList<Long>> {
                override fun call(): MutableList<Long> {
                    database.beginTransaction()
                    try {
                        // Ids come back in the order the campaigns were passed in. Example:
                        // inserting two campaigns where the first conflicts gives [-1, new row id
                        // of the second].
                        val _result = insertAdapter.insertAndReturnIdsList(campaigns).toMutableList()
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        database.endTransaction()
                    }
                }
            })
    }
}
