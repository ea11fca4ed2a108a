/*
 * Keeps one shared instance per process that wires the registration and engagement-item storages
 * onto a single SQLite helper and lazily opens two preference files. The constructor is private,
 * so instances come only from create(). create() returns the existing instance or builds and
 * publishes a new one under a lock. tearDown() closes the helper and clears the instance, so the
 * next create() builds a new one.
 */
package com.salesforce.marketingcloud.mobileappmessaging.storage

import android.content.Context
import android.content.SharedPreferences
import com.salesforce.marketingcloud.mobileappmessaging.storage.db.EngagementItemDbStorage
import com.salesforce.marketingcloud.mobileappmessaging.storage.db.RegistrationDbStorage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

/**
 * Manages a [MobileAppMessagingSQLiteOpenHelper] for reading from and writing to an underlying
 * SQLite database.
 */
internal class MobileAppMessagingStorageManager private constructor(
    private val sdkComponents: SFMCSdkComponents,
    private val context: Context
    ) {

    private val _sqliteOpenHelper by lazy {
        MobileAppMessagingSQLiteOpenHelper(sdkComponents)
    }

    private val _modulePreferences by lazy {
        // The file name embeds the module application id and registration id, so each combination
        // gets its own preferences file; the name is only built on first access.
        val prefsName = "com.salesforce.marketingcloud_${sdkComponents.moduleApplicationId}_${sdkComponents.registrationId}_mobileappmessaging_preferences"
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private val _encryptedPreferences by lazy {
        sdkComponents.getStorageManager().getSecurePrefs("mobileappmessaging_encrypted_preferences")
    }

    val encryptedPreferences: SharedPreferences
        get() = _encryptedPreferences


    val modulePreferences: SharedPreferences
        get() = _modulePreferences

    /**
     * Both lateinit storages are assigned inside create() before the instance is published, so any
     * instance reached through create() has them set.
     */
    lateinit var registrationStorage: RegistrationStorage

    lateinit var engagementItemStorage: EngagementItemStorage

    companion object {
        private val LOCK_OBJECT = Any()
        private const val TAG = "MobileAppMessagingStorageManager"

        @Volatile private var INSTANCE: MobileAppMessagingStorageManager? = null

        fun create(sdkComponents: SFMCSdkComponents, context: Context): MobileAppMessagingStorageManager {
            SdkLogger.MAM.d(tag = TAG) {
                "Creating MobileAppMessagingStorageManager for module: ${sdkComponents.moduleApplicationId}"
            }

            // Double-checked locking: the unlocked read is the fast path and the second read under
            // the lock stops two threads from each building one. If an instance already exists,
            // the arguments of later calls are ignored.
            return INSTANCE ?: synchronized(LOCK_OBJECT) {
                INSTANCE ?: MobileAppMessagingStorageManager(sdkComponents, context).apply {
                    SdkLogger.MAM.d(tag = TAG) {
                        "MobileAppMessagingStorageManager instance created successfully"
                    }

                    // Both storages share the writable database of the one helper; the first
                    // access to writableDatabase opens or creates it.
                    registrationStorage = RegistrationDbStorage(
                        database = _sqliteOpenHelper.writableDatabase,
                        encryptionManager = sdkComponents.getEncryptionManager()
                    )

                    engagementItemStorage = EngagementItemDbStorage(
                        database = _sqliteOpenHelper.writableDatabase,
                        encryptionManager = sdkComponents.getEncryptionManager()
                    )


                    // The instance is published only after both storages are assigned, so no
                    // caller sees a half-built instance.
                    INSTANCE = this
                }
            }
        }
    }

    /**
     * Attempts to close any open database and sets [INSTANCE] to `null`
     */
    internal fun tearDown() {
        SdkLogger.MAM.d(tag = TAG) { "tearDown() called" }

        try {
            _sqliteOpenHelper.close()
        } catch (e: Exception) {
            SdkLogger.MAM.e(exception = e, tag = TAG) { "Error closing SQLite database helper" }
        } finally {
            // This runs in finally, so the instance is cleared even when close() throws.
            INSTANCE = null
        }
    }

}
