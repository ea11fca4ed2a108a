/*
 * Holds four independent contact preference flags, all false after the empty constructor or set
 * together through the four-argument one.
 */
package com.seltatix.apps.NomNomStock.Model;

public class ContactOptions {
    public boolean optin;
    public boolean upsell;
    public boolean emailReceipts;
    public boolean followUps;

    public ContactOptions() {}

    public ContactOptions(boolean optin, boolean upsell, boolean emailReceipts, boolean followUps)
    {
        this.optin = optin;
        this.upsell = upsell;
        this.emailReceipts = emailReceipts;
        this.followUps = followUps;
    }
}
