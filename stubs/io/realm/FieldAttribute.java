/*
 * Stands in for io.realm.FieldAttribute (Realm Java): attributes given to a field added in a
 * migration.
 */
package io.realm;

/** Attributes of a schema field. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
