/*
 * Realm storage model for a stored value card, with conversion to and from the StoreValueCard
 * model. Both constructors first let a RealmObjectProxy set up its context, then set empty-string
 * and zero defaults; the copy constructor overwrites them from its source, and storeValueCard()
 * maps the stored values back out. Public getters and setters all go through the
 * realmGet$/realmSet$ pairs, which are the only methods that touch the fields, so a subclass
 * overriding those pairs changes where every value is kept. @Parcel makes
 * RealmStoreValueCard$$Parcelable read and write these fields by their string names.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

/**
 * RealmStoreValueCard$$Parcelable reaches the fields below by name, so renaming, adding or
 * removing one also means changing the matching read and write steps there.
 */
@Parcel
public class RealmStoreValueCard extends RealmObject {

    /**
     * Realm uses cardId as the primary key, so no two stored cards may share the same cardId.
     */
    @PrimaryKey
    private String cardId;

    private String cardNumber;

    private String cardName;

    private String status;

    private double balance;

    /**
     * Milliseconds since the epoch; storeValueCard() turns it into a Date, and the copy
     * constructor fills it from the source's balance Date with getTime().
     */
    private long   balanceTimestamp;

    private int    designId;

    private String imageURL;

    private boolean preferred;

    private Date createdAt;

    private Date updatedAt;

    private String cardPin;

    private long   accountId;

    /**
     * Builds a fresh StoreValueCard on each call, copying every field; status goes through
     * StoreValueCardStatus.fromString and the timestamp becomes a Date.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard =  new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        // The timestamp is always wrapped, so an unset value of 0 gives new Date(0) at the epoch
        // rather than null, unlike createdAt and updatedAt, which pass through as they are, null
        // included.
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

    public RealmStoreValueCard() {
        // A managed proxy sets up its Realm context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Strings default to "" and balance to 0; balanceTimestamp, designId, preferred, the
        // Dates, cardPin and accountId keep Java defaults (0, false or null).
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0);
        realmSet$imageURL("");
    }

    /**
     * Starts from the same defaults as the no-arg constructor and then copies every field from the
     * given StoreValueCard, which must itself be non-null because its getters are called directly.
     */
    public RealmStoreValueCard(StoreValueCard storeValueCard) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0);
        realmSet$imageURL("");

        // Apart from status and the balance date, copies happen unconditionally, so a null cardId,
        // cardNumber, cardName or image in the source replaces the "" default with null.
        realmSet$cardId(storeValueCard.getCardId());
        realmSet$cardNumber(storeValueCard.getCardNumber());
        realmSet$cardName(storeValueCard.getCardName());
        // A null status keeps the "" default; otherwise the enum's value string is stored.
        if(storeValueCard.getStatus()!=null) {
            realmSet$status(storeValueCard.getStatus().value);
        }
        realmSet$balance(storeValueCard.getBalance());
        // A null balance date leaves balanceTimestamp at 0; a Date becomes its millisecond value.
        if(storeValueCard.getBalanceDate()!=null){
            realmSet$balanceTimestamp(storeValueCard.getBalanceDate().getTime());
        }
        realmSet$designId(storeValueCard.getDesignId());
        realmSet$imageURL(storeValueCard.getImage());
        realmSet$preferred(storeValueCard.isPreferred());
        realmSet$createdAt(storeValueCard.getCreatedAt());
        realmSet$updatedAt(storeValueCard.getUpdatedAt());
        realmSet$cardPin(storeValueCard.getCardPin());
        realmSet$accountId(storeValueCard.getAccountId());
    }

    public String getCardId() {
        return realmGet$cardId();
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public void setCardNumber(String cardNumber) {
        realmSet$cardNumber(cardNumber);
    }

    public String getCardName() {
        return realmGet$cardName();
    }

    public void setCardName(String cardName) {
        realmSet$cardName(cardName);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    /**
     * Reads and writes the balanceTimestamp field even though these methods are spelled TimeStamp.
     */
    public long getBalanceTimeStamp() {
        return realmGet$balanceTimestamp();
    }

    public void setBalanceTimeStamp(long balanceTimestamp) {
        realmSet$balanceTimestamp(balanceTimestamp);
    }

    public int getDesignId() {
        return realmGet$designId();
    }

    public void setDesignId(int designId) {
        realmSet$designId(designId);
    }

    /**
     * getImage and setImage map onto the imageURL field, which is the name the parcel wrapper
     * uses.
     */
    public String getImage() {
        return realmGet$imageURL();
    }

    public void setImage(String image) {
        realmSet$imageURL(image);
    }

    public boolean isPreferred() {
        return realmGet$preferred();
    }

    public void setPreferred(boolean preferred) {
        realmSet$preferred(preferred);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getCardPin() {
        return realmGet$cardPin();
    }

    public void setCardPin(String cardPin) {
        realmSet$cardPin(cardPin);
    }

    public long getAccountId() {
        return realmGet$accountId();
    }

    public void setAccountId(long accountId) {
        realmSet$accountId(accountId);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that reads or writes the fields; the
     * public accessors and both constructors go through them.
     */
    public String realmGet$cardId() {
        return this.cardId;
    }

    public void realmSet$cardId(String cardId) {
        this.cardId = cardId;
    }

    public long realmGet$balanceTimestamp() {
        return balanceTimestamp;
    }

    public void realmSet$balanceTimestamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public String realmGet$cardNumber() {
        return cardNumber;
    }

    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String realmGet$cardName() {
        return cardName;
    }

    public void realmSet$cardName(String cardName) {
        this.cardName = cardName;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public double realmGet$balance() {
        return balance;
    }

    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    public int realmGet$designId() {
        return designId;
    }

    public void realmSet$designId(int designId) {
        this.designId = designId;
    }

    public String realmGet$imageURL() {
        return imageURL;
    }

    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean realmGet$preferred() {
        return preferred;
    }

    public void realmSet$preferred(boolean preferred) {
        this.preferred = preferred;
    }

    public Date realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String realmGet$cardPin() {
        return cardPin;
    }

    public void realmSet$cardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public long realmGet$accountId() {
        return accountId;
    }

    public void realmSet$accountId(long accountId) {
        this.accountId = accountId;
    }
}
