/*
 * Gson model of a redeemable's name, description, image link and redeemable_properties, the last
 * kept as a raw String with no parsing in this class.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhBaseRedeemable {
    @SerializedName(value ="name")
    public String name;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "image_url")
    public String imageUrl;
    @SerializedName(value = "redeemable_properties")
    public String redeemableProperties;

}
