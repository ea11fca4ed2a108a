/*
 * Builds and shares one Room database of areas of interest, campaigns, events, sites and trigger
 * events. getInstance returns the cached instance, or takes a lock and calls createDatabase.
 * createDatabase builds through buildDatabase with both schema migrations and forces an open so
 * that failures show up at once. If that open throws, the database is closed, its file deleted and
 * the database rebuilt once. Callers reach the DAOs through the returned instance.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.room.dao.AreaOfInterestDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class NotifyDatabase : RoomDatabase() {
    abstract fun areaOfInterestDao(): AreaOfInterestDao
    abstract fun campaignDao(): CampaignDao
    abstract fun eventDao(): EventDao
    abstract fun siteDao(): SiteDao
    abstract fun triggerEventDao(): TriggerEventDao

    companion object Factory {
        /**
         * Volatile so that a reference written inside the lock is seen by the lock-free read in
         * getInstance.
         */
        @Volatile
        private var instance: NotifyDatabase? = null

        /**
         * Version 1 to 2 rebuilds campaigns without its beaconTriggeredAt column and moves those
         * times into the new trigger_events table.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `campaigns` RENAME TO `old_campaigns`")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `campaigns` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`interestAreaId` INTEGER, " +
                        "`targetingType` TEXT NOT NULL, " +
                        "`startDay` TEXT NOT NULL, " +
                        "`endDay` TEXT NOT NULL, " +
                        "`repeatability` TEXT NOT NULL, " +
                        "`geofenceRadiusMeters` INTEGER, " +
                        "`content` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
                )

                // This copy and the trigger_events copy below must run before the final drop,
                // since old_campaigns is their only source.
                database.execSQL(
                    "INSERT INTO `campaigns` (`id`, `interestAreaId`, `targetingType`, `startDay`, `endDay`, " +
                        "`repeatability`, `geofenceRadiusMeters`, `content`) " +
                        "SELECT `id`, `interestAreaId`, `targetingType`, `startDay`, `endDay`, " +
                        "`repeatability`, `geofenceRadiusMeters`, `content` FROM `old_campaigns`"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trigger_events` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`campaignId` INTEGER NOT NULL, " +
                        "`lastTriggeredAt` TEXT NOT NULL)"
                )

                // Each non-null beaconTriggeredAt becomes one trigger_events row whose campaignId
                // is the campaign id, and AUTOINCREMENT assigns the row id.
                database.execSQL(
                    "INSERT INTO `trigger_events` (`campaignId`, `lastTriggeredAt`) " +
                        "SELECT `id`, `beaconTriggeredAt` FROM `old_campaigns` " +
                        "WHERE `beaconTriggeredAt` IS NOT NULL"
                )

                database.execSQL("DROP TABLE old_campaigns")
            }
        }

        /**
         * Version 2 to 3 adds two flags stored as INTEGER. DEFAULT 0 gives existing rows false,
         * because SQLite needs a default to add a NOT NULL column.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE `campaigns` ADD COLUMN `deferOnPickup` INTEGER NOT NULL DEFAULT 0"
                )
                database.execSQL(
                    "ALTER TABLE `campaigns` ADD COLUMN `isDeferred` INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        fun buildDatabase(context: Context): NotifyDatabase {
            // Upgrades from 1 to 3 chain through 2. Any version change without a registered path
            // makes Room drop and recreate the tables, losing stored data.
            return Room.databaseBuilder(
                context.applicationContext,
                NotifyDatabase::class.java,
                "notify_db"
            )
                .addMigrations(
                    MIGRATION_1_2,
                )
                .addMigrations(
                    MIGRATION_2_3,
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(context: Context): NotifyDatabase {
            // Fast path: a single volatile read, returned when it is already set.
            val localInstance = instance

            if (localInstance != null) {
                return localInstance
            }

            synchronized(this) {
                // This local shadows the field, so the field is written as Factory.instance. The
                // second null check stops two threads that both passed the fast path from building
                // twice.
                var instance = instance

                if (instance == null) {
                    instance = createDatabase(context)

                    Factory.instance = instance
                }

                return instance
            }
        }

        /**
         * Stores the new instance in Factory.instance itself as well as returning it.
         */
        fun createDatabase(context: Context): NotifyDatabase {
            Factory.instance = buildDatabase(context)

            try {
                // Asking for the writable database makes Room open the file and run migrations
                // now, not on the first DAO call.
                Factory.instance!!.openHelper.writableDatabase
            } catch (exception: Exception) {
                // Opening failed: close the database, delete its file and build it again
                loge(
                    this,
                    true,
                    exception,
                    "Database there was an error during DB opening => trying to destroy and recreate"
                )
                // Closed before the file is deleted.
                Factory.instance!!.openHelper.close()

                val databaseFile = context.getDatabasePath("notify_db")

                // After destroying the DB successfully, build the DB so that it is present for usage later
                if (SQLiteDatabase.deleteDatabase(databaseFile)) {
                    Factory.instance = buildDatabase(context)
                    Factory.instance!!.openHelper.writableDatabase
                }
            }

            // If deleteDatabase returns false, the closed first instance is returned. If the
            // second open throws, the exception propagates to the caller.
            return Factory.instance!!
        }
    }
}
