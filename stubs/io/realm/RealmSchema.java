/*
 * Stands in for io.realm.RealmSchema (Realm Java): the classes of a store, by name. In the
 * in-memory store every model class is part of the schema, so get answers for any name.
 */
package io.realm;

/** The classes of a store. */
public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /** The schema of className. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = store.schemas.get(className);
        if (schema == null) {
            schema = new RealmObjectSchema(store, className);
            store.schemas.put(className, schema);
        }
        return schema;
    }

    /** Adds className; fails when the schema already has it. */
    public RealmObjectSchema create(String className) {
        if (store.schemas.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return get(className);
    }
}
