package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Response to a request to connect a customer scanned check
 * to a loyalty account
 */
@Parcel
public class BYODLoyaltyCheckInResponse {
    /**
     * The Parcelable companion reads and writes this field by the name "checkInConfirmation", so
     * renaming it breaks parceling.
     */
    @Expose
    @SerializedName("checkin")
    private BYODCheckInResponse checkInConfirmation;

    public BYODCheckInResponse getCheckInConfirmation() {
        return checkInConfirmation;
    }

    public void setCheckInConfirmation(BYODCheckInResponse checkInConfirmation) {
        this.checkInConfirmation = checkInConfirmation;
    }
}
