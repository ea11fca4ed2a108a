/*
 * Pairs a basket, built from the required "basket" object, with the names of any items the
 * response lists as not transferred.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketTransfer {
    public OloBasket basket;
    public String[] itemsNotTransfered;

    public OloBasketTransfer(JSONObject json) throws JSONException {
        this.basket = new OloBasket(json.getJSONObject("basket"));
        // isNull is true both for a missing key and for an explicit null, so in either case
        // itemsNotTransfered stays null instead of becoming an empty array.
        if(!json.isNull("itemsnottransferred")) {
            JSONArray itemsNotTransferedJson = json.getJSONArray("itemsnottransferred");
            itemsNotTransfered = new String[itemsNotTransferedJson.length()];
            for (int i=0;i<(itemsNotTransferedJson.length());i++) {
                itemsNotTransfered[i] = itemsNotTransferedJson.getString(i);
            }
        }
    }
}
