/*
 * Plain account record that Parceler can carry. It is filled either field by field after the empty
 * constructor, or by copying an OloBillingAccount.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;

import org.parceler.Parcel;

@Parcel
public class BillingAccount{
    public long accountId;
    public double balance;
    public String accountType;
    public String cardType;
    public String description;
    public String expiration;
    public String cardSuffix;

    public BillingAccount(){}

    public BillingAccount(OloBillingAccount oBillingAccount) {
        // Long.parseLong throws NumberFormatException if the id string is not a decimal long, for
        // example "12a".
        this.accountId = Long.parseLong(oBillingAccount.accountIdString);
        this.accountType = oBillingAccount.accountType;
        this.cardType = oBillingAccount.cardType;
        this.cardSuffix = oBillingAccount.cardSuffix;
        this.description = oBillingAccount.description;
        this.expiration = oBillingAccount.expiration;

        this.balance = oBillingAccount.balance.balance;
    }
}
