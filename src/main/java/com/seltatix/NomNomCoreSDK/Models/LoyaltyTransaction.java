/*
 * Holds one row of a loyalty history list, built from one of three sources: an account-history
 * record, a stored-value card transaction or a store check-in. Each sourcing constructor fills
 * most fields itself, putting empty strings, zero, false or null where its source has nothing, so
 * a list can show rows from any origin in one shape. The parcel wrapper creates instances through
 * the no-argument constructor and sets the private fields by reflection. getTimeAgo turns the
 * stored date into a relative phrase with PrettyTime.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhAccountHistory;

import java.util.Date;

import org.parceler.Parcel;

import org.ocpsoft.prettytime.PrettyTime;

@Parcel
public class LoyaltyTransaction {

    /**
     * The parcel wrapper reads and writes these fields by name through reflection, so renaming one
     * breaks parcelling at run time.
     */
    private Date date;
    private String eventTitle;
    private String eventType;
    private String eventValue;
    /**
     * Only the card-transaction constructor sets a real amount; the other two constructors set 0.
     */
    private double eventAmount;
    private String description;
    private boolean pendingRefresh;
    private String storeNumber;
    /**
     * Null unless the account-history constructor found event details, or a caller sets it later.
     */
    private LoyaltyRedemption loyaltyRedemption;
    /**
     * Filled by the card-transaction constructor; the other two constructors set null.
     */
    private StoreValueCard card;

    public Date getDate() {
        return date;
    }

    public String getEventValue() {
        return eventValue;
    }

    public double getEventAmount() {
        return eventAmount;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    /**
     * Copies the history record field by field. eventAmount is fixed at 0 and card at null, and a
     * redemption is built only when the record has event details.
     */
    public LoyaltyTransaction(PunchhAccountHistory punchhAccountHistory) {
        date = punchhAccountHistory.date;
        eventTitle = punchhAccountHistory.eventTitle;
        eventValue = punchhAccountHistory.eventValue;
        eventAmount = 0;
        eventType = punchhAccountHistory.eventType;
        description = punchhAccountHistory.description;
        pendingRefresh = punchhAccountHistory.pendingRefresh;
        storeNumber = punchhAccountHistory.storeNumber;
        card = null;
        if (punchhAccountHistory.eventDetails != null) {
            loyaltyRedemption = new LoyaltyRedemption(punchhAccountHistory.eventDetails);
        }
    }

    /**
     * getCard() must not return null here, because the description calls maskedCardNumber on it.
     * The amount comes from the transaction, and store number stays null.
     */
    public LoyaltyTransaction(StoreValueCardTransaction cardTransaction) {
        date = cardTransaction.getDate();
        eventTitle = cardTransaction.getEventName();
        eventType = "";
        eventValue = "";
        eventAmount = cardTransaction.getAmount();
        description = "Card " + cardTransaction.getCard().maskedCardNumber();
        pendingRefresh = false;
        storeNumber = null;
        card = cardTransaction.getCard();
    }

    public StoreValueCard getCard() {
        return card;
    }

    /**
     * The parcel wrapper instantiates through this before it fills fields by reflection.
     */
    public LoyaltyTransaction() {
        super();
    }

    /**
     * Builds a check-in row. The title is always "Checked In", the store name becomes the
     * description, and amount, value and card stay empty.
     */
    public LoyaltyTransaction(StoreCheckIn checkIn) {
        date = checkIn.getCreatedAt();
        eventTitle = "Checked In";
        // a missing status leaves the event type unset
        String status = checkIn.getStatus();
        if (status != null) {
            // Status "loyalty" maps to "Checkin", "gift" maps to "Gift", and any other value maps
            // to an empty string. Matching is case sensitive, so "Gift" falls to the default.
            switch (status) {
                case "loyalty":
                    eventType = "Checkin";
                    break;
                case "gift":
                    eventType = "Gift";
                    break;
                default:
                    eventType = "";
            }
        }
        eventValue = "";
        eventAmount = 0;
        description = checkIn.getStoreName();
        pendingRefresh = false;
        storeNumber = null;
        card = null;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    /**
     * A new PrettyTime is measured from the current moment on each call, so the phrase for the
     * same date changes as time passes.
     */
    public String getTimeAgo() {
        PrettyTime formatter = new PrettyTime();
        return formatter.format(date);
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventType() {
        return eventType;
    }

    // Setter Methods
    public void setDate(Date date) {
        this.date = date;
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

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }
}
