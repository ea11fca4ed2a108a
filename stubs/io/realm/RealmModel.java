/*
 * Stands in for io.realm.RealmModel (Realm Java): the marker interface of stored classes.
 */
package io.realm;

/** Marker for classes that the store keeps. */
public interface RealmModel {
}
