/*
 * Keeps the application Context in a static field and sets Realm's default configuration at schema
 * version 18, using RealmMigrationHandler. initialize must run before other code relies on that
 * context or the default Realm. If migration fails, it falls back to a configuration that deletes
 * the stored data.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.Context;

import logging.ErrorLogger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class NomNomCore {

    /**
     * Both the normal and the fallback configuration use this version.
     */
    private static int schemaVersion = 18;

    public static Context context;

    private static void initRealm() {

        try {

            Realm.init(context);
            RealmConfiguration config;
            RealmConfiguration.Builder cfgBuilder = new RealmConfiguration.Builder().schemaVersion(schemaVersion);

            cfgBuilder.migration(new RealmMigrationHandler());

            config = cfgBuilder.build();
            Realm.setDefaultConfiguration(config);
            // Opening and closing at once makes any migration run now, so a failure surfaces
            // inside this try.
            Realm.getInstance(config).close();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            RealmConfiguration config;
            // The fallback discards the stored data instead of migrating. Exceptions thrown here
            // are not caught and leave initialize.
            config = new RealmConfiguration.Builder().
                    deleteRealmIfMigrationNeeded().schemaVersion(schemaVersion).build();
            Realm.setDefaultConfiguration(config);
            Realm.getInstance(config).close();
        }
    }

    public static void initialize(Context ctx) throws Exception {
        context = ctx;

        // Initialize Our stuff here.

        initRealm();
    }
}
