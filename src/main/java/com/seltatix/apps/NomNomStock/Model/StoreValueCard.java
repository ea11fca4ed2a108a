/*
 * Holds one stored-value card's identity, balance and display data. A card is built from a
 * gift-card record, copied from another card, built from a saved billing account, or left at
 * defaults for the parcel reader. Equality and hashing use only accountId, cardId, cardNumber,
 * cardName and cardPin. Balance, status, selection and the dates can therefore change without
 * changing equality. The @Parcel annotation lets the Parcelable wrapper copy each private field by
 * name, and the helper methods build masked display text from cardNumber.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCard;

import java.util.Date;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class StoreValueCard {
    // region Declared Types

    public enum StoreValueCardStatus {
        Exists ("EXISTS"),
        Active ("ACTIVE"),
        Disabled ("DISABLED"),
        Exchanged ("EXCHANGED"),
        Unknown ("Unknown");

        /**
         * Text matched by fromString; it differs from the constant name, for example Active holds
         * "ACTIVE".
         */
        public String value;
        StoreValueCardStatus(String v){
            value = v;
        }

        /**
         * Compares text with each constant's value, ignoring case, so "active" and "ACTIVE" both
         * give Active; null or an unmatched string gives Unknown.
         */
        public static StoreValueCardStatus fromString(String text) {
            if (text != null) {
                for (StoreValueCardStatus b : StoreValueCardStatus.values()) {
                    if (text.equalsIgnoreCase(b.value))
                        return b;
                }
            }
            return StoreValueCardStatus.Unknown;
        }
    }

    // endregion

    // region Properties

    private final static long StoreValueNoAccount = -1;

    /**
     * With the no-arg constructor, as the parcel reader uses, a card starts blank with Unknown
     * status and a zero balance.
     */
    private String cardId = "";
    private String cardNumber = "";
    private StoreValueCardStatus status = StoreValueCardStatus.Unknown;
    private double balance = 0;
    private Date balanceDate;
    private String cardName = "";
    private int designId;
    private String image = "";
    /**
     * An accountId of -1, the StoreValueNoAccount constant, means no saved billing account;
     * isSavedBillingAccount tests for that value.
     */
    private long accountId = StoreValueNoAccount;
    private String cardPin;
    /**
     * amount, tip and isSelected are filled only through setters or the parcel reader; no
     * constructor sets them.
     */
    private double amount;
    private boolean isSelected = false;

    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private double tip;

    // endregion

    // region Constructors

    public StoreValueCard() {
    }

    /**
     * Copies from a gift-card record. The status text goes through fromString, so an unrecognised
     * status becomes Unknown, and accountId stays at -1.
     */
    public StoreValueCard(PunchhGiftCard source) {
        this.cardId = source.getUuid();
        this.cardNumber = source.getCardNumber();
        this.status = StoreValueCardStatus.fromString(source.getStatus());
        this.balance = source.getLastFetchedAmount();
        this.balanceDate = source.getLastFetchedAt();
        this.cardName = source.getName();
        this.designId = source.getDesignId();
        this.image = source.getCardBackgroundImage();

        this.preferred = source.isPreferred();
        this.createdAt = source.getCreatedAt();
        this.updatedAt = source.getUpdatedAt();

        this.cardPin = source.getEpin();
    }

    /**
     * Copies another card field by field; the Date fields end up referring to the same objects as
     * the source.
     */
    public StoreValueCard(StoreValueCard source) {
        this.cardId = source.cardId;
        this.cardNumber = source.cardNumber;
        this.status = source.status;
        this.balance = source.balance;
        this.balanceDate = source.balanceDate;
        this.cardName = source.cardName;
        this.designId = source.designId;
        this.image = source.image;
        this.preferred = source.preferred;
        this.createdAt = source.createdAt;
        this.updatedAt = source.updatedAt;

        this.cardPin = source.cardPin;
    }

    public StoreValueCard(OloBillingAccount source) {
        // parseLong throws NumberFormatException if the account id string is null or is not a
        // whole decimal number.
        this.accountId = Long.parseLong(source.accountIdString);
        this.cardName = source.description;

        OloBillingBalance sourceBalance = source.balance;
        // With no balance object, balance keeps its default of 0.
        if (sourceBalance != null)
            this.balance = sourceBalance.balance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a plain
        // StoreValueCard.
        if (o == null || getClass() != o.getClass()) return false;

        StoreValueCard that = (StoreValueCard) o;

        if (accountId != that.accountId) return false;
        if (!Objects.equals(cardId, that.cardId)) return false;
        if (!Objects.equals(cardNumber, that.cardNumber)) return false;
        if (!Objects.equals(cardName, that.cardName)) return false;
        return Objects.equals(cardPin, that.cardPin);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals uses, so equal cards hash alike; a null string
        // counts as 0.
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (cardPin != null ? cardPin.hashCode() : 0);
        // 31 * result + accountId is computed as a long and then cut to int; for example, result 0
        // with accountId -1 gives -1.
        result = (int) (31 * result + accountId);
        return result;
    }

    // endregion

    // region Properties

    public long getAccountId() {
        return accountId;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public Date getBalanceDate() {
        return balanceDate;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPin() {
        return cardPin;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getDesignId() {
        return designId;
    }

    public String getImage() {
        return image;
    }

    public StoreValueCardStatus getStatus() {
        return status;
    }

    public double getTip() {
        return tip;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * True whenever accountId differs from the -1 default, for example after the billing-account
     * constructor or setAccountId.
     */
    public boolean isSavedBillingAccount() {
        return this.accountId != -1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(StoreValueCardStatus status) {
        this.status = status;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    // endregion

    // region Methods

    public String lastFourDigits(){
        // Needs more than four characters: "1234567890" gives "7890", while a null number or one
        // of four or fewer characters gives an empty string.
        if (cardNumber != null && cardNumber.length() > 4){
            return cardNumber.substring(cardNumber.length() - 4);
        }
        return "";
    }

    public String lastThreeDigits(){
        // Same rule with three characters: "12345" gives "345", and three or fewer characters, or
        // null, give "".
        if (cardNumber != null && cardNumber.length() > 3){
            return cardNumber.substring(cardNumber.length() - 3);
        }
        return "";
    }

    public String maskedCardNumber(){
        // When no digits are available, the result ends in a trailing space: "XXXX XXXX XXXX ".
        return "XXXX XXXX XXXX " + lastThreeDigits();
    }

    public String nameAndLastThreeDigits(){
        // For example, the name "Main" with a number ending in 789 gives "Main (preferred) - 789"
        // when preferred, and otherwise "Main - 789".
        if (isPreferred()){
            return cardName + " (preferred) - " + lastThreeDigits();
        }else{
            return cardName + " - " + lastThreeDigits();
        }
    }

    // endregion
}
