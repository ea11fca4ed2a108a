/*
 * Realm-stored form of an order choice, holding a long option id, a name and a quantity. It
 * converts to and from OrderChoice by reading and assigning that class's public fields directly.
 * The option id is exposed through getOptionid and setOptionid, which wrap realmGet$optionId and
 * realmSet$optionId.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.OrderChoice;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmOrderChoice extends RealmObject {
    /**
     * The id is stored as a long, and the OrderChoice conversions copy it as a long in both
     * directions.
     */
    private long optionId;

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

    /**
     * The lowercase "id" in this accessor's name differs from the field name optionId, so calls
     * must use getOptionid.
     */
    public long getOptionid() {
        return realmGet$optionId();
    }

    public void setOptionid(long id) {
        realmSet$optionId(id);
    }

    public RealmOrderChoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the public fields of orderChoice, which must not be null, and stores them through the
     * realmSet$ accessors.
     */
    public RealmOrderChoice(OrderChoice orderChoice) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(orderChoice.name);
        realmSet$optionId(orderChoice.optionId);
        realmSet$quantity(orderChoice.quantity);
    }

    /**
     * Returns a new OrderChoice each call, with its public fields assigned from this object's
     * getters.
     */
    public OrderChoice orderChoice(){
        OrderChoice orderChoice=new OrderChoice();
        orderChoice.name=this.getName();
        orderChoice.optionId=this.getOptionid();
        orderChoice.quantity=this.getQuantity();
        return orderChoice;
    }

    /**
     * The realmGet$ and realmSet$ accessors below read and write the three backing fields
     * directly.
     */
    public String realmGet$name() {
        return name;
    }

    public long realmGet$optionId() {
        return optionId;
    }

    public int realmGet$quantity() {
        return quantity;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$optionId(long optionId) {
        this.optionId = optionId;
    }

    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }
}
