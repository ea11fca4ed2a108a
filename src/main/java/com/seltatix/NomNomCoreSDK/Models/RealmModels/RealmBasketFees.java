/*
 * Persists a single basket fee, an amount and its description, as a Realm object and converts it
 * to and from OloBasketFees. The copy constructor and basketFees() mirror each other, moving both
 * values through the realmGet$/realmSet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.OloBasketFees;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmBasketFees extends RealmObject {

    /**
     * Stored as a double, so the amount keeps whatever rounding the source double had; no currency
     * or scale is applied here.
     */
    private double amount;
    private String feeDescription;

    public RealmBasketFees() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Creates a new OloBasketFees on each call, with the description and amount copied over.
     */
    public OloBasketFees basketFees(){
        OloBasketFees oloBasketFees = new OloBasketFees();
        oloBasketFees.setFeeDescription(getFeeDescription());
        oloBasketFees.setAmount(getAmount());
        return oloBasketFees;
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public String getFeeDescription() {
        return realmGet$feeDescription();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public void setFeeDescription(String feeDescription) {
        realmSet$feeDescription(feeDescription);
    }

    /**
     * s_fees must not be null; the proxy context is injected before the two writes.
     */
    public RealmBasketFees(OloBasketFees s_fees) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$amount(s_fees.getAmount());
        realmSet$feeDescription(s_fees.getFeeDescription());
    }

    public double realmGet$amount() {
        return amount;
    }

    public String realmGet$feeDescription() {
        return feeDescription;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$feeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }
}
