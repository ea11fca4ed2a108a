/*
 * Keeps the registration as one row in an SQLite table, with its JSON encrypted on write and
 * decrypted on read. Companion helpers create, drop and check the table schema. Instance methods
 * insert, read and delete through the MAMDbStorage base, which uses the name from tableName().
 * Every add writes the same id, so each new registration replaces the last one. Failures in read
 * and delete are logged and swallowed, while add rethrows.
 */
package com.salesforce.marketingcloud.mobileappmessaging.storage.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.salesforce.marketingcloud.mobileappmessaging.registration.Registration
import com.salesforce.marketingcloud.mobileappmessaging.storage.RegistrationStorage
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

import org.json.JSONObject

/**
 * Database storage implementation for registration data.
 *
 * @property database The SQLite database instance
 * @property encryptionManager Used to encrypt/decrypt registration data
 */
internal class RegistrationDbStorage(
    database: SQLiteDatabase,
    private val encryptionManager: EncryptionManager,
) : MAMDbStorage(database), RegistrationStorage {

    companion object {
        private const val TABLE_NAME = "registration"
        private const val CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (id INTEGER PRIMARY KEY, timestamp INTEGER, status INTEGER, retry_count INTEGER, payload TEXT)"

        fun initTable(db: SQLiteDatabase) {
            SdkLogger.MAM.d(TAG) { "Initializing $TABLE_NAME table" }
            db.execSQL(CREATE_TABLE_STATEMENT)
        }

        fun dropTable(db: SQLiteDatabase) {
            SdkLogger.MAM.d(TAG) { "Dropping $TABLE_NAME table" }
            db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        }

        fun validateTable(db: SQLiteDatabase): Boolean {
            return try {
                // Compiling a SELECT that names every column throws if the table or any column is
                // missing, so a false result means the schema does not match. Closing the
                // statement frees it.
                db.compileStatement("SELECT id, timestamp, status, retry_count, payload FROM $TABLE_NAME").close()
                return true
            } catch (e: Exception) {
                SdkLogger.MAM.w(TAG) { "Table $TABLE_NAME is invalid: ${e.message}" }
                false
            }
        }

        private const val TAG = "RegistrationDbStorage"
    }

    private fun cursorToRegistration(
        cursor: Cursor,
        encryptionManager: EncryptionManager,
    ): Registration? {
        return cursor.use {
            // An empty cursor gives null, and cursor.use still closes the cursor on this early
            // return.
            if (cursor.count == 0) return null
            // A missing payload column, a decryption exception or bad JSON is logged and turned
            // into null, so callers only see a present or absent registration.
            runCatching {
                cursor.moveToFirst()
                val encryptedPayload = cursor.getString(cursor.getColumnIndexOrThrow("payload"))
                encryptionManager.decrypt(encryptedPayload)?.let { decryptedPayload ->
                    Registration(JSONObject(decryptedPayload))
                } ?: run {
                    SdkLogger.MAM.w(TAG) { "Decryption returned null for payload" }
                    null
                }
            }.onFailure { error ->
                SdkLogger.MAM.w(TAG) { "Failed to convert cursor to Registration: ${error.message}" }
            }.getOrNull()
        }
    }

    override fun tableName(): String {
        return TABLE_NAME
    }

    override fun add(registration: Registration) {
        try {
            val values = putValues(registration)
            // Because putValues always sets id to 1, CONFLICT_REPLACE overwrites the existing row
            // instead of failing on the primary key.
            database.insertWithOnConflict(
                TABLE_NAME,
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE,
            )
            SdkLogger.MAM.d(TAG) { "Added registration with hash: ${registration.getHash()}" }
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to add registration: ${e.message}" }
            // Unlike reads and deletes, a failed write reaches the caller.
            throw e
        }
    }

    /**
     * Retrieves the current registration if one exists.
     *
     * @return The stored registration or null if none exists
     */
    override fun getRegistration(): Registration? {
        return try {
            // Newest timestamp first with limit 1, so at most one row reaches the decoder.
            cursorToRegistration(
                query(orderBy = "timestamp DESC", limit = "1"),
                encryptionManager,
            )
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get registration: ${e.message}" }
            null
        }
    }

    override fun deleteRegistration() {
        try {
            val result = delete()
            SdkLogger.MAM.d(TAG) { "Deleted registration, rows affected: $result" }
        } catch (e: Exception) {
            // The error is logged and not rethrown, so a failed delete goes unseen by callers.
            SdkLogger.MAM.w(TAG) { "Failed to delete registration: ${e.message}" }
        }
    }

    private fun putValues(registration: Registration): ContentValues {
        return ContentValues().apply {
            put("id", 1)
            // Each write stores the current time, which getRegistration sorts on.
            put("timestamp", System.currentTimeMillis())
            put("status", ProcessingStatus.READY.value)
            // Status and retry count start over as READY and 0 on every add, even when a row is
            // replaced.
            put("retry_count", 0)
            val encryptedPayload =
                encryptionManager.encrypt(registration.toJson().toString())
            put("payload", encryptedPayload)
        }
    }
}
