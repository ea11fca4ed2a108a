/*
 * Holds one stored-value card as a Realm object keyed by cardId and converts it to and from the
 * plain StoreValueCard model. Each public getter and setter forwards to a realmGet$ or realmSet$
 * accessor instead of touching the field, so any subclass that overrides those accessors sees
 * every access. The @Parcel annotation pairs the class with RealmStoreValueCard$$Parcelable, which
 * reads and writes the private fields by their names. storeValueCard() builds a model from the
 * getters, and the StoreValueCard constructor fills this object through the setters, turning the
 * status into a string and the balance date into a millisecond timestamp.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCard extends RealmObject {
    /**
     * Realm uses cardId as the primary key, so its value must be unique among stored cards.
     */
    @PrimaryKey
    private String cardId;
    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    /**
     * The balance date is kept as epoch milliseconds. The StoreValueCard constructor sets it from
     * Date.getTime(), and storeValueCard() turns it back with new Date(...).
     */
    private long balanceTimestamp;
    private int designId;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String imageURL;
    private String cardPin;
    private long accountId;

    /**
     * For a RealmObjectProxy the object context is injected before any realmSet$ call runs. Only
     * cardId, cardNumber, cardName, status, balance and imageURL get explicit starting values.
     * cardPin, createdAt and updatedAt start null, and the remaining numbers and preferred start
     * at 0 and false. The Parcelable read path creates cards through this constructor.
     */
    public RealmStoreValueCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$cardId("");
        this.realmSet$cardNumber("");
        this.realmSet$cardName("");
        this.realmSet$status("");
        this.realmSet$balance(0.0);
        this.realmSet$imageURL("");
    }

    //get only
    public long getAccountId() {
        return realmGet$accountId();
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public long getBalanceTimeStamp() {
        // Reads the balanceTimestamp field despite the different capitalisation of the method
        // name.
        return realmGet$balanceTimestamp();
    }

    public String getCardId() {
        return realmGet$cardId();
    }

    public String getCardName() {
        return realmGet$cardName();
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public String getCardPin() {
        return realmGet$cardPin();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public int getDesignId() {
        return realmGet$designId();
    }

    public String getImage() {
        // Reads the imageURL field; setImage writes the same field.
        return realmGet$imageURL();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public boolean isPreferred() {
        return realmGet$preferred();
    }

    //get + set

    public long realmGet$accountId() {
        // In this class the realmGet$ and realmSet$ accessors are the only code that reads or
        // writes the fields directly.
        return accountId;
    }

    public double realmGet$balance() {
        return balance;
    }

    public long realmGet$balanceTimestamp() {
        return balanceTimestamp;
    }


    public String realmGet$cardId() {
        return cardId;
    }

    public String realmGet$cardName() {
        return cardName;
    }

    public String realmGet$cardNumber() {
        return cardNumber;
    }

    public String realmGet$cardPin() {
        return cardPin;
    }

    public Date realmGet$createdAt() {
        return createdAt;
    }

    public int realmGet$designId() {
        return designId;
    }

    public String realmGet$imageURL() {
        return imageURL;
    }

    public boolean realmGet$preferred() {
        return preferred;
    }

    public String realmGet$status() {
        return status;
    }

    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    public void realmSet$accountId(long accountId) {
        this.accountId = accountId;
    }

    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    public void realmSet$balanceTimestamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }


    public void realmSet$cardId(String cardId) {
        this.cardId = cardId;
    }

    public void realmSet$cardName(String cardName) {
        this.cardName = cardName;
    }

    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void realmSet$cardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$designId(int designId) {
        this.designId = designId;
    }

    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void realmSet$preferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    //setters

    public void setAccountId(long accountId) {
        // Each setter forwards to its realmSet$ accessor, so an overriding subclass intercepts
        // writes made through the public API as well.
        this.realmSet$accountId(accountId);
    }

    public void setBalance(double balance) {
        this.realmSet$balance(balance);
    }

    public void setBalanceTimeStamp(long balanceTimeStamp) {
        this.realmSet$balanceTimestamp(balanceTimeStamp);
    }

    public void setCardId(String cardId) {
        this.realmSet$cardId(cardId);
    }

    public void setCardName(String cardName) {
        this.realmSet$cardName(cardName);
    }

    public void setCardNumber(String cardNumber) {
        this.realmSet$cardNumber(cardNumber);
    }

    public void setCardPin(String cardPin) {
        this.realmSet$cardPin(cardPin);
    }

    public void setCreatedAt(Date createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setDesignId(int designId) {
        this.realmSet$designId(designId);
    }

    public void setImage(String image) {
        this.realmSet$imageURL(image);
    }

    public void setPreferred(boolean preferred) {
        this.realmSet$preferred(preferred);
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public void setUpdatedAt(Date updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    /**
     * Copies every field into a new model through the getters. The status string is mapped by
     * StoreValueCardStatus.fromString, which also receives the empty status that a card set up
     * without one carries.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        // A timestamp that was never set stays 0 and comes out as new Date(0), not as null.
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        storeValueCard.setAccountId(getAccountId());
        return storeValueCard;
    }

    /**
     * Starts with the same defaults as the no-argument constructor, then overwrites them from the
     * model. Setters without a guard copy values straight across, so a null cardId or cardName in
     * the model replaces the default. Status and balance timestamp keep their defaults when the
     * model has no value for them.
     */
    public RealmStoreValueCard(StoreValueCard storeValueCard) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$cardId("");
        this.realmSet$cardNumber("");
        this.realmSet$cardName("");
        this.realmSet$status("");
        this.realmSet$balance(0.0);
        this.realmSet$imageURL("");
        this.setCardId(storeValueCard.getCardId());
        this.setCardNumber(storeValueCard.getCardNumber());
        this.setCardName(storeValueCard.getCardName());
        // The status enum is stored by its value string. For a null status the field stays at its
        // starting value.
        if (storeValueCard.getStatus() != null) {
            this.setStatus(storeValueCard.getStatus().value);
        }
        this.setBalance(storeValueCard.getBalance());
        // For a null balance date balanceTimestamp stays 0, which storeValueCard() later turns
        // into new Date(0).
        if (storeValueCard.getBalanceDate() != null) {
            this.setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        }
        this.setDesignId(storeValueCard.getDesignId());
        this.setImage(storeValueCard.getImage());
        this.setPreferred(storeValueCard.isPreferred());
        this.setCreatedAt(storeValueCard.getCreatedAt());
        this.setUpdatedAt(storeValueCard.getUpdatedAt());
        this.setCardPin(storeValueCard.getCardPin());
        this.setAccountId(storeValueCard.getAccountId());
    }
}
