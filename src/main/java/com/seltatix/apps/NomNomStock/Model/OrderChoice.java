/*
 * Records one chosen option by name, option id and quantity. It is either copied from an
 * OloOrderChoice or left empty for the parcel reader to fill.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderChoice;

import org.parceler.Parcel;

@Parcel
public class OrderChoice {
    public OrderChoice() {
    }

    public OrderChoice(OloOrderChoice choice) {
        this.name = choice.name;
        this.optionId = choice.optionId;
        this.quantity = choice.quantity;
    }

    public String name;
    public long optionId;
    public int quantity;
}
