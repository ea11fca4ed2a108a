/*
 * Request body for submitting a basket with several billing accounts. The constructor sets only
 * the user type, and callers assign the other public fields directly. toJSON writes them under
 * lowercase keys and appends the accounts when any are present.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketSubmitMultiplePost {
    public String authToken;
    public String userType;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String contactNumber;
    public String reference;

    public boolean saveOnFile;
    public String orderRef;

    public List<OloBillingAccountData> billingAccounts;

    public OloBasketSubmitMultiplePost(String userType) {
        this.userType = userType;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        // org.json's put removes the key for a null value, so unset string fields are omitted from
        // the output.
        json.put("authtoken", this.authToken);
        json.put("usertype", this.userType);
        json.put("firstname", this.firstName);
        json.put("lastname", this.lastName);
        json.put("emailaddress", this.emailAddress);
        json.put("contactnumber", this.contactNumber);
        json.put("reference", this.reference);

        // The boolean is always written, and is false unless set.
        json.put("saveonfile", this.saveOnFile);
        json.put("orderref", this.orderRef);

        // billingaccounts is written only for a non-empty list; each account goes through its own
        // toJSON in list order, so two accounts land at indexes 0 and 1.
        if (this.billingAccounts != null && this.billingAccounts.size() > 0) {
            JSONArray billingAccountsJSON = new JSONArray();
            for(int i=0; i<this.billingAccounts.size();i++) {
                billingAccountsJSON.put(i, this.billingAccounts.get(i).toJSON());
            }
            json.put("billingaccounts", billingAccountsJSON);
        }

        return json;
    }
}
