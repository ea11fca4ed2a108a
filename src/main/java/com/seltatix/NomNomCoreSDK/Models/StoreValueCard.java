/*
 * Holds one stored-value card, built empty, from a Punchh gift card, from an Olo billing account,
 * or as a copy of another card, and exposes it through accessors and display helpers. accountId
 * doubles as a marker: it starts at STORE_VALUE_NO_ACCOUNT, only the Olo constructor and
 * setAccountId change it, and isSavedBillingAccount tests it. equals and hashCode rely on the same
 * five fields, so those fields must not change while a card sits in a hash-based set or map.
 * StoreValueCard$$Parcelable reads and writes these fields by name.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhGiftCard;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCard {

    /**
     * Each constant carries the status text it matches; fromString compares that text ignoring
     * case, so "active" and "ACTIVE" both give Active.
     */
    public enum StoreValueCardStatus {
        Exists("EXISTS"),
        Active("ACTIVE"),
        Disabled("DISABLED"),
        Exchanged("EXCHANGED"),
        Unknown("Unknown");

        public String value;

        StoreValueCardStatus(String value) {
            this.value = value;
        }

        /**
         * Null or unmatched text, such as "blocked", gives Unknown, so this method never returns
         * null.
         */
        public static StoreValueCardStatus fromString(String value) {
            if (value != null) {
                for (StoreValueCardStatus sc : StoreValueCardStatus.values()) {
                    if (value.equalsIgnoreCase(sc.value)) {
                        return sc;
                    }
                }
            }
            return StoreValueCardStatus.Unknown;
        }
    }

    /**
     * Marker meaning no Olo billing account.
     */
    private static final long STORE_VALUE_NO_ACCOUNT = -1;
    /**
     * Most strings start empty, but constructors and setters can still store null, which equals,
     * hashCode and the digit helpers allow for.
     */
    private String cardId = "";
    private String cardNumber = "";
    private String cardPin;
    private String cardName = "";
    private Date createdAt;
    private Date updatedAt;
    private double balance = 0;
    private Date balanceDate;
    private String image = "";
    private StoreValueCardStatus status = StoreValueCardStatus.Unknown;

    /**
     * amount and tip are set only through their setters; no constructor fills them.
     */
    private double amount;
    private double tip;

    private boolean isSelected = false;
    // Olo billing account id
    private long accountId = STORE_VALUE_NO_ACCOUNT;

    // punchh card design id
    private int designId;
    private boolean preferred;

    public StoreValueCard() {
    }

    /**
     * status goes through fromString, so unknown text becomes Unknown; accountId stays -1, so
     * isSavedBillingAccount() returns false until setAccountId is called.
     */
    public StoreValueCard(PunchhGiftCard giftCard) {
        this.cardId = giftCard.getUuid();
        this.cardNumber = giftCard.getCardNumber();
        this.status = StoreValueCardStatus.fromString(giftCard.getStatus());
        this.balance = giftCard.getLastFetchedAmount();
        this.balanceDate = giftCard.getLastFetchedAt();
        this.cardName = giftCard.getName();
        this.designId = giftCard.getDesignId();
        this.image = giftCard.getCardBackgroundImage();
        this.preferred = giftCard.isPreferred();
        this.createdAt = giftCard.getCreatedAt();
        this.updatedAt = giftCard.getUpdatedAt();
        this.cardPin = giftCard.getEpin();
    }

    /**
     * Copies the listed fields by reference; accountId, amount, tip and isSelected keep their
     * initial values of -1, 0, 0 and false.
     */
    public StoreValueCard(StoreValueCard card) {
        this.cardId = card.cardId;
        this.cardNumber = card.cardNumber;
        this.status = card.status;
        this.balance = card.balance;
        this.balanceDate = card.balanceDate;
        this.cardName = card.cardName;
        this.designId = card.designId;
        this.image = card.image;
        this.preferred = card.preferred;
        this.createdAt = card.createdAt;
        this.updatedAt = card.updatedAt;
        this.cardPin = card.cardPin;
    }

    /**
     * accountIdString is parsed as a decimal long, so null or non-numeric text throws
     * NumberFormatException; without a balance object, balance stays 0.
     */
    public StoreValueCard(OloBillingAccount billingAccount) {
        this.accountId = Long.parseLong(billingAccount.accountIdString);
        this.cardName = billingAccount.description;
        OloBillingBalance balance = billingAccount.balance;
        if(balance!=null)
            this.balance = balance.balance;
    }

    // region Operator Overrides
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreValueCard that = (StoreValueCard) o;
        // ignore balance
        if (this.accountId != that.accountId) return false;
        // Compares accountId, cardId, cardNumber, cardName and cardPin only, with two nulls
        // counting as equal; status, dates, image, amount, tip and both flags play no part.
        if (this.cardId != null ? !this.cardId.equals(that.cardId) : that.cardId != null)
            return false;
        if (this.cardNumber != null ? !this.cardNumber.equals(that.cardNumber) : that.cardNumber != null)
            return false;
        if (this.cardName != null ? !this.cardName.equals(that.cardName) : that.cardName != null)
            return false;
        return this.cardPin != null ? this.cardPin.equals(that.cardPin) : that.cardPin == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals with the usual multiplier 31 and 0 for null;
        // accountId is narrowed to int, so -1 adds -1 and a value beyond the int range keeps only
        // its low 32 bits.
        int result = this.cardId != null ? this.cardId.hashCode() : 0;
        result = 31 * result + (this.cardNumber != null ? this.cardNumber.hashCode() : 0);
        result = 31 * result + (this.cardName != null ? this.cardName.hashCode() : 0);
        result = 31 * result + (this.cardPin != null ? this.cardPin.hashCode() : 0);
        result = 31 * result + (int) (this.accountId);
        return result;
    }
    //endregion

    // region Public Methods
    public boolean isSavedBillingAccount() {
        return (this.accountId != StoreValueCard.STORE_VALUE_NO_ACCOUNT);
    }

    public String lastFourDigits() {
        // Needs more than four characters: "6001234567" gives "4567", while "1234", an empty
        // string or null gives an empty string.
        return (cardNumber != null && !cardNumber.isEmpty() && cardNumber.length() > 4) ? this.cardNumber.substring(cardNumber.length() - 4, cardNumber.length()) : "";
    }

    public String lastThreeDigits() {
        // Same rule with three: "6001234567" gives "567", and three or fewer characters give an
        // empty string.
        return (cardNumber != null && !cardNumber.isEmpty() && cardNumber.length() > 3) ? this.cardNumber.substring(cardNumber.length() - 3, cardNumber.length()) : "";
    }

    public String maskedCardNumber() {
        // The twelve X characters are fixed whatever the real length; with three or fewer digits
        // the result ends in the trailing space.
        return "XXXX XXXX XXXX " + this.lastThreeDigits();
    }

    public String nameAndLastThreeDigits() {
        // Example: name Gift and number ending 890 gives "Gift (preferred) - 890" when preferred,
        // else "Gift - 890"; a null name prints as null.
        return this.isPreferred() ? this.cardName + " (preferred) - " + this.lastThreeDigits() : this.cardName + " - " + this.lastThreeDigits();
    }

    // region Getters & Setters
    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Date getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getDesignId() {
        return designId;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public StoreValueCardStatus getStatus() {
        return status;
    }

    public void setStatus(StoreValueCardStatus status) {
        this.status = status;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
    // endregion
}
