package com.seltatix.apps.NomNomStock.Model.PunchModels;

import json.JsonKey;

public class PunchhBaseRedeemable {
    @JsonKey(value ="name")
    public String name;
    @JsonKey(value = "description")
    public String description;
    @JsonKey(value = "image_url")
    public String imageUrl;
    /**
     * Kept as one string with no parsing into parts.
     */
    @JsonKey(value = "redeemable_properties")
    public String redeemableProperties;

}
