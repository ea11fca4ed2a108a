/*
 * Gson model of a user profile: contact details, birthday and anniversary as unparsed strings, two
 * marketing subscription flags and a list of PunchhUserRelation entries.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhMigrationUser {
    @SerializedName(value = "first_name")
    public String firstName;
    @SerializedName(value = "last_name")
    public String lastName;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "phone")
    public String phone;
    @SerializedName(value = "address")
    public String address;
    @SerializedName(value = "zip_code")
    public String zipCode;
    @SerializedName(value = "birthday")
    public String birthday;
    @SerializedName(value = "anniversary")
    public String anniversary;
    /**
     * Java names differ from the keys, as marketing_pn_subscription maps to
     * pushNotificationSubscription; both flags read false when absent.
     */
    @SerializedName(value = "marketing_pn_subscription")
    public boolean pushNotificationSubscription;
    @SerializedName(value = "marketing_email_subscription")
    public boolean emailSubscription;
    @SerializedName(value = "user_relations")
    public List<PunchhUserRelation> userRelations;
}
