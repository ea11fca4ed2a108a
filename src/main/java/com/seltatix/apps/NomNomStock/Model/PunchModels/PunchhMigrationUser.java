package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import json.JsonKey;

/**
 * Profile fields for migration. birthday and anniversary stay strings, not Date.
 */
public class PunchhMigrationUser {
    @JsonKey(value = "first_name")
    public String firstName;
    @JsonKey(value = "last_name")
    public String lastName;
    @JsonKey(value = "email")
    public String email;
    @JsonKey(value = "phone")
    public String phone;
    @JsonKey(value = "address")
    public String address;
    @JsonKey(value = "zip_code")
    public String zipCode;
    @JsonKey(value = "birthday")
    public String birthday;
    @JsonKey(value = "anniversary")
    public String anniversary;
    /**
     * Maps marketing_pn_subscription and defaults to false when the key is never mapped.
     */
    @JsonKey(value = "marketing_pn_subscription")
    public boolean pushNotificationSubscription;
    @JsonKey(value = "marketing_email_subscription")
    public boolean emailSubscription;
    @JsonKey(value = "user_relations")
    public List<PunchhUserRelation> userRelations;
}
