/*
 * Stands in for io.realm.Sort (Realm Java): the sort order of a query.
 */
package io.realm;

/** Sort order of RealmQuery.sort and RealmResults.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
