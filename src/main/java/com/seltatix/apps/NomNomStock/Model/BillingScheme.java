/*
 * Payment scheme record that Parceler can carry. It is made empty, or copied from an
 * OloBillingScheme with each Olo account converted into a BillingAccount.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingScheme;

import org.parceler.Parcel;

@Parcel
public class BillingScheme{
    public int billingSchemeId;
    public String name;
    public String type;
    public boolean supportsfulladdressverification;
    public BillingAccount[] accounts;

    public BillingScheme(){}

    public BillingScheme(OloBillingScheme oBillingScheme){
        this.billingSchemeId = oBillingScheme.billingSchemeId;
        this.name = oBillingScheme.name;
        this.type = oBillingScheme.type;
        this.supportsfulladdressverification = oBillingScheme.supportsfulladdressverification;

        OloBillingAccount[] oloAccounts = oBillingScheme.accounts;
        // accounts stays null when the source array is null or empty, so a scheme with no accounts
        // holds null rather than a zero-length array. Callers must check for null before
        // iterating.
        if(oloAccounts != null && oloAccounts.length > 0){
            accounts = new BillingAccount[oloAccounts.length];
            for(int i = 0; i < oBillingScheme.accounts.length; i++){
                accounts[i] = new BillingAccount(oBillingScheme.accounts[i]);
            }
        }
    }
}
