/*
 * Describes one gift card design, with its card type, name, numeric design id and background image
 * link, all read by Gson from the annotated keys.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardDesign {
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("name")
    private String name;
    /**
     * Same design_id key as PunchhGiftCard uses, so a card and its design share this number.
     */
    @SerializedName("design_id")
    private int designId;
    @SerializedName("background_image_url")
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
