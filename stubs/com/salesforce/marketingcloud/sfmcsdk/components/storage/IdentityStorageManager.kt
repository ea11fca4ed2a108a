package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityRecord
import org.json.JSONObject

/** Stand-in for the SDK's identity store. */
interface IdentityStorageManager {
    val identity: IdentityRecord
    fun saveIdentity(record: IdentityRecord)
}

/**
 * Keeps the identity as one encrypted JSON row; a missing or unreadable row reads as an empty
 * identity.
 */
internal class IdentityStorageManagerImpl(
    private val database: SQLiteDatabase,
    private val encryptionManager: EncryptionManager
) : IdentityStorageManager {

    override val identity: IdentityRecord
        get() = database.query(TABLE, arrayOf(COLUMN_PAYLOAD), "id = ?", arrayOf("1"), null, null, null).use { cursor ->
            if (!cursor.moveToFirst()) return IdentityRecord()
            val json = encryptionManager.decrypt(cursor.getString(0))?.let { JSONObject(it) } ?: return IdentityRecord()
            val attributes = json.optJSONObject("attributes")
            IdentityRecord(
                json.optString("profileId").ifEmpty { null },
                json.optString("partyIdentificationName").ifEmpty { null },
                json.optString("partyIdentificationNumber").ifEmpty { null },
                json.optString("partyIdentificationType").ifEmpty { null },
                attributes?.keys()?.asSequence()?.associateWith { attributes.getString(it) } ?: emptyMap()
            )
        }

    override fun saveIdentity(record: IdentityRecord) {
        val json = JSONObject().apply {
            put("profileId", record.profileId)
            put("partyIdentificationName", record.partyIdentificationName)
            put("partyIdentificationNumber", record.partyIdentificationNumber)
            put("partyIdentificationType", record.partyIdentificationType)
            put("attributes", JSONObject(record.attributes))
        }
        val values = ContentValues().apply {
            put("id", 1)
            put(COLUMN_PAYLOAD, encryptionManager.encrypt(json.toString()))
        }
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val TABLE = "identity"
        private const val COLUMN_PAYLOAD = "payload"

        fun initTable(db: SQLiteDatabase) =
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY, $COLUMN_PAYLOAD TEXT)")

        fun dropTable(db: SQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS $TABLE")

        fun validateTable(db: SQLiteDatabase): Boolean = try {
            db.compileStatement("SELECT id, $COLUMN_PAYLOAD FROM $TABLE").close()
            true
        } catch (e: Exception) {
            false
        }
    }
}
