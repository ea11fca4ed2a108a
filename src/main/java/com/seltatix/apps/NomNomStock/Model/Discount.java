package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDiscount;

import org.parceler.Parcel;

/**
 * A discount the ordering service applied to a basket: its amount and the text shown for it.
 */
@Parcel
public class Discount {

    public double amount;
    public String description;

    /**
     * Discount$$Parcelable builds instances through this no-argument constructor, so it must stay.
     */
    public Discount() {}

    /**
     * Copies both fields. A null discount argument throws NullPointerException.
     */
    public Discount(OloDiscount discount) {
        this.amount = discount.amount;
        this.description = discount.description;
    }
}
