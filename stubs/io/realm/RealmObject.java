/*
 * Stands in for io.realm.RealmObject (Realm Java), the base class of stored models. The
 * in-memory store in io.realm.Realm finds the object by identity.
 */
package io.realm;

import java.util.Collections;

/** Base class of the models that a Realm stores. */
public abstract class RealmObject implements RealmModel {

    /** Deletes this object from the store that holds it; needs a write transaction there. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm realm = Realm.managing(object);
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!realm.isWriting()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        synchronized (realm.store) {
            realm.remove(Collections.singletonList(object));
        }
    }

}
