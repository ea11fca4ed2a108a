/*
 * Holds one gift card invitation and its nested StoreValueCard, filled from a Punchh invite or,
 * through the empty constructor, by parceling. Identity rests on invitationId alone.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhGiftCardInvite;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardInvite {
    public int invitationId;
    public String invitationType;
    public Date invitationDate;
    public String status;
    public double amount;
    public String claimToken;
    public StoreValueCard giftCard;


    public StoreValueCardInvite() {

    }

    @Override
    public boolean equals(Object o) {
        // Two invites with the same invitationId are equal whatever their other fields, and
        // because instanceof is used, subclasses also compare equal.
        return o != null && o instanceof StoreValueCardInvite && ((StoreValueCardInvite) o).invitationId == this.invitationId;
    }

    @Override
    public int hashCode() {
        return invitationId;
    }

    public StoreValueCardInvite(PunchhGiftCardInvite punchhGiftCardInvite) {
        this.invitationId = punchhGiftCardInvite.invitationId;
        this.invitationType = punchhGiftCardInvite.invitationType;
        this.invitationDate = punchhGiftCardInvite.invitationDate;
        this.status = punchhGiftCardInvite.status;
        this.amount = punchhGiftCardInvite.amount;
        this.claimToken = punchhGiftCardInvite.claimToken;
        // The nested card is a new StoreValueCard, so its accountId is -1.
        this.giftCard = new StoreValueCard(punchhGiftCardInvite.giftCard);
    }

}
