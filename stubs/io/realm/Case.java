/*
 * Stands in for io.realm.Case (Realm Java): case sensitivity of string conditions.
 */
package io.realm;

/** Case sensitivity of RealmQuery string conditions. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
