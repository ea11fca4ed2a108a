/*
 * Opens the SQLite database through Room, creating five tables on first open, and hands out five
 * DAOs that are each created once on first request. createOpenHelper gives Room a delegate at
 * schema version 3. Its onOpen keeps the opened connection and starts the invalidation tracker,
 * which watches the same TABLES list. clearAllTables empties those tables in one transaction and
 * then compacts the file. Every DAO accessor uses double-checked locking on this instance over a
 * volatile field, so concurrent callers share one DAO object.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.radiusnetworks.flybuy.sdk.notify.room.dao.AreaOfInterestDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.AreaOfInterestDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDaoImpl;

/**
 * Room implementation of NotifyDatabase, schema version 3: the tables that the DAO
 * implementations read and write, with one DAO instance each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifyDatabase_Impl extends NotifyDatabase {
    // dropAllTables, the invalidation tracker and clearAllTables all read this list, so a table
    // created below but missing here would be neither dropped, tracked nor cleared.
    private static final String[] TABLES = {"campaigns", "areas_of_interest", "events", "sites", "trigger_events"};

    // volatile makes a DAO written inside the synchronized block visible to threads that read the
    // field without taking the lock.
    private volatile AreaOfInterestDao _areaOfInterestDao;
    private volatile CampaignDao _campaignDao;
    private volatile EventDao _eventDao;
    private volatile SiteDao _siteDao;
    private volatile TriggerEventDao _triggerEventDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate reports schema version 3, and the string is the identity hash Room stores
        // for this schema.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // deferOnPickup and isDeferred default to 0, so a row written without those
                // columns reads back as false in CampaignDaoImpl.
                db.execSQL("CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `interestAreaId` INTEGER, `targetingType` TEXT NOT NULL, `startDay` TEXT NOT NULL, `endDay` TEXT NOT NULL, `repeatability` TEXT NOT NULL, `geofenceRadiusMeters` INTEGER, `content` TEXT NOT NULL, `deferOnPickup` INTEGER NOT NULL DEFAULT 0, `isDeferred` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `areas_of_interest` (`id` INTEGER NOT NULL, `beaconMajor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // guid is the primary key, which is the key the INSERT OR REPLACE in EventDaoImpl
                // collides on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`guid` TEXT NOT NULL, `name` TEXT NOT NULL, `occurredAt` TEXT NOT NULL, `campaignId` INTEGER NOT NULL, `params` TEXT, PRIMARY KEY(`guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sites` (`id` INTEGER NOT NULL, `distanceMeters` REAL NOT NULL, `latitude` TEXT, `longitude` TEXT, `campaignIds` TEXT, `beaconMinor` INTEGER, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite hand out increasing ids and never reuse the id of a
                // deleted row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The connection is stored in the base class before the tracker is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "notify_db_v3");
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Runs all the deletes in one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block even when a delete fails. The full checkpoint copies the
            // write-ahead log into the main file before VACUUM rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
            // transaction, endTransaction only closes the inner level, so the VACUUM step is
            // skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AreaOfInterestDao areaOfInterestDao() {
        // The unlocked check skips the lock once the DAO exists. The second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (_areaOfInterestDao == null) {
            synchronized (this) {
                if (_areaOfInterestDao == null) {
                    _areaOfInterestDao = new AreaOfInterestDaoImpl(this);
                }
            }
        }
        return _areaOfInterestDao;
    }

    @Override
    public CampaignDao campaignDao() {
        if (_campaignDao == null) {
            synchronized (this) {
                if (_campaignDao == null) {
                    _campaignDao = new CampaignDaoImpl(this);
                }
            }
        }
        return _campaignDao;
    }

    @Override
    public EventDao eventDao() {
        if (_eventDao == null) {
            synchronized (this) {
                if (_eventDao == null) {
                    _eventDao = new EventDaoImpl(this);
                }
            }
        }
        return _eventDao;
    }

    @Override
    public SiteDao siteDao() {
        if (_siteDao == null) {
            synchronized (this) {
                if (_siteDao == null) {
                    _siteDao = new SiteDaoImpl(this);
                }
            }
        }
        return _siteDao;
    }

    @Override
    public TriggerEventDao triggerEventDao() {
        if (_triggerEventDao == null) {
            synchronized (this) {
                if (_triggerEventDao == null) {
                    _triggerEventDao = new TriggerEventDaoImpl(this);
                }
            }
        }
        return _triggerEventDao;
    }
}
