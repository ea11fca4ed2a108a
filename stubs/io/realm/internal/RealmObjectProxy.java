/*
 * Stands in for io.realm.internal.RealmObjectProxy (Realm Java), the interface of the generated
 * proxy classes. The in-memory store makes no proxies, so no model is ever one.
 */
package io.realm.internal;

/** Interface of a generated managed-object proxy. */
public interface RealmObjectProxy {

    /** Binds a proxy to the Realm that is creating it. */
    void realm$injectObjectContext();
}
