/*
 * Gson target for one redeemable item. Fields and their getters are interleaved, each setter
 * writes the field that its getter reads, and parsing fills the fields directly from the annotated
 * keys.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhRedeemable {
    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * An absent key reads 0, which looks the same as an item that costs no points.
     */
    @SerializedName("points_required_to_redeem")
    private int pointsRequiredToRedeem;


    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    /**
     * Primitive int, so a missing id also reads 0.
     */
    @SerializedName("redeemable_id")
    private int redeemableId;


    public int getRedeemableId() {
        return redeemableId;
    }

    @SerializedName("redeemable_image_url")
    private String redeemableImageUrl;

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    /**
     * Kept as the raw JSON string; a JSON object or array under this key does not fit a String
     * field and makes the parse fail.
     */
    @SerializedName("redeemable_properties")
    private String redeemableProperties;

    public String getRedeemableProperties() {
        return redeemableProperties;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }
}
