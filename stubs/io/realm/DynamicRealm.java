/*
 * Stands in for io.realm.DynamicRealm (Realm Java): the untyped Realm that a RealmMigration gets.
 * It works on the in-memory store of io.realm.Realm.
 */
package io.realm;

/** Untyped access to a store during a migration. */
public class DynamicRealm {
    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
