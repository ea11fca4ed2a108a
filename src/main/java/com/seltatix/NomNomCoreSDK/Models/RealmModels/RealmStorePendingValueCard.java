/*
 * Stores a pending store value card in Realm and converts it to and from the StoreValueCard model.
 * Public getters and setters go through realmGet$/realmSet$ accessors, which on this class read
 * and write the plain fields. storeValueCard() builds a new StoreValueCard. The StoreValueCard
 * constructor copies one back, keeping status as its string value and the balance date as a
 * millisecond long. Both constructors inject the Realm object context first when the instance is a
 * RealmObjectProxy, then set defaults before any other field.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Marked for Parceler. The parcel wrapper reaches these fields by their exact names through
 * InjectionUtil, so renaming a field breaks parcelling.
 */
@Parcel
public class RealmStorePendingValueCard extends RealmObject {

    private double balance;
    /**
     * Milliseconds: storeValueCard wraps it in new Date(...), and the StoreValueCard constructor
     * fills it from getBalanceDate().getTime().
     */
    private long balanceTimestamp;
    private String cardId;
    private String cardName;
    private String cardNumber;
    /**
     * Unlike the string fields set to "" by the constructors, cardPin starts null. createdAt and
     * updatedAt also start null.
     */
    private String cardPin;
    private Date createdAt;
    private int designId;
    private String imageURL;
    private boolean preferred;
    /**
     * Holds the status enum's string value; it is written from getStatus().value and turned back
     * with StoreValueCardStatus.fromString.
     */
    private String status;
    private Date updatedAt;

    /**
     * The no-argument constructor is the one the parcel wrapper's read calls before it injects
     * every field.
     */
    public RealmStorePendingValueCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults: cardId, cardNumber, cardName, status and imageURL start as "" and balance as
        // 0. designId stays 0, preferred false and balanceTimestamp 0.
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0);
        realmSet$imageURL("");
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public long getBalanceTimeStamp() {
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

    /**
     * getImage and setImage map onto the imageURL field.
     */
    public String getImage() {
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

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    public void setBalanceTimeStamp(long balanceTimestamp) {
        realmSet$balanceTimestamp(balanceTimestamp);
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    public void setCardName(String cardName) {
        realmSet$cardName(cardName);
    }

    public void setCardNumber(String cardNumber) {
        realmSet$cardNumber(cardNumber);
    }

    public void setCardPin(String cardPin) {
        realmSet$cardPin(cardPin);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setDesignId(int designId) {
        realmSet$designId(designId);
    }

    public void setImage(String image) {
        realmSet$imageURL(image);
    }

    public void setPreferred(boolean preferred) {
        realmSet$preferred(preferred);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Builds a new, separate StoreValueCard on each call. Most fields are copied as they are.
     * status passes through fromString, and balanceTimestamp becomes a Date, so an unset 0 becomes
     * the epoch itself.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        return storeValueCard;
    }

    /**
     * Requires a non-null object whose getStatus() and getBalanceDate() are non-null, because
     * .value and .getTime() are read from them.
     */
    public RealmStorePendingValueCard(StoreValueCard object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0);
        realmSet$imageURL("");
        // Each value from the source replaces the default set just above, so a null name or number
        // from the source ends up stored as null, not "".
        realmSet$cardId(object.getCardId());
        realmSet$cardNumber(object.getCardNumber());
        realmSet$cardName(object.getCardName());
        realmSet$status(object.getStatus().value);
        realmSet$balance(object.getBalance());
        // Stores the balance Date as its millisecond value; storeValueCard rebuilds a Date from
        // it.
        realmSet$balanceTimestamp(object.getBalanceDate().getTime());
        realmSet$designId(object.getDesignId());
        realmSet$imageURL(object.getImage());
        realmSet$preferred(object.isPreferred());
        realmSet$createdAt(object.getCreatedAt());
        realmSet$updatedAt(object.getUpdatedAt());
        realmSet$cardPin(object.getCardPin());
    }

    /**
     * These realmGet$ methods return the field directly; all the public getters above read through
     * them.
     */
    public double realmGet$balance() {
        return this.balance;
    }

    public long realmGet$balanceTimestamp() {
        return this.balanceTimestamp;
    }

    public String realmGet$cardId() {
        return this.cardId;
    }

    public String realmGet$cardName() {
        return this.cardName;
    }

    public String realmGet$cardNumber() {
        return this.cardNumber;
    }

    public String realmGet$cardPin() {
        return this.cardPin;
    }

    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public int realmGet$designId() {
        return this.designId;
    }

    public String realmGet$imageURL() {
        return this.imageURL;
    }

    public boolean realmGet$preferred() {
        return this.preferred;
    }

    public String realmGet$status() {
        return this.status;
    }

    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    /**
     * These realmSet$ methods store the given value as is, null included; the constructors and
     * public setters write through them.
     */
    public void realmSet$balance(double value) {
        this.balance = value;
    }

    public void realmSet$balanceTimestamp(long value) {
        this.balanceTimestamp = value;
    }

    public void realmSet$cardId(String value) {
        this.cardId = value;
    }

    public void realmSet$cardName(String value) {
        this.cardName = value;
    }

    public void realmSet$cardNumber(String value) {
        this.cardNumber = value;
    }

    public void realmSet$cardPin(String value) {
        this.cardPin = value;
    }

    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    public void realmSet$designId(int value) {
        this.designId = value;
    }

    public void realmSet$imageURL(String value) {
        this.imageURL = value;
    }

    public void realmSet$preferred(boolean value) {
        this.preferred = value;
    }

    public void realmSet$status(String value) {
        this.status = value;
    }

    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }
}
