/*
 * Carries a redeemable item's description, name, image link and properties text, each read by Gson
 * from its JSON key.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhBaseRedeemable {
    @SerializedName("description")
    public String description;

    @SerializedName("name")
    public String name;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("redeemable_properties")
    public String redeemableProperties;
}
