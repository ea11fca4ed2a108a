package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.getFilenameForModuleInstallation

/**
 * Database helper class for SFMC SDK's internal database.
 * 
 * This class manages the Android SQLite database lifecycle for the SFMC SDK,
 * extending [SQLiteOpenHelper] to provide database creation and version management.
 * 
 * Key responsibilities:
 * - Initialize the database and its tables on first creation
 * - Handle database version upgrades and downgrades
 * - Enable foreign key enforcement on writable connections
 * 
 * @param context The context used for database operations
 * @param moduleId The module id used to build the database file name
 * @param registrationId The registration id used to build the database file name
 */
internal class SfmcSdkDatabaseHelper(
    context: Context,
    moduleId: String,
    registrationId: String,
) : SQLiteOpenHelper(
    context,
    getFilenameForModuleInstallation(DATABASE_NAME, moduleId, registrationId),
    null,
    DATABASE_VERSION
) {

    /**
     * Called when the database is created for the first time.
     * 
     * Creates all necessary tables for the SFMC SDK's internal storage.
     * 
     * @param db The SQLiteDatabase being created
     */
    override fun onCreate(db: SQLiteDatabase) {
        val logger = SdkLogger.Unified
        logger.d(TAG) { "Creating database" }
        // Table creation runs in its own transaction, so a failure partway through rolls back any
        // tables already created.
        db.beginTransaction()
        try {
            try {
                IdentityStorageManagerImpl.initTable(db)
                logger.d(TAG) { "Database tables created" }
            } catch (exception: Exception) {
                SdkLogger.Unified.e(TAG, exception) { "Failed to create database tables: ${exception.message}" }
                // Rethrown after logging so the open fails and the database is not recorded as
                // created at this version.
                throw exception
            }
            // Reached only when every table was created; otherwise endTransaction below rolls the
            // work back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Enables foreign key enforcement for read-write connections.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        // SQLite keeps foreign key enforcement off by default and per connection, so it is
        // switched on at every open. Read-only connections make no writes, so they skip it.
        if (!db.isReadOnly) {
            // Enable foreign key constraints enforcement for data integrity
            db.execSQL("PRAGMA foreign_keys=ON")
        }

    }

    /**
     * Called when the database needs to be upgraded to a new version.
     * 
     * Handles schema migrations between different database versions.
     * 
     * @param db The SQLiteDatabase being upgraded
     * @param oldVersion The current version of the database
     * @param newVersion The target version being upgraded to
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val logger = SdkLogger.Unified
        logger.d(TAG) { "Upgrading database from version $oldVersion to $newVersion" }
        try {
            // With no migrations this only lets the helper record the new version. It is not
            // reached while DATABASE_VERSION is 1.
            db.beginTransaction()
            try {
                // No schema migrations exist yet
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            logger.d(TAG) { "Database upgrade complete" }
        } catch (exception: Exception) {
            SdkLogger.Unified.e(TAG, exception) { "Failed to upgrade database from version $oldVersion to $newVersion" }
            // Rethrown so the helper does not record the new version after a failed migration.
            throw exception
        }
    }

    /**
     * Called when the database needs to be downgraded to a previous version.
     * 
     * Drops and recreates the identity table.
     * 
     * @param db The SQLiteDatabase being downgraded
     * @param oldVersion The current version of the database
     * @param newVersion The target version being downgraded to
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val logger = SdkLogger.Unified
        logger.w(TAG) { "Downgrading database from version $oldVersion to $newVersion" }
        try {
            db.beginTransaction()
            try {
                // Dropping and recreating discards all stored identity rows. Both steps share one
                // transaction, so a failed recreate keeps the old table.
                IdentityStorageManagerImpl.apply {
                    dropTable(db)
                    initTable(db)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            logger.d(TAG) { "Database downgrade complete" }
        } catch (exception: Exception) {
            SdkLogger.Unified.e(TAG, exception) { "Failed to downgrade database from version $oldVersion to $newVersion" }
            throw exception
        }
    }

    companion object {
        private const val TAG = "SfmcSdkDatabaseHelper"

        /** Database name for the SFMC SDK's internal database */
        private const val DATABASE_NAME = "sfmcsdk.db"

        /** Current database version for schema management */
        private const val DATABASE_VERSION = 1
    }
}
