/*
 * Stores engagement items in a SQLite table, writing each payload as encrypted JSON and reading
 * rows back through the shared cursorToEngagementItems decoder. Each construction first purges
 * rows older than 14 days by timestamp. Billing items are read as at most one newest item per UTC
 * day. They are deleted by whole days that contain the given ids, inside one transaction. The
 * companion's functions create, drop and validate the table schema the queries depend on. Read
 * methods log failures and return empty lists, while add, deleteAll and deleteItems log and
 * rethrow.
 */
package com.salesforce.marketingcloud.mobileappmessaging.storage.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.salesforce.marketingcloud.mobileappmessaging.analytics.EngagementItem
import com.salesforce.marketingcloud.mobileappmessaging.storage.EngagementItemStorage
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.toJsonString
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.toMap

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import kotlin.time.Duration.Companion.days

import org.json.JSONObject

/**
 * Row access goes through the inherited insert, delete, query and purge helpers, except in
 * deleteBillingItems, which also calls the database's transaction and delete methods directly.
 */
internal class EngagementItemDbStorage(database: SQLiteDatabase, private val encryptionManager: EncryptionManager) :
    MAMDbStorage(database), EngagementItemStorage {

    init {
        // The cutoff is now minus 14 days in milliseconds, passed to purge with the timestamp
        // column. For example, at 1,700,000,000,000 ms the cutoff is 1,700,000,000,000 −
        // 1,209,600,000 = 1,698,790,400,000.
        val currentTimeMillis = System.currentTimeMillis()
        val offset = 14.days.inWholeMilliseconds
        purge(currentTimeMillis - offset, TIME_STAMP)
    }

    private fun createEnhancedPayload(engagementItem: EngagementItem): Map<String, Any?>? {
        return engagementItem.payload
    }

    /**
     * No id is put, so the AUTOINCREMENT column assigns it on insert. If the payload serializes to
     * null, the payload column stays null and reads back as a null payload.
     */
    private fun putValues(engagementItem: EngagementItem): ContentValues {
        val retval = ContentValues()
        retval.put(PAYLOAD, engagementItem.payload.toJsonString()?.let { encryptionManager.encrypt(it) })
        // A null category is stored as null, and cursorToEngagementItems maps it back to
        // ENGAGEMENT.
        retval.put(CATEGORY, engagementItem.category?.name)
        retval.put(EVENT_TYPE, engagementItem.eventType.name)
        retval.put(USER_IDENTIFIER, engagementItem.userIdentifier)
        retval.put(TIME_STAMP, engagementItem.timeStamp)
        retval.put(STATUS, engagementItem.status)
        // The retry count always starts at 0 here, whatever the item carries.
        retval.put(RETRY_COUNT, 0)

        return retval
    }

    /**
     * Adds a new engagement item to the database.
     *
     * @param engagementItem The engagement item to add to the database
     * @throws Exception if the database insertion fails
     */
    override fun add(engagementItem: EngagementItem) {
        // Failures are logged and rethrown, so callers must handle insert errors themselves.
        try {
            insert(putValues(engagementItem))
            SdkLogger.MAM.d(TAG) { "Added item: $engagementItem" }
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to add item: ${e.message}" }
            throw e
        }
    }

    override fun deleteAll(): Int {
        return try {
            // delete() is called with no selection, so every row in the table is removed and the
            // removed-row count is returned.
            val count = delete()
            SdkLogger.MAM.d(TAG) { "Deleted all $count engagement items" }
            count
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to delete all engagement items: ${e.message}" }
            throw e
        }
    }

    /**
     * Deletes every item whose timestamp falls on the same UTC day as any of the given IDs.
     * Blank and non-numeric IDs are ignored.
     *
     * @return the number of deleted rows
     */
    override fun deleteBillingItems(ids: Array<String>): Int {
        // Ids are trimmed, then blank or non-numeric ones are dropped and duplicates removed, so
        // [" 5", "", "x", "5", "7"] becomes [5, 7].
        val billingIds = ids
            .mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() }?.toLongOrNull() }
            .distinct()
        // Returns before any transaction is opened when no usable id remains.
        if (billingIds.isEmpty()) return 0
        var deletedCount = 0
        // All chunk deletions commit together. If any statement throws, endTransaction runs
        // without the success mark, rolls everything back and lets the exception propagate.
        database.beginTransaction()
        try {
            // Group billing IDs into chunks that fit SQLite's variable limit
            val chunks = billingIds.chunked(CHUNK_SAFE)

            for (idChunk in chunks) {
                // Builds one "?" per id, so a chunk of 3 gives "?,?,?", keeping each statement
                // under CHUNK_SAFE bound arguments.
                val inBilling = idChunk.joinToString(",") { "?" }

                // Find the set of UTC day buckets present in this chunk.
                val daysInChunk: List<String> = query(
                    columns = arrayOf("date(${TIME_STAMP}/1000, 'unixepoch', 'utc') AS day"),
                    selection = "$ID IN ($inBilling)",
                    selectionArgs = idChunk.map { it.toString() }.toTypedArray(),
                    groupBy = "date(${TIME_STAMP}/1000, 'unixepoch', 'utc')",
                    orderBy = null,
                    limit = null
                ).use { cursor ->
                    val out = mutableListOf<String>()
                    val dayIdx = cursor.getColumnIndexOrThrow("day")
                    while (cursor.moveToNext()) {
                        out += cursor.getString(dayIdx)
                    }
                    out
                }

                // Delete every item in those UTC day buckets
                if (daysInChunk.isNotEmpty()) {
                    // A chunk of at most CHUNK_SAFE ids yields at most that many distinct days, so
                    // this split normally gives a single chunk.
                    val daysChunks = daysInChunk.chunked(CHUNK_SAFE)

                    for (daysChunk in daysChunks) {
                        val inDays = daysChunk.joinToString(",") { "?" }
                        // Deletes every row on those days, not only the listed ids. If a later id
                        // chunk repeats a day, its rows are already gone, so the count is not
                        // inflated.
                        deletedCount += database.delete(
                            tableName(),
                            "date(${TIME_STAMP}/1000, 'unixepoch', 'utc') IN ($inDays)",
                            daysChunk.toTypedArray()
                        )
                    }
                }
            }
            // The transaction is marked successful before returning, so the endTransaction in
            // finally commits instead of rolling back.
            database.setTransactionSuccessful()
            return deletedCount
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteItems(ids: Array<String>) {
        try {
            // Only empty strings are filtered here, with no trimming or numeric check as in
            // deleteBillingItems. All remaining ids are bound in one statement.
            val validIds = ids.filter { it.isNotEmpty() }
            if (validIds.isEmpty()) {
                SdkLogger.MAM.w(TAG) { "No valid IDs provided for deletion" }
                return
            }
            val placeholders = validIds.joinToString(",") { "?" }
            val count = delete(
                "$ID IN ($placeholders)",
                validIds.toTypedArray()
            )
            SdkLogger.MAM.d(TAG) { "Deleted $count engagement items" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to delete engagement items: ${e.message}" }
            throw e
        }
    }

    override fun getAllItemsByItemType(type: EngagementItem.Type): List<EngagementItem> {
        return try {
            // Matches rows by the enum name stored in putValues and applies no ordering or limit.
            cursorToEngagementItems(
                query(
                    selection = "$EVENT_TYPE = ?",
                    selectionArgs = arrayOf(type.name)
                ),
                encryptionManager
            )
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get all items by item type (${type}): ${e.message}" }
            emptyList()
        }
    }

    override fun getBillingItems(batchSize: Int?): List<EngagementItem> {
        return try {
            // Up to five times the batch size is fetched newest first, because several rows can
            // share a day. For example, with batch 2 at most 10 rows are read. If rows fall on
            // days D3, D3, D2, D1, the newest D3 and D2 rows are kept and the loop stops.
            val currentBatchSize = batchSize ?: CHUNK_SAFE
            val items = cursorToEngagementItems(
                query(
                    selection = "$CATEGORY = ?",
                    selectionArgs = arrayOf("BILLING"),
                    orderBy = "$TIME_STAMP DESC",
                    limit = (currentBatchSize * 5).toString()
                ),
                encryptionManager
            )

            val utc = ZoneId.of("UTC")
            // LinkedHashMap keeps insertion order, so the result lists days newest first. Fewer
            // than the batch size are returned when the fetched rows span fewer distinct days.
            val latestByDayUtc = LinkedHashMap<LocalDate, EngagementItem>()

            // Since the query is ordered by timestamp DESC, the first item we see for a given
            // date is our latest (newest) item for that date
            for (item in items) {
                val date = Instant.ofEpochMilli(item.timeStamp)
                    .atZone(utc)
                    .toLocalDate()

                // Only keep the latest item we see for each date
                if (!latestByDayUtc.containsKey(date)) {
                    latestByDayUtc[date] = item
                    
                    // Stop once we have enough items
                    if (latestByDayUtc.size == currentBatchSize) {
                        break
                    }
                }
            }
            latestByDayUtc.values.toList()
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get items by category (BILLING): ${e.message}" }
            emptyList()
        }
    }

    override fun getItemsByCategory(category: Event.Category, batchSize: Int?): List<EngagementItem> {
        return try {
            // No orderBy is given, so which rows fall inside the limit (default CHUNK_SAFE) is
            // left to SQLite.
            cursorToEngagementItems(
                query(
                    selection = "$CATEGORY = ?",
                    selectionArgs = arrayOf(category.name),
                    limit = (batchSize ?: CHUNK_SAFE).toString()
                ),
                encryptionManager
            )
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get all items by item category (${category.name}): ${e.message}" }
            emptyList()
        }
    }

    override fun tableName(): String {
        // Supplies the table used by the inherited helpers and by the direct delete in
        // deleteBillingItems.
        return TABLE_NAME
    }

    companion object {
        private const val TAG = "EngagementItemDbStorage"
        private const val TABLE_NAME = "engagement_item"
        private const val ID = "id"
        private const val CATEGORY = "category"
        private const val EVENT_TYPE = "event_type"
        private const val PAYLOAD = "payload"
        private const val TIME_STAMP = "timestamp"
        private const val STATUS = "status"
        private const val RETRY_COUNT = "retry_count"
        private const val USER_IDENTIFIER = "user_identifier"
        /**
         * IF NOT EXISTS makes repeated initTable calls leave an existing table and its rows
         * untouched.
         */
        private const val CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($ID INTEGER PRIMARY KEY AUTOINCREMENT, $CATEGORY TEXT, $EVENT_TYPE TEXT, " +
                "$PAYLOAD TEXT, $TIME_STAMP INTEGER, $STATUS INTEGER, $RETRY_COUNT INTEGER, $USER_IDENTIFIER TEXT)"

        private const val CHUNK_SAFE = 900 // Bound parameters per statement, below SQLite's variable limit

        /**
         * Converts a cursor containing engagement item data to a list of EngagementItem objects
         * and closes the cursor.
         *
         * This method handles decryption of the payload field and deserialization from the database
         * format back to EngagementItem objects. Rows that cannot be parsed are skipped.
         *
         * @param cursor The cursor containing engagement item data
         * @param encryptionManager The encryption manager for decrypting the payload field, or null
         * if the payload is stored unencrypted
         * @return A list of the EngagementItem objects that could be parsed
         */
        fun cursorToEngagementItems(cursor: Cursor, encryptionManager: EncryptionManager?): List<EngagementItem> {
            // use closes the cursor on every path, including the early empty return and the return
            // inside the block.
            cursor.use {
                if (it.count == 0) {
                    return emptyList()
                }

                val retval = mutableListOf<EngagementItem>()

                try {
                    // moveToFirst comes after the count check, so the do-while body runs on a real
                    // row.
                    it.moveToFirst()

                    do {
                        try {
                            val id = it.getInt(it.getColumnIndexOrThrow(ID))
                            val eventType = it.getString(it.getColumnIndexOrThrow(EVENT_TYPE))
                            val category = it.getString(it.getColumnIndexOrThrow(CATEGORY))
                            val timeStamp = it.getLong(it.getColumnIndexOrThrow(TIME_STAMP))
                            val status = it.getInt(it.getColumnIndexOrThrow(STATUS))
                            val userIdentifier = it.getString(it.getColumnIndexOrThrow(USER_IDENTIFIER))
                            val payloadText: String? = it.getString(it.getColumnIndexOrThrow(PAYLOAD))

                            // A null payload column gives a null payload. A non-null value is
                            // decrypted only when a manager is given, then parsed as a JSON
                            // object.
                            val payload: Map<String, Any>? = try {
                                payloadText?.let {
                                    if (encryptionManager != null) encryptionManager.decrypt(it) else it
                                }?.let {
                                    JSONObject(it).toMap()
                                }
                            } catch (e: Exception) {
                                SdkLogger.MAM.w(TAG) { "Failed to decrypt or parse payload: ${e.message}, skipping item" }
                                // continue inside do-while jumps to the moveToNext condition, so
                                // the row is skipped and iteration goes on.
                                continue
                            }

                            val engagementItem = EngagementItem(
                                id = id,
                                eventType = EngagementItem.Type.valueOf(eventType),
                                category = category?.takeIf { it.isNotEmpty() }?.let { category ->
                                    try {
                                        Event.Category.valueOf(category)
                                    } catch (e: Exception) {
                                        Event.Category.ENGAGEMENT
                                    }
                                } ?: Event.Category.ENGAGEMENT,
                                timeStamp = timeStamp,
                                status = status,
                                payload = payload,
                                userIdentifier = userIdentifier?.takeIf { it.isNotEmpty() }
                            )

                            retval.add(engagementItem)
                        } catch (e: Exception) {
                            SdkLogger.MAM.w(TAG) { "Failed to parse engagement item from cursor: ${e.message}" }
                        }
                    } while (it.moveToNext())

                } catch (e: Exception) {
                    // A failure outside a single row's parsing stops iteration, but the items
                    // parsed so far are still returned.
                    SdkLogger.MAM.w(TAG) { "Failed to convert cursor to EngagementItems: ${e.message}" }
                }

                return retval
            }
        }

        fun dropTable(db: SQLiteDatabase) {
            SdkLogger.MAM.d(TAG) { "Dropping $TABLE_NAME table" }
            // IF EXISTS lets this run when the table is absent.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        }

        fun initTable(db: SQLiteDatabase) {
            SdkLogger.MAM.d(TAG) { "Initializing $TABLE_NAME table" }
            db.execSQL(CREATE_TABLE_STATEMENT)
        }

        fun validateTable(db: SQLiteDatabase): Boolean {
            return try {
                val columns = "$ID, $CATEGORY, $EVENT_TYPE, $PAYLOAD, $TIME_STAMP, $STATUS, $RETRY_COUNT, $USER_IDENTIFIER"
                // Compiling without running the SELECT fails if the table or any of the 8 columns
                // is missing, which yields false. The statement is closed right away.
                db.compileStatement("SELECT $columns FROM $TABLE_NAME").close()
                true
            } catch (e: Exception) {
                SdkLogger.MAM.w(TAG) { "Table $TABLE_NAME is invalid: ${e.message}" }
                false
            }
        }
    }
}
