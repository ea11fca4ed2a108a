/*
 * Holds one entry of account activity, mapping three different sources onto one set of fields: an
 * account-history record, a stored-value card transaction and a store check-in. Each source
 * constructor fills the fields its source cannot supply with fixed defaults such as 0, false,
 * empty strings or null. The no-argument constructor and private fields are what
 * LoyaltyTransaction$$Parcelable uses to rebuild instances. getTimeAgo turns the date into a
 * relative phrase.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountHistory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

import org.parceler.Parcel;

/**
 * LoyaltyTransaction$$Parcelable reads and writes these fields by their names as strings, so
 * renaming or retyping a field here breaks parceling.
 */
@Parcel
public class LoyaltyTransaction {

    private Date date;
    private String eventTitle;
    private String eventValue;
    /**
     * Left at 0 by the account-history and check-in constructors; only the card-transaction source
     * supplies an amount.
     */
    private double eventAmount;
    private String eventType;
    private String description;
    private boolean pendingRefresh;
    private String storeNumber;
    /**
     * Set only from a card transaction; the other two sources store null.
     */
    private StoreValueCard card;

    /**
     * Set only by the account-history constructor, and only when that record has event details;
     * otherwise null.
     */
    private LoyaltyRedemption loyaltyRedemption;

    /**
     * Needed by the parcel reader, which creates an empty instance and then injects every field.
     */
    public LoyaltyTransaction() {
    }

    public StoreValueCard getCard() {
        return card;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public double getEventAmount() {
        return eventAmount;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventValue() {
        return eventValue;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    /**
     * Formats the date relative to the current moment with PrettyTime, giving phrases such as "3
     * days ago"; a new formatter is built on every call.
     */
    public String getTimeAgo() {
        final PrettyTime formatter = new PrettyTime();
        return formatter.format(this.date);
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    /**
     * Copies an account-history record; eventAmount is fixed at 0 and card at null because this
     * source supplies neither.
     */
    public LoyaltyTransaction(PunchhAccountHistory accountHistory) {
        this.date = accountHistory.date;
        this.eventTitle = accountHistory.eventTitle;
        this.eventValue = accountHistory.eventValue;
        this.eventAmount = 0;
        this.eventType = accountHistory.eventType;
        this.description = accountHistory.description;
        this.pendingRefresh = accountHistory.pendingRefresh;
        this.storeNumber = accountHistory.storeNumber;
        this.card = null;
        PunchhRedemption eventDetails = accountHistory.eventDetails;
        // Without event details loyaltyRedemption keeps its default null, so callers of
        // getLoyaltyRedemption must handle null.
        if (eventDetails != null) {
            this.loyaltyRedemption = new LoyaltyRedemption(eventDetails);
        }
    }

    /**
     * The transaction must have a card, since its masked number is read for the description and a
     * null card throws NullPointerException; eventType and eventValue become empty strings,
     * storeNumber null, and loyaltyRedemption is never set.
     */
    public LoyaltyTransaction(StoreValueCardTransaction transaction) {
        this.date = transaction.getDate();
        this.eventTitle = transaction.getEventName();
        this.eventType = "";
        this.eventValue = "";
        this.eventAmount = transaction.getAmount();
        // If maskedCardNumber returns X, the description is "Card X".
        this.description = "Card " + transaction.getCard().maskedCardNumber();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = transaction.getCard();
    }

    /**
     * Uses the fixed title "Checked In" and the store name as the description.
     */
    public LoyaltyTransaction(StoreCheckIn checkIn) {
        this.date = checkIn.getCreatedAt();
        this.eventTitle = "Checked In";

        String status = checkIn.getStatus();
        // A null status skips the switch, which would otherwise throw NullPointerException, and
        // leaves eventType null, whereas an unrecognised status gives an empty string.
        if (status != null) {
            // Matching is exact and case-sensitive: "gift" becomes "Gift", "loyalty" becomes
            // "Checkin", and "Gift" falls to the default.
            switch (status) {
                case "gift":
                    this.eventType = "Gift";
                    break;
                case "loyalty":
                    this.eventType = "Checkin";
                    break;
                default:
                    this.eventType = "";
                    break;
            }
        }

        this.eventValue = "";
        this.eventAmount = 0;
        this.description = checkIn.getStoreName();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = null;
    }
}
