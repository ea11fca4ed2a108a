/*
 * Realm storage model for an invitation tied to a gift card, kept as a nested
 * RealmStorePendingValueCard. The copy constructor reads the public fields of a
 * StoreValueCardInvite and wraps its gift card, and toStoreValueCardInvite() copies the stored
 * values back and converts the gift card with storeValueCard(). All field access goes through the
 * realmGet$/realmSet$ pairs, and @Parcel makes RealmStoreValueCardInvite$$Parcelable move the
 * fields by name.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

/**
 * The parcel wrapper looks these fields up by string name, so any rename or addition must be
 * matched there.
 */
@Parcel
public class RealmStoreValueCardInvite extends RealmObject {

    private double amount;

    private int invitationId;

    private String invitationType;

    private Date invitationDate;

    private String status;

    /**
     * The copy constructor always sets this to a newly built RealmStorePendingValueCard; the
     * no-arg constructor leaves it null.
     */
    private RealmStorePendingValueCard giftCard;

    /**
     * Leaves every field at its Java default: 0 for amount and invitationId, null for the strings,
     * the Date and giftCard.
     */
    public RealmStoreValueCardInvite() {
        // A managed proxy sets up its Realm context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies from the invite's public fields, so the invite must be non-null.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite invite) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$invitationId(invite.invitationId);
        realmSet$invitationType(invite.invitationType);
        realmSet$invitationDate(invite.invitationDate);
        realmSet$status(invite.status);
        realmSet$amount(invite.amount);
        // The gift card is not reused: a new RealmStorePendingValueCard is built from
        // invite.giftCard on every call.
        realmSet$giftCard(new RealmStorePendingValueCard(invite.giftCard));
    }

    /**
     * Calls storeValueCard() on the gift card directly, so giftCard must be set first; for an
     * invite built with the no-arg constructor and never given one, this call throws.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite storeInvite = new StoreValueCardInvite();
        storeInvite.invitationId = getInvitationId();
        storeInvite.invitationType = getInvitationType();
        storeInvite.invitationDate = getInvitationDate();
        storeInvite.status = getStatus();
        storeInvite.amount = getAmount();
        storeInvite.giftCard = getGiftCard().storeValueCard();
        return storeInvite;
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public int getInvitationId() {
        return realmGet$invitationId();
    }

    public void setInvitationId(int invitationId) {
        realmSet$invitationId(invitationId);
    }

    public String getInvitationType() {
        return realmGet$invitationType();
    }

    public void setInvitationType(String invitationType) {
        realmSet$invitationType(invitationType);
    }

    public Date getInvitationDate() {
        return realmGet$invitationDate();
    }

    public void setInvitationDate(Date invitationDate) {
        realmSet$invitationDate(invitationDate);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public RealmStorePendingValueCard getGiftCard() {
        return realmGet$giftCard();
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        realmSet$giftCard(giftCard);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that reads or writes the fields
     * directly.
     */
    public double realmGet$amount() {
        return amount;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public int realmGet$invitationId() {
        return invitationId;
    }

    public void realmSet$invitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public String realmGet$invitationType() {
        return invitationType;
    }

    public void realmSet$invitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public Date realmGet$invitationDate() {
        return invitationDate;
    }

    public void realmSet$invitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public RealmStorePendingValueCard realmGet$giftCard() {
        return giftCard;
    }

    public void realmSet$giftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }
}
