/*
 * Holds a user's profile for migration: name, contact details, dates, marketing opt-ins and
 * related users, each read from its JSON key.
 */
package com.seltatix.PunchhSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhMigrationUser {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("address")
    public String address;

    @SerializedName("zip_code")
    public String zipCode;

    @SerializedName("phone")
    public String phone;

    /**
     * Birthday and anniversary stay as the raw text received, not parsed into Date.
     */
    @SerializedName("birthday")
    public String birthday;

    @SerializedName("anniversary")
    public String anniversary;

    @SerializedName("marketing_email_subscription")
    public boolean emailSubscription;

    @SerializedName("marketing_pn_subscription")
    public boolean pushNotificationSubscription;

    /**
     * Parsed into a list of PunchhUserRelation objects; null if absent.
     */
    @SerializedName("user_relations")
    public List<PunchhUserRelation> userRelations;
}
