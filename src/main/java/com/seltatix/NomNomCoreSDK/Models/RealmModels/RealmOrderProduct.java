/*
 * Stores one ordered product as a Realm object, including its list of RealmOrderChoice entries,
 * and converts it to and from OrderProduct. The converting constructor records a store number
 * passed by the caller in storeId. It turns each OrderChoice into a RealmOrderChoice with a
 * synchronous RxJava pipeline, and orderProduct() runs the reverse pipeline through
 * RealmOrderChoice.orderChoice(). Field access goes through realmGet$/realmSet$ accessors, as in
 * the other Realm models.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.OrderChoice;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class RealmOrderProduct extends RealmObject {
    private String name;
    private int storeId;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    /**
     * Null until set. The converting constructor creates it only when the source has choices, so
     * callers of getChoices must handle null.
     */
    private RealmList<RealmOrderChoice> choices;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(int storeId) {
        realmSet$storeId(storeId);
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        realmSet$quantity(quantity);
    }

    public double getTotalCost() {
        return realmGet$totalCost();
    }

    public void setTotalCost(double totalCost) {
        realmSet$totalCost(totalCost);
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        realmSet$specialInstructions(specialInstructions);
    }

    public RealmList<RealmOrderChoice> getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList<RealmOrderChoice> choices) {
        realmSet$choices(choices);
    }

    public RealmOrderProduct() {
        // Managed proxies need their Realm object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * orderProduct must be non-null. storeId comes from the storeNumber argument, not from
     * orderProduct.
     */
    public RealmOrderProduct(OrderProduct orderProduct, int storeNumber) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(orderProduct.getName());
        realmSet$quantity(orderProduct.quantity);
        realmSet$totalCost(orderProduct.totalCost);
        realmSet$specialInstructions(orderProduct.specialInstructions);
        realmSet$storeId(storeNumber);
        if (orderProduct.choices != null) {
            // A fresh unmanaged list is installed before filling, so realmGet$choices() on the
            // following lines is never null here.
            realmSet$choices(new RealmList<>());
            // toList gathers every mapped item and toBlocking waits for it on this thread. Three
            // choices yield a three-element list and an empty source yields an empty list; the
            // firstOrDefault fallback applies only if no list is emitted.
            List<RealmOrderChoice> rocs = Observable.from(orderProduct.choices).map(new Func1<OrderChoice, RealmOrderChoice>() {
                @Override
                public RealmOrderChoice call(OrderChoice orderChoice) {
                    return new RealmOrderChoice(orderChoice);
                }
            }).toList().toBlocking().firstOrDefault(new RealmList<>());
            // Appends the converted choices, in source order, to the list set above.
            realmGet$choices().addAll(rocs);
        }
    }

    /**
     * Builds a new OrderProduct from the current values. op.choices is assigned only when this
     * object has a choice list; otherwise it keeps whatever OrderProduct starts with.
     */
    public OrderProduct orderProduct () {
        OrderProduct op = new OrderProduct();
        op.setName(this.getName());
        op.quantity = this.getQuantity();
        op.totalCost = this.getTotalCost();
        op.specialInstructions = this.getSpecialInstructions();
        RealmList<RealmOrderChoice> choices = this.getChoices();
        if (choices != null) {
            // The same blocking pipeline in reverse, turning each RealmOrderChoice back into an
            // OrderChoice. The result is a plain list, not a RealmList.
            List<OrderChoice> ocs = Observable.from(choices).map(new Func1<RealmOrderChoice, OrderChoice>() {
                @Override
                public OrderChoice call(RealmOrderChoice realmOrderChoice) {
                    return realmOrderChoice.orderChoice();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<>());
            op.choices = ocs;
        }
        return op;
    }

    public RealmList<RealmOrderChoice> realmGet$choices() {
        return choices;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$quantity() {
        return quantity;
    }

    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public int realmGet$storeId() {
        return storeId;
    }

    public double realmGet$totalCost() {
        return totalCost;
    }

    public void realmSet$choices(RealmList<RealmOrderChoice> choices) {
        this.choices = choices;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }

    public void realmSet$specialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void realmSet$storeId(int storeId) {
        this.storeId = storeId;
    }

    public void realmSet$totalCost(double totalCost) {
        this.totalCost = totalCost;
    }
}
