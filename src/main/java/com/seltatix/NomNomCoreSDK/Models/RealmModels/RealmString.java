/*
 * Wraps a single string in the val field as a Realm object; the accessors and both constructors go
 * through realmGet$val and realmSet$val.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject {

    private String val;

    /**
     * Leaves val null, unlike RealmStringGroup, which defaults its strings to "".
     */
    public RealmString() {
        // A managed proxy sets up its Realm context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmString(String val) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stores the given string as is, including null.
        realmSet$val(val);
    }

    public String getVal() {
        return realmGet$val();
    }

    public void setVal(String val) {
        realmSet$val(val);
    }

    public String realmGet$val() {
        return val;
    }

    public void realmSet$val(String val) {
        this.val = val;
    }

}
