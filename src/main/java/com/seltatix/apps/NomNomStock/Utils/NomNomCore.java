/*
 * Keeps the application context in a static field and configures Realm's default database.
 * initialize must run before any Realm use, because it calls Realm.init and sets the default
 * configuration.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;

import logging.ErrorLogger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class NomNomCore {
    public static Context context;


    private static void setupRealm(){
        try {
            Realm.init(context);
            RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
            builder.schemaVersion(18L);
            builder.migration(new RealmMigrationHandler());
            RealmConfiguration realmConfiguration=builder.build();
            Realm.setDefaultConfiguration(realmConfiguration);
            // Opening and closing one instance forces the schema check and migration to run now,
            // so a failing migration is caught here instead of at first use.
            Realm.getInstance(realmConfiguration).close();
        } catch(Exception error){
            ErrorLogger.logException(error);
            // The fallback configuration deletes the whole local Realm file whenever a migration
            // is needed, so stored data is lost rather than migrated.
            RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().schemaVersion(18L).build();
            Realm.setDefaultConfiguration(realmConfiguration);
            Realm.getInstance(realmConfiguration).close();
        }

    }


    public static void initialize(Context contextPassed) throws Exception {
        context=contextPassed;
        setupRealm();

    }

}
