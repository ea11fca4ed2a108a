/*
 * Exposes the SDK's SQLite storage as an SDK component. Construction opens one writable connection
 * through the database helper and hands it, with the encryption manager, to the identity storage.
 * init checks the identity table and reports the outcome as a status instead of throwing. tearDown
 * closes that shared connection, so identity storage cannot use it afterwards.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager

import org.json.JSONObject

class SfmcSdkStorageManager internal constructor(
    context: Context,
    packageName: String,
    registrationIdManager: RegistrationIdManager,
    dbHelper: SfmcSdkDatabaseHelper = SfmcSdkDatabaseHelper(
        context,
        packageName,
        registrationIdManager.registrationId
    ),
    override val encryptionManager: EncryptionManager = EncryptionManager(
        context,
        packageName
    ),
) : StorageManager(
    context,
    packageName,
    registrationIdManager
), SFMCSdkComponent {

    /**
     * Opening the connection here, at construction, makes the helper create or migrate the schema
     * before any other member runs; this property must stay declared above identityStorageManager,
     * which reads it during initialization.
     */
    private val database: SQLiteDatabase = dbHelper.writableDatabase

    override fun componentName(): String = COMPONENT_NAME

    override fun componentState(): JSONObject = JSONObject()

    internal val identityStorageManager: IdentityStorageManager = IdentityStorageManagerImpl(
        database,
        encryptionManager
    )

    override fun init(): ComponentInitStatus {
        return try {
            // Any exception from the check is turned into a Failure status carrying its message,
            // falling back to a fixed text when the message is null.
            val isValid = IdentityStorageManagerImpl.validateTable(database)
            return if (isValid) {
                ComponentInitStatus.Success(COMPONENT_NAME)
            } else {
                ComponentInitStatus.Failure(COMPONENT_NAME, "Identity DB not valid")
            }
        } catch (exception: Exception) {
            ComponentInitStatus.Failure(
                COMPONENT_NAME,
                exception.message ?: "Unknown error during initialization"
            )
        }
    }

    /**
     * Closes the connection shared with identityStorageManager.
     */
    override fun tearDown() {
        database.close()
    }

    companion object {
        private const val COMPONENT_NAME = "SfmcSdkStorageManager"
    }
}
