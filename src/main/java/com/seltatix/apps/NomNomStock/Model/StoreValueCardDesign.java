/*
 * Holds a card design's id, type, name and background image URL, filled either by setters or by
 * copying from a design record. The no-arg constructor is the one the Parcelable wrapper calls
 * before it sets each field by name.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardDesign;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardDesign {
    private int designId;
    private String cardType;
    private String name;
    private String backgroundImageUrl;

    public StoreValueCardDesign() {
    }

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

    /**
     * Copies the four values one-to-one from the design record, with no conversion and no null
     * checks.
     */
    public StoreValueCardDesign(PunchhGiftCardDesign design){
        this.backgroundImageUrl = design.getBackgroundImageUrl();
        this.cardType = design.getCardType();
        this.name = design.getName();
        this.designId = design.getDesignId();
    }
}
