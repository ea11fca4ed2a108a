/*
 * Models a placed order, holding identifiers, vendor details, money amounts, times, delivery mode,
 * and its products, fees and custom fields. It can be built from an OloOrderStatus, which converts
 * each nested item into the matching model type, or restored through Parceler by the no-argument
 * constructor. getProductsDescription and needCustomFields read the lists built here, and equality
 * uses orderId alone.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFees;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;

@Parcel
public class RecentOrder {

    public String orderId;
    public String status;
    public String vendorName;
    public String timePlaced;
    public String oloId;
    public String orderRef;
    public String vendorReference;

    public int vendorId;

    /**
     * Amounts are copied as given by the order status; total is not derived from the other amounts
     * here.
     */
    public double subtotal;
    public double discount;
    public double tip;
    public double taxes;
    public double customerHandOffCharge;
    public double total;

    public String readyTime;
    public String deliveryMode;

    public Store store;

    public OrderDeliveryAddress deliveryAddress;
    /**
     * Stays null when built from a status that has no products, whereas customFields and
     * oloBasketFees are always set there.
     */
    public List<OrderProduct> orderProducts;

    public List<OloBasketFees> oloBasketFees;
    public List<BasketCustomField> customFields;

    /**
     * Used when restoring from a parcel; every field starts unset.
     */
    public RecentOrder() {
    }

    /**
     * Orders match by orderId alone, regardless of status or amounts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RecentOrder) {
            return orderId.equals(((RecentOrder) obj).orderId);
        }
        return false;
    }

    /**
     * Lists up to three product names, one per line. With two products, both names are shown. With
     * five, the first three are taken and the third line becomes "3 more items...", which is 5
     * minus 2.
     */
    public String getProductsDescription() {
        int productsToShow = 3;

        List<OrderProduct> productNames = Observable.from(orderProducts).take(productsToShow).toList().toBlocking()
                .firstOrDefault(new ArrayList<OrderProduct>());

        String[] descriptionSummary = new String[productNames.size()];

        for (int i = 0; i < descriptionSummary.length; i++) {
            // Indexes orderProducts directly; these first entries are the same ones that take
            // kept.
            descriptionSummary[i] = orderProducts.get(i).getName();
        }

        if (orderProducts.size() > productsToShow) {
            descriptionSummary[descriptionSummary.length - 1] =
                    (orderProducts.size() - 2) + " more items...";

        }

        return TextUtils.join("\n", descriptionSummary);
    }

    /**
     * Returns true when any custom field is required and has exactly the given scope; an empty
     * list returns false.
     */
    public boolean needCustomFields(String scope) {
        for (BasketCustomField basketCustomField : customFields) {
            if (basketCustomField.isRequired() && basketCustomField.getScope().equals(scope)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies an OloOrderStatus. orderStatusId becomes orderId, salesTax becomes taxes, and
     * vendorExtRef becomes vendorReference.
     */
    public RecentOrder(OloOrderStatus status) {
        orderId = status.orderStatusId;
        oloId = status.oloId;
        this.status = status.status;

        OloOrderProduct[] oloProducts = status.products;
        if (oloProducts != null) {
            orderProducts = new ArrayList<>();
            // Observable.from over an array emits synchronously on this thread, so the list is
            // filled before the constructor continues.
            Observable.from(oloProducts)
                    .map(new Func1<OloOrderProduct, OrderProduct>() {
                        @Override
                        public OrderProduct call(OloOrderProduct oloProduct) {
                            return new OrderProduct(oloProduct);
                        }
                    })
                    .subscribe(new Action1<OrderProduct>() {
                        @Override
                        public void call(OrderProduct orderProduct) {
                            orderProducts.add(orderProduct);
                        }
                    });
        }

        subtotal = status.subtotal;
        taxes = status.salesTax;
        total = status.total;
        discount = status.discount;
        tip = status.tip;
        customerHandOffCharge = status.customerHandOffCharge;

        orderRef = status.orderRef;
        timePlaced = status.timePlaced;
        readyTime = status.readyTime;
        deliveryMode = status.deliveryMode;
        vendorId = status.vendorId;
        vendorName = status.vendorName;
        vendorReference = status.vendorExtRef;

        // Created even when the status has no custom fields, so an order built this way always has
        // a list, possibly empty; the same holds for oloBasketFees.
        customFields = new ArrayList<>();
        OloBasketCustomField[] oloCustomFields = status.customFields;
        if(oloCustomFields != null){
            Observable.from(oloCustomFields).forEach(
                    new Action1<OloBasketCustomField>() {
                        @Override
                        public void call(OloBasketCustomField oloBasketCustomField) {
                            customFields.add(new BasketCustomField(oloBasketCustomField));
                        }
                    }
            );
        }

        oloBasketFees = new ArrayList<>();
        OloFees[] oloFees = status.fees;
        if(oloFees != null) {
            Observable.from(oloFees).forEach(
                    new Action1<OloFees>() {
                        @Override
                        public void call(OloFees oloFees1) {
                            oloBasketFees.add(new OloBasketFees(oloFees1));
                        }
                    }
            );
        }

        OloDeliveryAddress oloDeliveryAddress = status.deliveryAddress;
        // Left null when the status carries no delivery address.
        if(oloDeliveryAddress != null) {
            deliveryAddress = new OrderDeliveryAddress(oloDeliveryAddress);
        }
    }
}
