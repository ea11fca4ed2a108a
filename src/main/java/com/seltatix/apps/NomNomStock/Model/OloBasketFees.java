/*
 * Holds one basket fee's amount, description and note as a @Parcel bean whose public fields
 * OloBasketFees$$Parcelable reads and writes directly. The no-argument constructor is the one the
 * parcel reader calls, and the other constructor copies the three values from an OloFees.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFees;

import org.parceler.Parcel;

@Parcel
public class OloBasketFees {

    public OloBasketFees(){}

    public OloBasketFees(OloFees fees){
        this.amount = fees.amount;
        this.feeDescription = fees.feeDescription;
        this.note = fees.note;
    }

    // Properties of Fees
    public double amount;
    public String feeDescription;
    public String note;

    // Getters
    public double getAmount(){ return amount; }
    public String getFeeDescription(){ return feeDescription; }
    public String getNote(){ return note; }

    // Setters
    public void setAmount(double amount){
        this.amount = amount;
    }
    public void setFeeDescription(String feeDescription){
        this.feeDescription = feeDescription;
    }
    public void setNote(String note){
        this.note = note;
    }
}
