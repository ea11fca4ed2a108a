package com.salesforce.marketingcloud.mobileappmessaging.storage

import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.mobileappmessaging.storage.db.EngagementItemDbStorage
import com.salesforce.marketingcloud.mobileappmessaging.storage.db.RegistrationDbStorage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.storage.SFMCSdkSQLiteOpenHelper

/**
 * SQLite database helper for mobile app messaging component storage.
 *
 * This helper manages the creation, schema updates, and downgrades of the messaging component database.
 *
 * Database schema:
 * - Creates initial tables for engagement items and registration data
 *
 * @property components SDK components required for database operations
 * @see EngagementItemDbStorage For message storage implementation
 * @see RegistrationDbStorage For registration data storage
 */
internal class MobileAppMessagingSQLiteOpenHelper(components: SFMCSdkComponents) : SFMCSdkSQLiteOpenHelper(
    DATABASE_NAME,
    DATABASE_VERSION,
    components
) {

    companion object {
        private const val TAG = "MobileAppMessagingSQLiteOpenHelper"
        /**
         * Raising this makes the framework call onUpgrade on existing files, which changes no
         * tables. onCreate runs only when the file does not yet exist.
         */
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "mobileappmessaging.db"
    }

    /**
     * Called when the database is created for the first time.
     * Initializes the database schema with all required tables:
     * - Engagement items table
     * - Registration table
     *
     * Errors while creating the schema are logged and rethrown.
     *
     * @param db SQLite database instance to initialize
     */
    override fun onCreate(db: SQLiteDatabase) {
        SdkLogger.MAM.d(TAG) { "Creating database schema" }
        db.beginTransaction()
        try {
            // Table-creation errors are logged and rethrown, so setTransactionSuccessful is not
            // reached and any table created before the failure is rolled back.
            try {
                // Create core tables in order
                EngagementItemDbStorage.initTable(db)
                RegistrationDbStorage.initTable(db)
                SdkLogger.MAM.d(TAG) { "Database schema created successfully" }
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "An error occurred while creating the database. e: ${e.message}" }
                throw e
            }
            db.setTransactionSuccessful()
        } finally {
            // In finally so the transaction always ends; if setTransactionSuccessful was not
            // reached, it rolls back.
            db.endTransaction()
        }
    }

    /**
     * Called when downgrading to a previous version.
     * No schema changes are applied; the downgrade is only logged.
     *
     * @param db SQLite database instance
     * @param oldVersion Current database version
     * @param newVersion Target version to downgrade to
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkLogger.MAM.w(TAG) { "Downgrading database from version $oldVersion to $newVersion" }
        try {
            SdkLogger.MAM.d(TAG) { "Database downgrade completed" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error downgrading database from version $oldVersion to $newVersion" }
            throw e
        }
    }

    /**
     * Configures the database and ensures foreign key constraints are enabled.
     *
     * @param db SQLite database instance to configure
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        // SQLite foreign key enforcement is off by default and set per connection, so it is
        // switched on at every open rather than once in onCreate. Read-only connections are left
        // unchanged.
        if (!db.isReadOnly) {
            db.execSQL("PRAGMA foreign_keys=ON")
        }
    }

    /**
     * Handles database schema upgrades for new versions.
     * No schema changes are applied; the upgrade is only logged.
     *
     * @param db SQLite database instance
     * @param oldVersion Current database version
     * @param newVersion Target version to upgrade to
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Existing tables keep their first definitions. onCreate never runs again on an existing
        // file, so a schema change reaches it only through this method.
        SdkLogger.MAM.d(TAG) { "Upgrading database from version $oldVersion to $newVersion" }
        try {
            SdkLogger.MAM.d(TAG) { "Database upgrade completed successfully" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error upgrading database from version $oldVersion to $newVersion" }
            throw e
        }
    }
}
