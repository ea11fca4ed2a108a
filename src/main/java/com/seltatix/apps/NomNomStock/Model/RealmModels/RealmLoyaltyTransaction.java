/*
 * Realm-stored form of a loyalty transaction: a date, event title, value, amount and type, a
 * description, a pending-refresh flag and a store number. It also holds two optional links, a
 * RealmStoreValueCard and a RealmLoyaltyRedemption. getLoyaltyTransaction and the
 * LoyaltyTransaction constructor convert in both directions. Each linked object goes through its
 * own conversion, storeValueCard() or loyaltyRedemption() one way and the matching Realm
 * constructor the other way. A null link stays unset on the other side.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmLoyaltyTransaction extends RealmObject {
    private Date date;
    private String eventTitle;
    private String eventValue;
    private double eventAmount;
    private String eventType;
    private String description;
    /**
     * A boolean field, so it reads false until it is set.
     */
    private boolean pendingRefresh;
    private String storeNumber;

    /**
     * Returns null when no card is linked, and getLoyaltyTransaction relies on that check.
     */
    public RealmStoreValueCard getCard() {
        return realmGet$card();
    }

    public void setCard(RealmStoreValueCard card) {
        realmSet$card(card);
    }

    /**
     * Link to a card stored as its own Realm model, and null when the transaction has no card.
     */
    private RealmStoreValueCard card;
    /**
     * Optional link to a redemption record, handled the same way as card.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return realmGet$loyaltyRedemption();
    }

    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        realmSet$loyaltyRedemption(loyaltyRedemption);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public double getEventAmount() {
        return realmGet$eventAmount();
    }

    public void setEventAmount(double eventAmount) {
        realmSet$eventAmount(eventAmount);
    }

    public String getEventTitle() {
        return realmGet$eventTitle();
    }

    public void setEventTitle(String eventTitle) {
        realmSet$eventTitle(eventTitle);
    }

    public String getEventType() {
        return realmGet$eventType();
    }

    public void setEventType(String eventType) {
        realmSet$eventType(eventType);
    }

    public String getEventValue() {
        return realmGet$eventValue();
    }

    public void setEventValue(String eventValue) {
        realmSet$eventValue(eventValue);
    }

    public boolean isPendingRefresh() {
        return realmGet$pendingRefresh();
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        realmSet$pendingRefresh(pendingRefresh);
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    public void setStoreNumber(String storeNumber) {
        realmSet$storeNumber(storeNumber);
    }

    /**
     * The constructor injects the Realm object context only when the instance is a
     * RealmObjectProxy.
     */
    public RealmLoyaltyTransaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new LoyaltyTransaction each call, copying the eight scalar fields and then
     * converting the two optional links.
     */
    public LoyaltyTransaction getLoyaltyTransaction(){
        LoyaltyTransaction loyaltyTransaction=new LoyaltyTransaction();
        loyaltyTransaction.setDate(this.getDate());
        loyaltyTransaction.setEventTitle(this.getEventTitle());
        loyaltyTransaction.setEventValue(this.getEventValue());
        loyaltyTransaction.setEventAmount(this.getEventAmount());
        loyaltyTransaction.setEventType(this.getEventType());
        loyaltyTransaction.setDescription(this.getDescription());
        loyaltyTransaction.setPendingRefresh(this.isPendingRefresh());
        loyaltyTransaction.setStoreNumber(this.getStoreNumber());
        // Without this check a transaction with no card would throw a NullPointerException. With
        // it, the result's card is never set.
        if(this.getCard()!=null){
            // The card is converted by RealmStoreValueCard.storeValueCard(), so the result holds a
            // non-Realm card object.
            loyaltyTransaction.setCard(this.getCard().storeValueCard());
        }
        // The redemption link follows the same rule as the card: converted when present, untouched
        // when absent.
        if(this.getLoyaltyRedemption()!=null){
            loyaltyTransaction.setLoyaltyRedemption(this.getLoyaltyRedemption().loyaltyRedemption());
        }
        return loyaltyTransaction;
    }

    /**
     * The realmGet$ and realmSet$ accessors below read and write the fields directly, and the
     * public accessors above route through them.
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

    /**
     * Copies from a LoyaltyTransaction, which must be non-null. Scalars are assigned directly and
     * each present link is wrapped in a new Realm object.
     */
    public RealmLoyaltyTransaction(LoyaltyTransaction loyaltyTransaction) {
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
        if(loyaltyTransaction.getCard()!=null){
            // Each present card becomes a new RealmStoreValueCard built from the plain card.
            realmSet$card(new RealmStoreValueCard(loyaltyTransaction.getCard()));
        }
        if(loyaltyTransaction.getLoyaltyRedemption()!=null){
            // Each present redemption becomes a new RealmLoyaltyRedemption built from the plain
            // redemption.
            realmSet$loyaltyRedemption(new RealmLoyaltyRedemption(loyaltyTransaction.getLoyaltyRedemption()));
        }
    }
}
