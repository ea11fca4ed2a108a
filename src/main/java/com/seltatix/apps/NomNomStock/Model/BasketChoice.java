/*
 * Holds one option chosen within a basket product, copied from an OloBasketChoice, or left blank
 * so the parcel reader can fill it.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketChoice;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloCustomChoiceFieldValue;

import java.util.ArrayList;

import org.parceler.Parcel;

import rx.Observable;

@Parcel
public class BasketChoice {
    public long basketChoiceId;
    public long optionId;
    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;
    public ArrayList<CustomChoiceField> customFields;

    /**
     * Leaves customFields null; BasketChoice$$Parcelable.read sets every field afterwards.
     */
    public BasketChoice() { }

    public BasketChoice(OloBasketChoice oloBasketChoice) {
        basketChoiceId = oloBasketChoice.basketChoiceId;
        optionId = oloBasketChoice.optionId;
        name = oloBasketChoice.name;
        metric = oloBasketChoice.metric;
        indent = oloBasketChoice.indent;
        quantity = oloBasketChoice.quantity;
        cost = oloBasketChoice.cost;
        OloCustomChoiceFieldValue[] tempCustomFields = oloBasketChoice.customFields;
        // customFields is never null after this constructor, because a missing source array yields
        // an empty list. Observable.from over an array emits synchronously, so the list is filled
        // in source order before the constructor returns.
        customFields = new ArrayList<>();
        if (tempCustomFields != null) {
            Observable.from(tempCustomFields)
                    .map(oloCustomChoiceFieldValue -> new CustomChoiceField((OloCustomChoiceFieldValue) oloCustomChoiceFieldValue))
                    .subscribe(customField -> customFields.add((CustomChoiceField) customField));
        }

    }

}
