/*
 * Wraps a single string in a RealmObject that is read through getVal and written through setVal,
 * both forwarding to the realmGet$ and realmSet$ accessors. The one-argument constructor injects
 * the proxy context first and then stores its value through setVal.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject {
    private String val;

    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVal() {
        return realmGet$val();
    }


    //get + set

    public String realmGet$val() {
        return val;
    }

    public void realmSet$val(String val) {
        this.val = val;
    }

    //setter

    public void setVal(String val) {
        this.realmSet$val(val);
    }

    public RealmString(String val) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setVal(val);
    }
}
