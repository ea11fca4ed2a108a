/*
 * Models one gift card, also nested inside PunchhGiftCardInvite under the gift_card key. Gson
 * fills the private fields directly, so the setters run only when application code calls them, and
 * none of them validates or converts its argument.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Gift card record. All fields are private and mapped by SerializedName, with access only through the
 * getters and setters.
 */
public class PunchhGiftCard {

    @SerializedName(value = "uuid")
    private String uuid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "status")
    private String status;

    /**
     * Primitive int, so a card whose JSON lacks design_id reads as 0; PunchhGiftCardDesign carries
     * the same design_id key.
     */
    @SerializedName(value = "design_id")
    private int designId;

    @SerializedName(value = "card_background_image")
    private String cardBackgroundImage;

    /**
     * card_number and usb_scannable_card_number are separate keys and fields; this class never
     * derives one from the other.
     */
    @SerializedName(value = "card_number")
    private String cardNumber;

    @SerializedName(value = "usb_scannable_card_number")
    private String usbScannableCardNumber;

    @SerializedName(value = "epin")
    private String epin;

    /**
     * Held as the double Gson parsed; no rounding or currency handling happens in this class.
     */
    @SerializedName(value = "last_fetched_amount")
    private double lastFetchedAmount;

    @SerializedName(value = "last_fetched_at")
    private Date lastFetchedAt;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName(value = "preferred")
    private boolean  preferred;

    @SerializedName(value = "created_at")
    private Date createdAt;

    @SerializedName(value = "updated_at")
    private Date updatedAt;

    public String getCardBackgroundImage() {
        return cardBackgroundImage;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Date getters return the stored object itself, so mutating the returned Date changes this
     * card's value too; the same holds for dates passed to the setters.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public double getLastFetchedAmount() {
        return lastFetchedAmount;
    }

    public Date getLastFetchedAt() {
        return lastFetchedAt;
    }

    public int getDesignId() {
        return designId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUsbScannableCardNumber() {
        return usbScannableCardNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEpin() {
        return epin;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setCardBackgroundImage(String cardBackgroundImage) {
        this.cardBackgroundImage = cardBackgroundImage;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setEpin(String epin) {
        this.epin = epin;
    }

    public void setLastFetchedAmount(double lastFetchedAmount) {
        this.lastFetchedAmount = lastFetchedAmount;
    }

    public void setLastFetchedAt(Date lastFetchedAt) {
        this.lastFetchedAt = lastFetchedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsbScannableCardNumber(String usbScannableCardNumber) {
        this.usbScannableCardNumber = usbScannableCardNumber;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
