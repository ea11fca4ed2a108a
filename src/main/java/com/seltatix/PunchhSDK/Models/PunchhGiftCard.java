/*
 * Holds one gift card as read by Gson: identity (number, uuid, scannable number), design and
 * background image, status, last known balance with its fetch time, and created and updated dates.
 * Gson writes the private fields directly by reflection through their annotated keys, so the
 * getters and setters play no part in parsing. Absent keys leave strings and dates null, designId
 * and lastFetchedAmount 0, and preferred false.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCard {

    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("card_number")
    private String cardNumber;
    /**
     * Uses the same design_id key as PunchhGiftCardDesign.
     */
    @SerializedName("design_id")
    private int designId;
    @SerializedName("epin")
    private String epin;
    @SerializedName("status")
    private String status;
    @SerializedName("last_fetched_at")
    private Date lastFetchedAt;
    @SerializedName("card_background_image")
    private String cardBackgroundImage;
    /**
     * Read as a JSON number, unlike the amount strings in PunchhGiftCardTransaction, so no
     * currency symbol handling happens here.
     */
    @SerializedName("last_fetched_amount")
    private double lastFetchedAmount;
    @SerializedName("preferred")
    private boolean preferred;
    @SerializedName("usb_scannable_card_number")
    private String usbScannableCardNumber;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    public String getCardBackgroundImage() {
        return cardBackgroundImage;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it changes this card
     * too; the same holds for the other Date getters.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public int getDesignId() {
        return designId;
    }

    public String getEpin() {
        return epin;
    }

    public double getLastFetchedAmount() {
        return lastFetchedAmount;
    }

    public Date getLastFetchedAt() {
        return lastFetchedAt;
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

    /**
     * Boolean getter follows the is-prefix bean naming rather than get.
     */
    public boolean isPreferred() {
        return preferred;
    }

    /**
     * Setters only matter for code that builds or edits a card by hand, since Gson bypasses them.
     */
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
