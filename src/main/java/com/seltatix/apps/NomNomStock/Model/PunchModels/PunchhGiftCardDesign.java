package com.seltatix.apps.NomNomStock.Model.PunchModels;

import json.JsonKey;

/**
 * Design option for a gift card. designId matches the design_id key on PunchhGiftCard, and the
 * setters do no validation.
 */
public class PunchhGiftCardDesign {

    @JsonKey(value = "design_id")
    private int designId;

    @JsonKey(value = "name")
    private String name;

    @JsonKey(value = "card_type")
    private String cardType;

    @JsonKey(value = "background_image_url")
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
