/*
 * Describes one gift card design: its id, name, card type and background image link, filled by
 * Gson into private fields and read through plain getters and setters with no checks.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardDesign {

    /**
     * Same design_id key as in PunchhGiftCard; an absent value reads as 0.
     */
    @SerializedName(value = "design_id")
    private int designId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "card_type")
    private String cardType;

    @SerializedName(value = "background_image_url")
    private String backgroundImageUrl;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public int getDesignId() {
        return designId;
    }

    public String getName() {
        return name;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
