/*
 * Stands in for io.realm.RealmMigration (Realm Java). Realm.getInstance calls it when a
 * configuration asks for a newer schema version than the store holds.
 */
package io.realm;

/** Upgrades a store from one schema version to another. */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
