/*
 * One per-product error read from JSON: the product id and message keys are both required and
 * throw JSONException when missing.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketProductBatchError {
    public int productId;
    public String message;

    public OloBasketProductBatchError(JSONObject obj) throws JSONException {
        this.productId = obj.getInt("productid");
        this.message = obj.getString("message");
    }
}
