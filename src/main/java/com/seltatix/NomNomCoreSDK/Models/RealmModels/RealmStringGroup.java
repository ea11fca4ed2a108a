/*
 * Realm object holding one key string and one value string; the accessors and both constructors go
 * through the realmGet$/realmSet$ pairs. There is no @PrimaryKey, so Realm allows several stored
 * groups with the same key.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmStringGroup extends RealmObject {


    private String key;

    private String value;

    /**
     * Both strings default to "" rather than null.
     */
    public RealmStringGroup() {
        // A managed proxy sets up its Realm context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key("");
        realmSet$value("");
    }

    /**
     * Stores key and value as given, with no check, so either may be null or empty.
     */
    public RealmStringGroup(String key, String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key(key);
        realmSet$value(value);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String val) {
        realmSet$key(val);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String val) {
        realmSet$value(val);
    }

    public String realmGet$key() {
        return key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String realmGet$value() {
        return value;
    }

    /**
     * The parameter is named val but sets the value field; setValue passes its own val straight
     * through.
     */
    public void realmSet$value(String val) {
        value = val;
    }
}
