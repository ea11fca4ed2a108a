/*
 * Persists one ordered product in Realm and converts between it and the plain OrderProduct model.
 * The two-argument constructor copies an OrderProduct and the owning order's store id through the
 * realmSet$ accessors, and wraps each OrderChoice in a RealmOrderChoice. orderProduct() does the
 * reverse: it rebuilds an OrderProduct from the getters and maps each RealmOrderChoice back
 * through its orderChoice(). Public getters and setters only delegate to the realmGet$/realmSet$
 * pairs, which are the only code that reads or writes the fields.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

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
    /**
     * Store id of the order this product belongs to, taken from the constructor argument rather
     * than from OrderProduct; orderProduct() does not copy it back.
     */
    private int storeId;
    private long productid;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    /**
     * Null when the source OrderProduct had no choices list, and an empty RealmList when it had an
     * empty one.
     */
    private RealmList<RealmOrderChoice> choices;

    public RealmOrderProduct() {
        // When Realm instantiates a generated proxy subclass, this hook injects the object's Realm
        // context before any field is used; a plain instance is not a RealmObjectProxy and skips
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList getChoices() {
        return realmGet$choices();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getProductid() {
        return realmGet$productid();
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public double getTotalCost() {
        return realmGet$totalCost();
    }

    /**
     * Builds a detached OrderProduct by reading every value through the getters. Choices are
     * converted only when the stored list exists, so a null stored list leaves
     * orderProduct.choices at whatever OrderProduct starts with.
     */
    public OrderProduct orderProduct() {
        OrderProduct orderProduct = new OrderProduct();

        orderProduct.setName(getName());
        orderProduct.productId = getProductid();
        orderProduct.quantity = getQuantity();
        orderProduct.totalCost = getTotalCost();
        orderProduct.specialInstructions = getSpecialInstructions();

        if (getChoices() != null) {

            // toList collects the mapped choices into one list and toBlocking waits for it on the
            // calling thread; toList emits a list even for an empty source, so zero choices give
            // an empty list, and two stored choices give a two-element list in the same order.
            orderProduct.choices = (List<OrderChoice>) Observable.from(getChoices())
                    .map(new Func1<RealmOrderChoice, OrderChoice>() {
                        @Override
                        public OrderChoice call(RealmOrderChoice type) {
                            return type.orderChoice();
                        }
                    }).toList().toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }

        return orderProduct;
    }

    /**
     * Getters, setters and the constructor all route through these accessors rather than the
     * fields, so a proxy subclass that overrides them controls where the values are stored.
     */
    public RealmList realmGet$choices() {
        return choices;
    }

    public String realmGet$name() {
        return name;
    }

    public long realmGet$productid() {
        return productid;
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

    public void realmSet$choices(RealmList realmList) {
        this.choices = realmList;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }

    public void realmSet$productid(long j) {
        this.productid = j;
    }

    public void realmSet$quantity(int i) {
        this.quantity = i;
    }

    public void realmSet$specialInstructions(String str) {
        this.specialInstructions = str;
    }

    public void realmSet$storeId(int i) {
        this.storeId = i;
    }

    public void realmSet$totalCost(double d) {
        this.totalCost = d;
    }

    public void setChoices(RealmList realmList) {
        realmSet$choices(realmList);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setProductid(long j) {
        realmSet$productid(j);
    }

    public void setQuantity(int i) {
        realmSet$quantity(i);
    }

    public void setSpecialInstructions(String str) {
        realmSet$specialInstructions(str);
    }

    public void setStoreId(int i) {
        realmSet$storeId(i);
    }

    public void setTotalCost(double d) {
        realmSet$totalCost(d);
    }

    /**
     * Copies an OrderProduct into a new Realm object tagged with the given storeId; the proxy hook
     * runs first, before any realmSet$ call.
     */
    public RealmOrderProduct(OrderProduct orderProduct, int storeId) {

        if (this instanceof RealmObjectProxy) {

            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(orderProduct.getName());
        realmSet$productid(orderProduct.productId);
        realmSet$quantity(orderProduct.quantity);
        realmSet$totalCost(orderProduct.totalCost);
        realmSet$specialInstructions(orderProduct.specialInstructions);
        realmSet$storeId(storeId);

        if (orderProduct.choices != null) {
            // A list is created only when the source has choices, so null stays null (which
            // orderProduct() then skips), while an empty source list stores an empty RealmList.
            realmSet$choices(new RealmList<RealmOrderChoice>());

            List<RealmOrderChoice> realmOrderChoices = Observable.from(orderProduct.choices)
                    .map(new Func1<OrderChoice, RealmOrderChoice>() {
                        @Override
                        public RealmOrderChoice call(OrderChoice type) {
                            return new RealmOrderChoice(type
                            );
                        }
                    }).toList().toBlocking()
                    .firstOrDefault(new RealmList<RealmOrderChoice>());

            // The mapped choices are appended to the list already set on this object, keeping the
            // source order.
            realmGet$choices().addAll(realmOrderChoices);

        }
    }
}
