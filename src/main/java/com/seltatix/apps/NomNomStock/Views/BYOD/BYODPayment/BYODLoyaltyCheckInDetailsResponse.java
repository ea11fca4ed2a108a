/*
 * Holds the loyalty check-in reply: Gson maps its "Details" JSON object into the single nested
 * field, and @Parcel lets Parceler pass it between screens.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BYODLoyaltyCheckInDetailsResponse {
    @Expose
    @SerializedName("Details")
    private BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse;

    public BYODLoyaltyCheckInResponse getByodLoyaltyCheckInResponse() {
        return byodLoyaltyCheckInResponse;
    }

    public void setByodLoyaltyCheckInResponse(BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse) {
        this.byodLoyaltyCheckInResponse = byodLoyaltyCheckInResponse;
    }
}
