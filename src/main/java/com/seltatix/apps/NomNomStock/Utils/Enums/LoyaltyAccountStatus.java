/*
 * Pairs loyalty account states with uppercase text values; fromString turns text into a constant,
 * ignoring case.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum LoyaltyAccountStatus {

    Exists ("EXISTS"),
    Active ("ACTIVE"),
    Suspended ("SUSPENDED"),
    Terminated ("TERMINATED"),
    Expired  ("EXPIRED"),
    Abandoned ("ABANDONED"),
    Unknown ("UNKNOWN");
    public String val;
    LoyaltyAccountStatus(String val)
    {
        this.val=val;
    }

    /**
     * Null, empty or unrecognized text returns Unknown instead of throwing; for example, "closed"
     * gives Unknown.
     */
    public static LoyaltyAccountStatus fromString(String text) {
        if (text != null) {
            for (LoyaltyAccountStatus b : LoyaltyAccountStatus.values()) {
                if (text.equalsIgnoreCase(b.val)) {
                    return b;
                }
            }
        }
        return Unknown;
    }

}
