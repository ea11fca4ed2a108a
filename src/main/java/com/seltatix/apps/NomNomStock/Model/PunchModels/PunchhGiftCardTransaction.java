/*
 * Models one gift card transaction whose amount and balance arrive as dollar strings; the getters
 * convert them to doubles on each call, and a nested enum maps event text onto fixed constants.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardTransaction {

    @SerializedName(value = "date")
    public Date date;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "balance")
    private String balance;
    @SerializedName(value = "event_type")
    public String eventType;
    @SerializedName(value = "event")
    public String eventName;

    public double getAmount(){
        return parseDollars(amount);
    }

    public double getBalance(){
        return parseDollars(balance);
    }

    /**
     * Removes every $ and parses the rest: $12.50 gives 12.5 and -$5.00 gives -5.0, while null or
     * empty gives 0.0; text such as 1,000.00 throws NumberFormatException.
     */
    private double parseDollars(String strAmount){

        if(strAmount!=null && !strAmount.isEmpty())
            return Double.parseDouble(strAmount.replace("$", ""));
        return 0.0;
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
         * Matches case-insensitively against each val, so CARD_ADDED gives Added; null or any
         * unmatched text gives Unknown.
         */
        public static PunchhGiftCardEvent fromString(String text) {
            if (text != null) {
                for (PunchhGiftCardEvent b : PunchhGiftCardEvent.values()) {
                    if (text.equalsIgnoreCase(b.val)) {
                        return b;
                    }
                }
            }
            return Unknown;
        }
    }
}
