/*
 * Persists one basket fee, made of an amount and its description, as a Realm row and converts it
 * to and from OloBasketFees. The copying constructor fills both fields through realmSet$
 * accessors, and basketFees() returns a new model built from the getters.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.OloBasketFees;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmBasketFees extends RealmObject {
    /**
     * The amount is a double, so a value such as 0.1 is stored with binary rounding rather than as
     * exact cents.
     */
    private double amount;
    private String feeDescription;

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount( amount);
    }

    public String getFeeDescription() {
        return realmGet$feeDescription();
    }

    public void setFeeDescription(String feeDescription) {
        realmSet$feeDescription( feeDescription);
    }

    public RealmBasketFees() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the model's amount and description; a null basketFees throws at the first getter.
     */
    public RealmBasketFees(OloBasketFees basketFees) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$amount(basketFees.getAmount());
        realmSet$feeDescription(basketFees.getFeeDescription());
    }

    /**
     * Each call returns a separate OloBasketFees.
     */
    public OloBasketFees basketFees (){
        OloBasketFees fees = new OloBasketFees();
        fees.setFeeDescription( getFeeDescription() );
        fees.setAmount( getAmount() );
        return fees;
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
