/*
 * Stores one loyalty history entry as a Realm object and converts it to and from the plain
 * LoyaltyTransaction model. Scalar fields are copied one to one. The card and redemption
 * references are each converted through their own Realm classes, RealmStoreValueCard and
 * RealmLoyaltyRedemption, and only when present. As in the other Realm models, public getters and
 * setters delegate to realmGet$/realmSet$ accessors, so an overriding proxy controls storage.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmLoyaltyTransaction extends RealmObject {
    private Date date;
    private String eventTitle;
    private String eventValue;
    /**
     * A double, so a new entry starts at 0.0; the converting constructor copies the source amount
     * as given.
     */
    private double eventAmount;
    private String eventType;
    private String description;
    /**
     * A primitive flag, so an entry built with the no-argument constructor starts as false until
     * it is set.
     */
    private boolean pendingRefresh;
    /**
     * Link to another Realm object. It is null when the source transaction had no card, because
     * the converting constructor skips it then.
     */
    private RealmStoreValueCard card;
    /**
     * Like card, this stays null unless the source LoyaltyTransaction carried a redemption.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;
    private String storeNumber;

    //region getters
    public Date getDate() {
        // Each getter reads through its realmGet$ accessor, and each setter below writes through
        // realmSet$, instead of touching the field.
        return realmGet$date();
    }

    public String getEventTitle() {
        return realmGet$eventTitle();
    }

    public String getEventValue() {
        return realmGet$eventValue();
    }

    public double getEventAmount() {
        return realmGet$eventAmount();
    }

    public String getEventType() {
        return realmGet$eventType();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public boolean isPendingRefresh() {
        return realmGet$pendingRefresh();
    }

    public RealmStoreValueCard getCard() {
        return realmGet$card();
    }

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return realmGet$loyaltyRedemption();
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    //endregion
    //region setters
    public void setCard(RealmStoreValueCard card) {
        // Stores the given RealmStoreValueCard as is. Unlike the converting constructor it does
        // not wrap a plain card, so callers pass an already converted object or null.
        realmSet$card(card);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setEventAmount(double eventAmount) {
        realmSet$eventAmount(eventAmount);
    }

    public void setEventTitle(String eventTitle) {
        realmSet$eventTitle(eventTitle);
    }

    public void setEventType(String eventType) {
        realmSet$eventType(eventType);
    }

    public void setEventValue(String eventValue) {
        realmSet$eventValue(eventValue);
    }

    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        realmSet$loyaltyRedemption(loyaltyRedemption);
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        realmSet$pendingRefresh(pendingRefresh);
    }

    public void setStoreNumber(String storeNumber) {
        realmSet$storeNumber(storeNumber);
    }
    //endregion

    public RealmLoyaltyTransaction() {
        // Managed proxies need their Realm object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the scalar fields first, then converts the nested card and redemption;
     * loyaltyTransaction must be non-null. For example, a source with a card and no redemption
     * gives a new RealmStoreValueCard in card and leaves loyaltyRedemption null.
     */
    public RealmLoyaltyTransaction(LoyaltyTransaction loyaltyTransaction) {
        // Injected before any realmSet$ call, so a proxy has its context when the fields are
        // written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$date(loyaltyTransaction.getDate());
        realmSet$eventTitle(loyaltyTransaction.getEventTitle());
        realmSet$eventValue(loyaltyTransaction.getEventValue());
        realmSet$eventAmount(loyaltyTransaction.getEventAmount());
        realmSet$eventType(loyaltyTransaction.getEventType());
        realmSet$description(loyaltyTransaction.getDescription());
        realmSet$pendingRefresh(loyaltyTransaction.isPendingRefresh());
        realmSet$storeNumber(loyaltyTransaction.getStoreNumber());
        // getCard is called twice, once for the null test and once to convert, so both calls must
        // return the same card.
        if (loyaltyTransaction.getCard() != null)
            realmSet$card(new RealmStoreValueCard(loyaltyTransaction.getCard()));
        if (loyaltyTransaction.getLoyaltyRedemption() != null)
            realmSet$loyaltyRedemption(new RealmLoyaltyRedemption(loyaltyTransaction.getLoyaltyRedemption()));
    }

    /**
     * Rebuilds a new LoyaltyTransaction from the current values. Nested Realm objects are turned
     * back into plain ones through storeValueCard() and loyaltyRedemption(), and a missing one is
     * simply not set on the result.
     */
    public LoyaltyTransaction getLoyaltyTransaction() {
        LoyaltyTransaction loyaltyTransaction = new LoyaltyTransaction();
        loyaltyTransaction.setDate(this.getDate());
        loyaltyTransaction.setEventTitle(this.getEventTitle());
        loyaltyTransaction.setEventValue(this.getEventValue());
        loyaltyTransaction.setEventAmount(this.getEventAmount());
        loyaltyTransaction.setEventType(this.getEventType());
        loyaltyTransaction.setDescription(this.getDescription());
        loyaltyTransaction.setPendingRefresh(this.isPendingRefresh());
        loyaltyTransaction.setStoreNumber(this.getStoreNumber());
        // Read once into a local, so the null check and the conversion use the same reference.
        RealmStoreValueCard card = this.getCard();
        if (card != null)
            loyaltyTransaction.setCard(card.storeValueCard());
        RealmLoyaltyRedemption loyaltyRedemption = this.getLoyaltyRedemption();
        if (loyaltyRedemption != null)
            loyaltyTransaction.setLoyaltyRedemption(loyaltyRedemption.loyaltyRedemption());
        return loyaltyTransaction;
    }

    /**
     * Plain field accessors used by every getter, every setter and the converting constructor.
     */
    public RealmStoreValueCard realmGet$card() {
        return card;
    }

    public Date realmGet$date() {
        return date;
    }

    public String realmGet$description() {
        return description;
    }

    public double realmGet$eventAmount() {
        return eventAmount;
    }

    public String realmGet$eventTitle() {
        return eventTitle;
    }

    public String realmGet$eventType() {
        return eventType;
    }

    public String realmGet$eventValue() {
        return eventValue;
    }

    public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
        return loyaltyRedemption;
    }

    public boolean realmGet$pendingRefresh() {
        return pendingRefresh;
    }

    public String realmGet$storeNumber() {
        return storeNumber;
    }

    public void realmSet$card(RealmStoreValueCard card) {
        this.card = card;
    }

    public void realmSet$date(Date date) {
        this.date = date;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$eventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void realmSet$eventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void realmSet$eventType(String eventType) {
        this.eventType = eventType;
    }

    public void realmSet$eventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void realmSet$loyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void realmSet$pendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void realmSet$storeNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }
}
