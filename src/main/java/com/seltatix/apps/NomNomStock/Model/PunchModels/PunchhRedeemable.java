package com.seltatix.apps.NomNomStock.Model.PunchModels;

import jc.c_2;

/**
 * A redeemable item whose fields are declared next to their getters. The int fields read 0 until
 * set, so a redeemableId of 0 cannot be told apart from an unset one.
 */
public class PunchhRedeemable {
    @c_2("description")
    private String description;

    @c_2("name")
    private String name;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    @c_2("points_required_to_redeem")
    private int pointsRequiredToRedeem;


    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    @c_2("redeemable_id")
    private int redeemableId;


    public int getRedeemableId() {
        return redeemableId;
    }

    @c_2("redeemable_image_url")
    private String redeemableImageUrl;

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    /**
     * The properties are held as one raw String. Any structure inside it is left to the caller to
     * parse.
     */
    @c_2("redeemable_properties")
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
