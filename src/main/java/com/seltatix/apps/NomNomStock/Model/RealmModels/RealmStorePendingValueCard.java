/*
 * Holds one pending value card as a Realm-stored record and converts it to and from the
 * StoreValueCard model. The StoreValueCard constructor flattens the status to its string value and
 * the balance date to epoch milliseconds. storeValueCard() reverses both into a new
 * StoreValueCard, so the two methods must stay in step, field for field. The @Parcel annotation
 * ties the class to RealmStorePendingValueCard$$Parcelable, which reads and writes these fields by
 * their names.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import io.realm.RealmObject;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStorePendingValueCard extends RealmObject {

    private String cardId;
    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    private long balanceTimestamp;
    private int designId;
    private String imageURL;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;

    /**
     * Realm and the parcel reader both need this no-arg form. All strings except cardPin start
     * empty and balance starts at 0; balanceTimestamp, designId, preferred, the two dates and
     * cardPin keep Java defaults (0, false, null).
     */
    public RealmStorePendingValueCard() {
        this.cardId = "";
        this.cardNumber = "";
        this.cardName = "";
        this.status = "";
        this.balance = 0;
        this.imageURL = "";
    }

    /**
     * getStatus() and getBalanceDate() must not be null, because .value and getTime() are called
     * on them directly; for example, a balance date 1500 ms after the epoch is stored as
     * balanceTimestamp 1500.
     */
    public RealmStorePendingValueCard(StoreValueCard storeValueCard){
        this.cardId = storeValueCard.getCardId();
        this.cardNumber = storeValueCard.getCardNumber();
        this.cardName = storeValueCard.getCardName();
        this.status = storeValueCard.getStatus().value;
        this.balance = storeValueCard.getBalance();
        this.balanceTimestamp = storeValueCard.getBalanceDate().getTime();
        this.designId = storeValueCard.getDesignId();
        this.imageURL = storeValueCard.getImage();
        this.preferred = storeValueCard.isPreferred();
        this.createdAt = storeValueCard.getCreatedAt();
        this.updatedAt = storeValueCard.getUpdatedAt();
        this.cardPin = storeValueCard.getCardPin();
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Takes milliseconds since the epoch, the same unit that storeValueCard() turns back into a
     * Date.
     */
    public void setBalanceTimeStamp(long balanceTimeStamp) {
        this.balanceTimestamp = balanceTimeStamp;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    /**
     * Stores into imageURL, the field name that the parcel wrapper reads and writes.
     */
    public void setImage(String image) {
        this.imageURL = image;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCardPin(String cardPin) {this.cardPin = cardPin;}

    public double getBalance() {
        return this.balance;
    }

    public long getBalanceTimeStamp() {
        return this.balanceTimestamp;
    }

    public String getCardId() {
        return this.cardId;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getStatus() {
        return this.status;
    }

    public int getDesignId() {
        return this.designId;
    }

    public String getImage() {
        return this.imageURL;
    }

    public boolean isPreferred() {
        return this.preferred;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public String getCardPin() {return this.cardPin;}

    /**
     * Builds a new StoreValueCard on each call; the status string goes back through
     * StoreValueCardStatus.fromString and balanceTimestamp back into a Date, so 1500 becomes new
     * Date(1500).
     */
    public StoreValueCard storeValueCard(){
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(this.getCardId());
        storeValueCard.setCardNumber(this.getCardNumber());
        storeValueCard.setCardName(this.getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(this.getStatus()));
        storeValueCard.setBalance(this.getBalance());
        storeValueCard.setBalanceDate(new Date(this.getBalanceTimeStamp()));
        storeValueCard.setDesignId(this.getDesignId());
        storeValueCard.setImage(this.getImage());
        storeValueCard.setPreferred(this.isPreferred());
        storeValueCard.setCreatedAt(this.getCreatedAt());
        storeValueCard.setUpdatedAt(this.getUpdatedAt());
        storeValueCard.setCardPin(this.getCardPin());
        return storeValueCard;
    }
}
