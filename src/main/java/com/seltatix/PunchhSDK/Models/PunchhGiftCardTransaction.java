/*
 * Holds one gift card transaction whose amount and balance arrive as text and are turned into
 * numbers only when read. The nested enum maps event text to a fixed set of kinds.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardTransaction {

    @SerializedName("date")
    public Date date;

    @SerializedName("event")
    public String eventName;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("description")
    public String description;

    @SerializedName("amount")
    private String amount;

    @SerializedName("balance")
    private String balance;

    /**
     * Removes every "$" and parses the rest, so "$12.50" gives 12.5 and "-$5.00" gives -5.0; null
     * or empty gives 0.0, and text such as "1,000" makes parseDouble throw NumberFormatException.
     */
    private double parseAmount(String amount) {
        if (amount != null && !amount.isEmpty()) {
            amount = amount.replace("$", "");
            return Double.parseDouble(amount);
        } else {
            return 0.0;
        }
    }

    public double getAmount() {
        return parseAmount(amount);
    }

    public double getBalance() {
        return parseAmount(balance);
    }

    public enum PunchhGiftCardEvent {
        Reloaded("reloaded"),
        Added("card_added"),
        Transferred("transferred"),
        Redeeemed("redemption"),
        Unknown("unknown");

        public String val;

        PunchhGiftCardEvent(String val) {
            this.val = val;
        }

        /**
         * Matches the text against each val ignoring case, not against constant names, so
         * "CARD_ADDED" gives Added but "Added" gives Unknown; null or unmatched text also gives
         * Unknown.
         */
        public static PunchhGiftCardEvent fromString(String text) {
            if (text != null) {
                for (PunchhGiftCardEvent item : PunchhGiftCardEvent.values()) {
                    if (text.equalsIgnoreCase(item.val)) {
                        return item;
                    }
                }
            }
            return Unknown;
        }
    }
}
