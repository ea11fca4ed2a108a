/*
 * Holds one chosen option on an order line, a name and a quantity, copied from an order-choice
 * record or filled through public fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderChoice;

import org.parceler.Parcel;

@Parcel
public class OrderChoice {
    public int quantity;
    public String name;

    /**
     * The parcel wrapper creates an empty choice through this and then assigns its fields.
     */
    public OrderChoice() {
    }

    public OrderChoice(OloOrderChoice oloOrderChoice) {
        this.name = oloOrderChoice.name;
        this.quantity = oloOrderChoice.quantity;
    }
}
