/*
 * Stores one chosen option, a name and a quantity, as a Realm object and converts it to and from
 * OrderChoice, whose public fields it reads and writes directly.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.OrderChoice;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmOrderChoice extends RealmObject {
    private String name;
    private int quantity;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        realmSet$quantity(quantity);
    }

    public RealmOrderChoice() {
        // Managed proxies need their Realm object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * oc must be non-null. Its name and quantity fields are read directly, so a choice with
     * quantity 2 is stored as 2.
     */
    public RealmOrderChoice(OrderChoice oc) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(oc.name);
        realmSet$quantity(oc.quantity);
    }

    /**
     * Returns a new OrderChoice filled from the getters; RealmOrderProduct uses this for each of
     * its choices.
     */
    public OrderChoice orderChoice() {
        OrderChoice oc = new OrderChoice();
        oc.name = this.getName();
        oc.quantity = this.getQuantity();
        return oc;
    }

    /**
     * Accessors behind the public getters and setters.
     */
    public String realmGet$name() {
        return name;
    }

    public int realmGet$quantity() {
        return quantity;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }
}
