/*
 * Builds a loyalty membership from a JSON object, copying its id, description and membership
 * number; OloLoyaltyScheme builds one from its "membership" object.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyMembership {
    /// <summary>
    /// LoyaltyMembership Id
    /// </summary>
    public int loyaltyMembershipId;

    /// <summary>
    /// LoyaltyMembership description
    /// </summary>
    public String description;

    /// <summary>
    /// The membership number
    /// </summary>
    public String membershipNumber;

    /**
     * Every key is read with a strict getter, so a missing key throws JSONException.
     */
    public OloLoyaltyMembership(JSONObject objData) throws JSONException {
        loyaltyMembershipId = objData.getInt("id");
        description = objData.getString("description");
        membershipNumber = objData.getString("membershipnumber");
    }
}
