/*
 * Stores one value-card invitation as a Realm object, with a link to its pending gift card, and
 * converts it to and from the plain StoreValueCardInvite model. Getters and setters forward to
 * realmGet$ and realmSet$ accessors. @Parcel pairs the class with
 * RealmStoreValueCardInvite$$Parcelable, which reads and writes these private fields by name. Both
 * conversions pass through the gift card: toStoreValueCardInvite asks it for a StoreValueCard, and
 * the model constructor wraps the model's card in a new RealmStorePendingValueCard.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCardInvite extends RealmObject {
    private int invitationId;
    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    /**
     * The name giftCard is referenced as a string by RealmStoreValueCardInvite$$Parcelable, so a
     * rename must be made there too.
     */
    private RealmStorePendingValueCard giftCard;

    /**
     * Sets no defaults: invitationType, invitationDate, status and giftCard start null, and
     * invitationId and amount start at 0.
     */
    public RealmStoreValueCardInvite() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getInvitationId() {
        return realmGet$invitationId();
    }

    public String getInvitationType() {
        return realmGet$invitationType();
    }

    public Date getInvitationDate() {
        return realmGet$invitationDate();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public RealmStorePendingValueCard getGiftCard() {
        return realmGet$giftCard();
    }

    //get + set

    public int realmGet$invitationId() {
        return invitationId;
    }

    public String realmGet$invitationType() {
        return invitationType;
    }

    public Date realmGet$invitationDate() {
        return invitationDate;
    }

    public String realmGet$status() {
        return status;
    }

    public double realmGet$amount() {
        return amount;
    }

    public RealmStorePendingValueCard realmGet$giftCard() {
        return giftCard;
    }


    public void realmSet$invitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public void realmSet$invitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void realmSet$invitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$giftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }

    //setter

    public void setInvitationId(int invitationId) {
        this.realmSet$invitationId(invitationId);
    }

    public void setInvitationType(String invitationType) {
        this.realmSet$invitationType(invitationType);
    }

    public void setInvitationDate(Date invitationDate) {
        this.realmSet$invitationDate(invitationDate);
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public void setAmount(double amount) {
        this.realmSet$amount(amount);
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        this.realmSet$giftCard(giftCard);
    }

    /**
     * Assigns the model's public fields directly from the getters. The gift card is converted by
     * calling storeValueCard() on it, so the invite needs a gift card set before this is called.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
        storeValueCardInvite.invitationId = getInvitationId();
        storeValueCardInvite.invitationType = getInvitationType();
        storeValueCardInvite.invitationDate = getInvitationDate();
        storeValueCardInvite.status = getStatus();
        storeValueCardInvite.amount = getAmount();
        storeValueCardInvite.giftCard = getGiftCard().storeValueCard();
        return storeValueCardInvite;
    }

    /**
     * Copies the model's fields through the setters. Each call builds a new
     * RealmStorePendingValueCard from the model's giftCard rather than looking up an existing one.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite storeValueCardInvite) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setInvitationId(storeValueCardInvite.invitationId);
        this.setInvitationType(storeValueCardInvite.invitationType);
        this.setInvitationDate(storeValueCardInvite.invitationDate);
        this.setStatus(storeValueCardInvite.status);
        this.setAmount(storeValueCardInvite.amount);
        this.setGiftCard(new RealmStorePendingValueCard(storeValueCardInvite.giftCard));
    }
}
