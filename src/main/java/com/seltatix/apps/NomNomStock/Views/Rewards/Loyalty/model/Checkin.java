/*
 * Gson payload that carries a single barcode string, serialised under the JSON key "barcode" and
 * fixed once constructed.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkin {
    @Expose
    @SerializedName("barcode")
    private final String barcode;

    public Checkin(String barcode) {
        this.barcode = barcode;
    }
}
