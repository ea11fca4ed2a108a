/*
 * Persists a past order in Realm and converts it to and from the plain RecentOrder model. The
 * RecentOrder constructor copies the scalar fields. It then maps each order product, custom field
 * and basket fee into RealmOrderProduct, RealmBasketCustomField and RealmBasketFees, and builds a
 * RecentOrderDeliveryAddres when an address is present. recentOrder() walks the same structure
 * back, calling orderProduct(), basketCustomField() and basketFees() on each child and copying the
 * address property by property. The store id comes from recentOrder.store on the way in and is
 * stamped on every child product, but it is not written back into the RecentOrder.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloBasketFees;
import com.seltatix.apps.NomNomStock.Model.OrderDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class RealmRecentOrder extends RealmObject {
    private String orderId;
    /**
     * Read from recentOrder.store in the constructor and also copied onto each RealmOrderProduct
     * held in orderProducts.
     */
    private int storeId;
    private String status;
    private RealmList<RealmOrderProduct> orderProducts;
    private double subtotal;
    /**
     * This field, discount and tip are public, yet both conversions still read and write them only
     * through the realm$ accessors.
     */
    public double customerHandOffCharge;
    private double taxes;
    private double total;
    public double discount;
    public double tip;
    private String orderRef;
    /**
     * timePlaced and readyTime are kept as the strings RecentOrder carries; nothing here parses
     * them.
     */
    private String timePlaced;
    private String readyTime;
    private String deliveryMode;
    private int vendorId;
    private String vendorName;
    private String vendorReference;
    private RealmList<RealmBasketCustomField> customFields;
    private RealmList<RealmBasketFees> basketFees;
    /**
     * Left null when the source order had no delivery address; recentOrder() then does not set
     * deliveryAddress at all.
     */
    private RecentOrderDeliveryAddres recentOrderDeliveryAddres;

    /**
     * List getters return the raw RealmList type; the conversions below rely on each list holding
     * only its matching Realm type: fees, custom fields or products.
     */
    public RealmList getBasketFees() {
        return realmGet$basketFees();
    }

    public RealmList getCustomFields() {
        return realmGet$customFields();
    }

    public double getCustomerHandOffCharge() {
        return realmGet$customerHandOffCharge();
    }

    public String getDeliveryMode() {
        return realmGet$deliveryMode();
    }

    public double getDiscount() {
        return realmGet$discount();
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public RealmList getOrderProducts() {
        return realmGet$orderProducts();
    }

    public String getOrderRef() {
        return realmGet$orderRef();
    }

    public String getReadyTime() {
        return realmGet$readyTime();
    }

    public RecentOrderDeliveryAddres getRecentOrderDeliveryAddres() {
        return realmGet$recentOrderDeliveryAddres();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public double getSubtotal() {
        return realmGet$subtotal();
    }

    public double getTaxes() {
        return realmGet$taxes();
    }

    public String getTimePlaced() {
        return realmGet$timePlaced();
    }

    public double getTip() {
        return realmGet$tip();
    }

    public double getTotal() {
        return realmGet$total();
    }

    public int getVendorId() {
        return realmGet$vendorId();
    }

    public String getVendorName() {
        return realmGet$vendorName();
    }

    public String getVendorReference() {
        return realmGet$vendorReference();
    }


    /**
     * The realm$ accessor pairs are the only code that touches the fields. Getters, setters and
     * both conversions go through them, so a proxy subclass that overrides them controls storage.
     */
    public RealmList realmGet$basketFees() {
        return basketFees;
    }

    public RealmList realmGet$customFields() {
        return customFields;
    }

    public double realmGet$customerHandOffCharge() {
        return customerHandOffCharge;
    }

    public String realmGet$deliveryMode() {
        return deliveryMode;
    }

    public double realmGet$discount() {
        return discount;
    }

    public String realmGet$orderId() {
        return orderId;
    }

    public RealmList realmGet$orderProducts() {
        return orderProducts;
    }

    public String realmGet$orderRef() {
        return orderRef;
    }

    public String realmGet$readyTime() {
        return readyTime;
    }

    public RecentOrderDeliveryAddres realmGet$recentOrderDeliveryAddres() {
        return recentOrderDeliveryAddres;
    }

    public String realmGet$status() {
        return status;
    }

    public int realmGet$storeId() {
        return storeId;
    }

    public double realmGet$subtotal() {
        return subtotal;
    }

    public double realmGet$taxes() {
        return taxes;
    }

    public String realmGet$timePlaced() {
        return timePlaced;
    }

    public double realmGet$tip() {
        return tip;
    }

    public double realmGet$total() {
        return total;
    }

    public int realmGet$vendorId() {
        return vendorId;
    }

    public String realmGet$vendorName() {
        return vendorName;
    }

    public String realmGet$vendorReference() {
        return vendorReference;
    }

    public void realmSet$basketFees(RealmList realmList) {
        basketFees = realmList;
    }

    public void realmSet$customFields(RealmList realmList) {
        customFields = realmList;
    }

    public void realmSet$customerHandOffCharge(double d) {
        customerHandOffCharge = d;
    }

    public void realmSet$deliveryMode(String str) {
        deliveryMode = str;
    }

    public void realmSet$discount(double d) {
        discount = d;
    }

    public void realmSet$orderId(String str) {
        orderId = str;
    }

    public void realmSet$orderProducts(RealmList realmList) {
        orderProducts = realmList;
    }

    public void realmSet$orderRef(String str) {
        orderRef = str;
    }

    public void realmSet$readyTime(String str) {
        readyTime = str;
    }

    public void realmSet$recentOrderDeliveryAddres(RecentOrderDeliveryAddres recentOrderDeliveryAddres) {
        this.recentOrderDeliveryAddres = recentOrderDeliveryAddres;
    }

    public void realmSet$status(String str) {
        status = str;
    }

    public void realmSet$storeId(int i) {
        storeId = i;
    }

    public void realmSet$subtotal(double d) {
        subtotal = d;
    }

    public void realmSet$taxes(double d) {
        taxes = d;
    }

    public void realmSet$timePlaced(String str) {
        timePlaced = str;
    }

    public void realmSet$tip(double d) {
        tip = d;
    }

    public void realmSet$total(double d) {
        total = d;
    }

    public void realmSet$vendorId(int i) {
        vendorId = i;
    }

    public void realmSet$vendorName(String str) {
        vendorName = str;
    }

    public void realmSet$vendorReference(String str) {
        vendorReference = str;
    }


    /**
     * Rebuilds a detached RecentOrder, reading every value through the getters. Order products are
     * mapped unconditionally. Custom fields and fees fall back to empty lists when the stored list
     * is null, so the result's customFields and oloBasketFees are never null.
     */
    public RecentOrder recentOrder() {
        RecentOrder recentOrder = new RecentOrder();

        recentOrder.orderId = getOrderId();
        recentOrder.status = getStatus();

        // Each stored product is turned back through orderProduct(). toList emits one list even
        // for zero items and toBlocking waits for it, so three stored products yield a
        // three-element list in stored order.
        recentOrder.orderProducts = (List<OrderProduct>) Observable.from(getOrderProducts())
                .map(new Func1<RealmOrderProduct, OrderProduct>() {
                    @Override
                    public OrderProduct call(RealmOrderProduct type) {
                        return type.orderProduct();
                    }
                }).toList().toBlocking()
                .firstOrDefault(new ArrayList<>());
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

        // The list is created before the null check, so a missing stored list still yields an
        // empty, non-null customFields.
        recentOrder.customFields = new ArrayList<BasketCustomField>();
        if (getCustomFields() != null) {
            recentOrder.customFields.addAll((List<BasketCustomField>) Observable.from(getCustomFields())
                    .map(new Func1<RealmBasketCustomField, BasketCustomField>() {
                        @Override
                        public BasketCustomField call(RealmBasketCustomField type) {
                            return type.basketCustomField();
                        }
                    }).toList().toBlocking()
                    .firstOrDefault(new ArrayList<>()));
        }


        // Same pattern as customFields: the list is always fresh and is filled only when fees were
        // stored.
        recentOrder.oloBasketFees = new ArrayList<OloBasketFees>();
        if (getBasketFees() != null) {
            recentOrder.oloBasketFees.addAll((List<OloBasketFees>) Observable.from(getBasketFees())
                    .map(new Func1<RealmBasketFees, OloBasketFees>() {
                        @Override
                        public OloBasketFees call(RealmBasketFees type) {
                            return type.basketFees();
                        }
                    }).toList().toBlocking()
                    .firstOrDefault(new ArrayList<>()));
        }

        // The address is copied one property at a time because the two types name them
        // differently, for example addressId becomes id and streetAddress becomes streetaddress.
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


    public RealmRecentOrder() {
        // When Realm creates a generated proxy subclass, its object context is injected here
        // before use; plain instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * There are no setters for basket fees, the delivery address, the handoff charge, discount or
     * tip; those values are written through realmSet$ or, for the public doubles, directly.
     */
    public void setCustomFields(RealmList realmList) {
        realmSet$customFields(realmList);

    }

    public void setDeliveryMode(String str) {
        realmSet$deliveryMode(str);
    }

    public void setOrderId(String str) {
        realmSet$orderId(str);
    }

    public void setOrderProducts(RealmList realmList) {
        realmSet$orderProducts(realmList);
    }

    public void setOrderRef(String str) {
        realmSet$orderRef(str);
    }

    public void setReadyTime(String str) {
        realmSet$readyTime(str);
    }

    public void setStatus(String str) {
        realmSet$status(str);
    }

    public void setStoreId(int i) {
        realmSet$storeId(i);
    }

    public void setSubtotal(double d) {
        realmSet$subtotal(d);
    }

    public void setTaxes(double d) {
        realmSet$taxes(d);
    }

    public void setTimePlaced(String str) {
        realmSet$timePlaced(str);
    }

    public void setTotal(double d) {
        realmSet$total(d);
    }

    public void setVendorId(int i) {
        realmSet$vendorId(i);
    }

    public void setVendorName(String str) {
        realmSet$vendorName(str);
    }

    public void setVendorReference(String str) {
        realmSet$vendorReference(str);
    }


    /**
     * Copies a RecentOrder into a new Realm object. recentOrder.store must be non-null because
     * getStoreId() is called on it directly.
     */
    public RealmRecentOrder(RecentOrder recentOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$orderId(recentOrder.orderId);
        realmSet$status(recentOrder.status);
        // Set before the products are mapped because each new RealmOrderProduct reads
        // realmGet$storeId(): with store id 12, every child gets storeId 12. Moving this line
        // below the mapping would stamp the children with the unset value instead.
        realmSet$storeId(recentOrder.store.getStoreId());

        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        // Unlike choices in RealmOrderProduct, a fresh RealmList is always created here, so an
        // empty product list is stored as an empty list rather than null.
        realmSet$orderProducts(new RealmList<RealmOrderProduct>());
        realmGet$orderProducts().addAll(Observable.from(orderProducts)
                .map(new Func1<OrderProduct, RealmOrderProduct>() {
                    @Override
                    public RealmOrderProduct call(OrderProduct type) {
                        return new RealmOrderProduct(type, realmGet$storeId());
                    }
                }).toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));

        realmSet$subtotal(recentOrder.subtotal);
        realmSet$customerHandOffCharge(recentOrder.customerHandOffCharge);
        realmSet$taxes(recentOrder.taxes);
        realmSet$total(recentOrder.total);
        realmSet$discount(recentOrder.discount);
        realmSet$tip(recentOrder.tip);

        realmSet$orderRef(recentOrder.orderRef);
        realmSet$timePlaced(recentOrder.timePlaced);
        realmSet$readyTime(recentOrder.readyTime);
        realmSet$deliveryMode(recentOrder.deliveryMode);
        realmSet$vendorId(recentOrder.vendorId);
        realmSet$vendorName(recentOrder.vendorName);
        realmSet$vendorReference(recentOrder.vendorReference);
        // Custom fields and then basket fees follow the same pattern: set a fresh RealmList, then
        // wrap every source item with its Realm constructor and append it in source order.
        realmSet$customFields(new RealmList<RealmBasketCustomField>());
        realmGet$customFields().addAll(Observable.from(recentOrder.customFields)
                .map(new Func1<BasketCustomField, RealmBasketCustomField>() {
                    @Override
                    public RealmBasketCustomField call(BasketCustomField type) {
                        return new RealmBasketCustomField(type);
                    }
                }).toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));

        realmSet$basketFees(new RealmList<RealmBasketFees>());
        realmGet$basketFees().addAll(Observable.from(recentOrder.oloBasketFees)
                .map(new Func1<OloBasketFees, RealmBasketFees>() {
                    @Override
                    public RealmBasketFees call(OloBasketFees type) {
                        return new RealmBasketFees(type);
                    }
                }).toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));


        // A null address leaves recentOrderDeliveryAddres unset, and recentOrder() treats that as
        // no address.
        OrderDeliveryAddress orderDeliveryAddress = recentOrder.deliveryAddress;

        if (orderDeliveryAddress != null) {
            // The arguments are positional: id, building, streetaddress, city, zipcode,
            // phonenumber, specialinstructions. Swapping two string arguments would still compile
            // but store values in the wrong properties.
            realmSet$recentOrderDeliveryAddres(new RecentOrderDeliveryAddres(orderDeliveryAddress.id, orderDeliveryAddress.building, orderDeliveryAddress.streetaddress, orderDeliveryAddress.city, orderDeliveryAddress.zipcode, orderDeliveryAddress.phonenumber, orderDeliveryAddress.specialinstructions));
        }
    }
}
