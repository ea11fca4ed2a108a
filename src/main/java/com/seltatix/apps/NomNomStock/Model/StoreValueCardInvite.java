/*
 * Holds one card invitation: its type, claim token, status, amount, date and the card it concerns.
 * It is built from an invitation record or left blank for the parcel reader. Equality and hashing
 * depend on invitationId alone.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardInvite;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardInvite {
    public int invitationId;
    public String invitationType;
    public String claimToken;
    public String status;
    public double amount;
    public Date invitationDate;

    public StoreValueCard giftCard;

    public StoreValueCardInvite(PunchhGiftCardInvite source){
        this.invitationId = source.invitationId;
        this.invitationType = source.invitationType;
        this.invitationDate = source.invitationDate;
        this.status = source.status;
        this.amount = source.amount;
        this.claimToken = source.claimToken;
        // The source's card passes through StoreValueCard's gift-card-record constructor, so its
        // status is normalised by fromString.
        this.giftCard = new StoreValueCard(source.giftCard);
    }

    public StoreValueCardInvite(){
    }

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance compare equal when the ids match; hashCode returns
        // the id itself to stay consistent with this.
        return o != null && o instanceof StoreValueCardInvite && ((StoreValueCardInvite) o).invitationId == this.invitationId;
    }

    @Override
    public int hashCode() {
        return invitationId;
    }
}
