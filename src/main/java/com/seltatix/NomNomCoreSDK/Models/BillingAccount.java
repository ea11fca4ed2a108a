/*
 * Holds one stored payment account with its balance and card details, filled by hand or copied
 * from an OloBillingAccount.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;

import org.parceler.Parcel;

@Parcel
public class BillingAccount {
    public long accountId;
    public double balance;
    public String accountType;
    public String cardType;
    public String description;
    public String expiration;
    public String cardSuffix;

    public BillingAccount() {
    }

    public BillingAccount(OloBillingAccount oloBillingAccount) {
        // The id arrives as text; Long.parseLong throws NumberFormatException when it is null or
        // not a whole number, so construction fails for such input.
        this.accountId = Long.parseLong(oloBillingAccount.accountIdString);
        this.accountType = oloBillingAccount.accountType;
        this.cardType = oloBillingAccount.cardType;
        this.cardSuffix = oloBillingAccount.cardSuffix;
        this.description = oloBillingAccount.description;
        this.expiration = oloBillingAccount.expiration;
        this.balance = oloBillingAccount.balance.balance;
    }
}
