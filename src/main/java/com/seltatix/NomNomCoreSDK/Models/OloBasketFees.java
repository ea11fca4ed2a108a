/*
 * Holds one basket fee: its amount, description and note. The values are copied from a fee record
 * or set through public fields, getters and setters, which all touch the same three fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFees;

import org.parceler.Parcel;

@Parcel
public class OloBasketFees {
    public double amount;
    public String feeDescription;
    public String note;

    /**
     * The parcel wrapper creates an empty fee through this and then assigns the fields.
     */
    public OloBasketFees() {
    }

    /**
     * Copies amount, description and note unchanged, with no rounding or checks.
     */
    public OloBasketFees(OloFees oloFees) {
        this.amount = oloFees.amount;
        this.feeDescription = oloFees.feeDescription;
        this.note = oloFees.note;
    }

    public double getAmount() {
        return amount;
    }

    public String getFeeDescription() {
        return feeDescription;
    }

    public String getNote() {
        return note;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFeeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
