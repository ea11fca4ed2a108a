/*
 * Holds a user's profile and auth token, filled either from a JSON object or from explicit values,
 * and written back to JSON through toJSON.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloUser {
    public String authToken;
    public String firstName;
    public String lastName;
    public String cardSuffix;
    public String emailAddress;
    public String birthday;
    public String zipCode;
    public boolean isMarketingEmailSubscription;

    /**
     * Reads only five keys, all required; birthday, zipCode and isMarketingEmailSubscription keep
     * their defaults of null, null and false.
     */
    public OloUser(JSONObject jsonUser) throws JSONException {
        authToken = jsonUser.getString("authtoken");
        firstName = jsonUser.getString("firstname");
        lastName = jsonUser.getString("lastname");
        cardSuffix = jsonUser.getString("cardsuffix");
        emailAddress = jsonUser.getString("emailaddress");
    }

    /**
     * Writes six keys and never authToken or the subscription flag; org.json's put drops a key
     * whose value is null, so a user built from JSON yields no customerBirthday or postalCode.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject user = new JSONObject();
        user.put("firstname", firstName);
        user.put("lastname", lastName);
        user.put("cardsuffix", cardSuffix);
        user.put("emailaddress", emailAddress);
        user.put("customerBirthday", birthday);
        user.put("postalCode", zipCode);
        return user;
    }

    public OloUser(String authToken, String firstName, String lastName, String cardSuffix, String emailAddress) {
        this.authToken = authToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardSuffix = cardSuffix;
        this.emailAddress = emailAddress;
    }

    /**
     * The Boolean argument is unboxed into a boolean field, so passing null throws
     * NullPointerException.
     */
    public OloUser(String authToken, String firstName, String lastName, String cardSuffix, String emailAddress, String birthday,
                   String zipCode, Boolean isMarketingEmailSubscription) {
        this.authToken = authToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardSuffix = cardSuffix;
        this.emailAddress = emailAddress;
        this.birthday = birthday;
        this.zipCode = zipCode;
        this.isMarketingEmailSubscription = isMarketingEmailSubscription;
    }
}
