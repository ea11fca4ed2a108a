/*
 * Describes one billing scheme with its name, type, address-verification flag and accounts, and
 * can be built from an OloBillingScheme by converting each of its accounts.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingScheme;

import org.parceler.Parcel;

@Parcel
public class BillingScheme {
    public int billingSchemeId;
    public String name;
    public String type;
    public boolean supportsfulladdressverification;
    public BillingAccount[] accounts;

    public BillingScheme() {
    }

    public BillingScheme(OloBillingScheme oloBillingScheme) {
        this.billingSchemeId = oloBillingScheme.billingSchemeId;
        this.name = oloBillingScheme.name;
        this.type = oloBillingScheme.type;
        this.supportsfulladdressverification = oloBillingScheme.supportsfulladdressverification;
        // A null or empty source array leaves accounts null rather than an empty array, so callers
        // must check for null. Each element goes through the BillingAccount constructor, which
        // parses its id.
        if (oloBillingScheme.accounts != null && oloBillingScheme.accounts.length > 0) {
            accounts = new BillingAccount[oloBillingScheme.accounts.length];
            for (int i = 0; i < oloBillingScheme.accounts.length; i++)
                accounts[i] = new BillingAccount(oloBillingScheme.accounts[i]);
        }
    }
}
