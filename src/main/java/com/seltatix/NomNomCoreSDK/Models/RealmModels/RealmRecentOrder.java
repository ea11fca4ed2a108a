/*
 * Stores a recent order as a Realm object and converts it back. The constructor flattens a
 * RecentOrder: it copies the scalars and maps the product, custom-field and fee lists into
 * RealmLists of Realm wrapper types. recentOrder() runs the reverse direction through the getters
 * to build a new RecentOrder. Each list conversion is a synchronous RxJava chain (from, map,
 * toList, toBlocking) that yields one list on the calling thread. The delivery address is copied
 * into a RecentOrderDeliveryAddres only when present, and is restored only when that field is set.
 * The store is reduced to its id, which is also handed to each RealmOrderProduct.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloBasketFees;
import com.seltatix.apps.NomNomStock.Model.OrderDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;

import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class RealmRecentOrder extends RealmObject {
    /**
     * orderId is the Realm primary key, so RecentOrders with the same orderId correspond to a
     * single stored row.
     */
    @PrimaryKey
    private String orderId;
    private String status;
    private RealmList<RealmOrderProduct> orderProducts;
    private double subtotal;
    public double customerHandOffCharge;
    public double discount;
    private double taxes;
    private double total;
    private String orderRef;
    private String timePlaced;
    private String readyTime;
    private String deliveryMode;
    private int vendorId;
    private String vendorName;
    private String vendorReference;
    public double tip;
    private RealmList<RealmBasketFees> basketFees;
    private RealmList<RealmBasketCustomField> customFields;
    private RecentOrderDeliveryAddres recentOrderDeliveryAddres;
    private int storeId;

    /**
     * Copies recentOrder field by field. recentOrder.store is dereferenced, and orderProducts,
     * customFields and oloBasketFees are passed to Observable.from, all with no null check, so
     * these four must be non-null. deliveryAddress may be null.
     */
    public RealmRecentOrder(RecentOrder recentOrder) {
        this.orderId = recentOrder.orderId;
        this.status = recentOrder.status;
        // Must be set before the product mapping below, because the anonymous Func1 reads
        // this.storeId when it runs; moved later, every RealmOrderProduct would receive a store id
        // of 0.
        this.storeId = recentOrder.store.getStoreId();

        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        this.orderProducts = new RealmList<>();
        // toList emits exactly one list, which is empty when the source is empty, so
        // firstOrDefault returns that list and its default is not reached on empty input.
        // Observable.from over an Iterable emits on the calling thread, so toBlocking has the
        // whole chain finish before addAll runs.
        this.orderProducts.addAll(Observable.from(orderProducts)
                .map(new Func1<OrderProduct, RealmOrderProduct>() {
                    @Override
                    public RealmOrderProduct call(OrderProduct orderProduct) {
                        return new RealmOrderProduct(orderProduct, storeId);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmOrderProduct>()));

        this.subtotal = recentOrder.subtotal;
        this.customerHandOffCharge = recentOrder.customerHandOffCharge;
        this.taxes = recentOrder.taxes;
        this.total = recentOrder.total;
        this.discount = recentOrder.discount;
        this.tip = recentOrder.tip;
        this.orderRef = recentOrder.orderRef;
        this.timePlaced = recentOrder.timePlaced;
        this.readyTime = recentOrder.readyTime;
        this.deliveryMode = recentOrder.deliveryMode;
        this.vendorId = recentOrder.vendorId;
        this.vendorName = recentOrder.vendorName;
        this.vendorReference = recentOrder.vendorReference;
        this.customFields = new RealmList<>();

        // Same synchronous pipeline as the products, wrapping each BasketCustomField one for one
        // and keeping their order.
        this.customFields.addAll(Observable.from(recentOrder.customFields)
                .map(new Func1<BasketCustomField, RealmBasketCustomField>() {
                    @Override
                    public RealmBasketCustomField call(BasketCustomField orderProduct) {
                        return new RealmBasketCustomField(orderProduct);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmBasketCustomField>()));


        this.basketFees = new RealmList<>();

        // Fees are read from recentOrder.oloBasketFees and stored in basketFees, one
        // RealmBasketFees per entry in the same order.
        this.basketFees.addAll(Observable.from(recentOrder.oloBasketFees)
                .map(new Func1<OloBasketFees, RealmBasketFees>() {
                    @Override
                    public RealmBasketFees call(OloBasketFees orderProduct) {
                        return new RealmBasketFees(orderProduct);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmBasketFees>()));
        OrderDeliveryAddress orderDeliveryAddress = recentOrder.deliveryAddress;
        // With no delivery address the field stays null, which recentOrder() checks before
        // rebuilding one.
        if (orderDeliveryAddress != null) {
            // Passes the address parts positionally in the order id, building, street, city, zip,
            // phone, special instructions; recentOrder() reads them back through the matching
            // named getters.
            this.recentOrderDeliveryAddres = new RecentOrderDeliveryAddres(orderDeliveryAddress.id,
                    orderDeliveryAddress.building, orderDeliveryAddress.streetaddress,
                    orderDeliveryAddress.city,
                    orderDeliveryAddress.zipcode, orderDeliveryAddress.phonenumber,
                    orderDeliveryAddress.specialinstructions);
        }
    }

    /**
     * Builds a new, detached RecentOrder from this object's state. Every value is read through a
     * getter rather than the field, since getters are the access path Realm supports for managed
     * objects.
     */
    public RecentOrder recentOrder() {
        RecentOrder recentOrder = new RecentOrder();
        recentOrder.orderId = getOrderId();
        recentOrder.status = getStatus();

        // getOrderProducts() must be non-null here, as it is after the converting constructor;
        // each RealmOrderProduct converts itself back with orderProduct().
        recentOrder.orderProducts = Observable.from((getOrderProducts()))
                .map(new Func1<RealmOrderProduct, OrderProduct>() {
                    @Override
                    public OrderProduct call(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.orderProduct();
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<OrderProduct>());

        recentOrder.subtotal = getSubtotal();
        recentOrder.taxes = getTaxes();
        recentOrder.total = getTotal();
        recentOrder.discount = getDiscount();
        recentOrder.customerHandOffCharge = getCustomerHandOffCharge();
        recentOrder.tip = getTip();
        recentOrder.orderRef = getOrderRef();
        recentOrder.timePlaced = getTimePlaced();
        recentOrder.readyTime = getReadyTime();
        recentOrder.deliveryMode = getDeliveryMode();
        recentOrder.vendorId = getVendorId();
        recentOrder.vendorName = getVendorName();
        recentOrder.vendorReference = getVendorReference();
        recentOrder.orderId = getOrderId();
        recentOrder.orderRef = getOrderRef();
        recentOrder.vendorName = getVendorName();
        recentOrder.vendorReference = getVendorReference();
        // customFields and oloBasketFees are always assigned new lists, so callers get an empty
        // list rather than null when the stored list is null or empty.
        recentOrder.customFields = new ArrayList<>();

        RealmList<RealmBasketCustomField> realmBasketsCustomField = getCustomFields();
        if (realmBasketsCustomField != null) {
            recentOrder.customFields.addAll(Observable.from(realmBasketsCustomField)
                    .map(new Func1<RealmBasketCustomField, BasketCustomField>() {
                        @Override
                        public BasketCustomField call(RealmBasketCustomField realmOrderProduct) {
                            return realmOrderProduct.basketCustomField();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<BasketCustomField>()));
        }

        // Same rule for fees: the result is an empty list when getBasketFees() is null or empty.
        recentOrder.oloBasketFees = new ArrayList<>();

        RealmList<RealmBasketFees> realmBasketsFees = getBasketFees();
        if (realmBasketsFees != null) {
            recentOrder.oloBasketFees.addAll(Observable.from(realmBasketsFees)
                    .map(new Func1<RealmBasketFees, OloBasketFees>() {
                        @Override
                        public OloBasketFees call(RealmBasketFees realmBasketsFees) {
                            return realmBasketsFees.basketFees();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<OloBasketFees>()));
        }

        // Only rebuilt when an address was stored; otherwise deliveryAddress keeps whatever value
        // a new RecentOrder gives it.
        if (getRecentOrderDeliveryAddres() != null) {
            OrderDeliveryAddress orderDeliveryAddress = new OrderDeliveryAddress();
            orderDeliveryAddress.id = getRecentOrderDeliveryAddres().getAddressId();
            orderDeliveryAddress.building = getRecentOrderDeliveryAddres().getBuilding();
            orderDeliveryAddress.city = getRecentOrderDeliveryAddres().getCity();
            orderDeliveryAddress.streetaddress = getRecentOrderDeliveryAddres().getStreetAddress();
            orderDeliveryAddress.phonenumber = getRecentOrderDeliveryAddres().getPhoneNumber();
            orderDeliveryAddress.zipcode = getRecentOrderDeliveryAddres().getZipCode();
            orderDeliveryAddress.specialinstructions = getRecentOrderDeliveryAddres().getSpecialInstructions();
            recentOrder.deliveryAddress = orderDeliveryAddress;
        }
        return recentOrder;
    }

    /**
     * Realm requires a public no-argument constructor for RealmObject subclasses; an object built
     * with it has null lists until the setters assign them.
     */
    public RealmRecentOrder() {
    }

    public RealmList<RealmBasketFees> getBasketFees() {
        return basketFees;
    }

    public RealmList<RealmBasketCustomField> getCustomFields() {
        return customFields;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public double getDiscount() {
        return discount;
    }

    public String getOrderId() {
        return orderId;
    }

    public RealmList<RealmOrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public RecentOrderDeliveryAddres getRecentOrderDeliveryAddres() {
        return recentOrderDeliveryAddres;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Store id taken from recentOrder.store in the converting constructor; recentOrder() does not
     * copy it back.
     */
    public int getStoreId() {
        return storeId;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxes() {
        return taxes;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public void setCustomFields(RealmList<RealmBasketCustomField> customFields) {
        this.customFields = customFields;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Replaces the product list reference; recentOrder() iterates this list without a null check.
     */
    public void setOrderProducts(RealmList<RealmOrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }
}
