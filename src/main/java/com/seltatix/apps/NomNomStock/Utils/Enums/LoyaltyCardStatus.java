/*
 * Loyalty card states with uppercase text values; there is no fromString parser and no Unknown
 * constant.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum LoyaltyCardStatus {
    Exists ("EXISTS"),
    Active ("ACTIVE"),
    Disabled ("DISABLED"),
    Exchanged ("EXCHANGED");
    public String val;
    LoyaltyCardStatus(String val)
    {
        this.val=val;
    }

}
