/*
 * Stores one string key and one string value together as a Realm object, with getters and setters
 * forwarding to realmGet$ and realmSet$ accessors.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmStringGroup extends RealmObject {
    private String key;
    private String value;

    /**
     * The no-argument constructor starts both fields non-null.
     */
    public RealmStringGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$key("");
        this.realmSet$value("");
    }

    //getters
    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }

    //get + set

    public String realmGet$key() {
        return key;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }

    //setter

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public void setValue(String value) {
        this.realmSet$value(value);
    }

    /**
     * Passes its arguments straight to the setters without defaults first, so a null key or value
     * given here is stored as null.
     */
    public RealmStringGroup(String key, String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setKey(key);
        this.setValue(value);
    }
}
