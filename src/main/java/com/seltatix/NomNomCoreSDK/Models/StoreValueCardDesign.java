/*
 * Holds one gift card design (name, card type, numeric design id and background image URL), either
 * built empty for parceling or copied field by field from a PunchhGiftCardDesign.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhGiftCardDesign;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardDesign {

    /**
     * With the empty constructor, which StoreValueCardDesign$$Parcelable.read calls before setting
     * fields, all of these start as null or 0.
     */
    private String backgroundImageUrl;
    private String cardType;
    private String name;
    private int designId;


    public StoreValueCardDesign() {

    }


    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getDesignId() {
        return designId;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Copies the four values as returned, with no checks; a null design throws
     * NullPointerException.
     */
    public StoreValueCardDesign(PunchhGiftCardDesign punchhGiftCardDesign) {
        this.backgroundImageUrl = punchhGiftCardDesign.getBackgroundImageUrl();
        this.cardType = punchhGiftCardDesign.getCardType();
        this.name = punchhGiftCardDesign.getName();
        this.designId = punchhGiftCardDesign.getDesignId();
    }

}
