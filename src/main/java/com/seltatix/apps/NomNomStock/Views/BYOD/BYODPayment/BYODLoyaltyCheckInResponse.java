package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import jc.a_2;
import jc.c_2;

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
    @a_2
    @c_2("checkin")
    private BYODCheckInResponse checkInConfirmation;

    public BYODCheckInResponse getCheckInConfirmation() {
        return checkInConfirmation;
    }

    public void setCheckInConfirmation(BYODCheckInResponse checkInConfirmation) {
        this.checkInConfirmation = checkInConfirmation;
    }
}
