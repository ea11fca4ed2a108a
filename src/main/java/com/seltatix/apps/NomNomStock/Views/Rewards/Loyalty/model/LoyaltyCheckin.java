/*
 * Gson request body pairing an access token with a nested Checkin; both fields are final, set only
 * in the constructor, and serialise under the keys accessToken and checkin.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyCheckin {
    public LoyaltyCheckin(String accessToken, Checkin checkin) {
        this.accessToken = accessToken;
        this.checkin = checkin;

    }

    @Expose
    @SerializedName("accessToken")
    private final String accessToken;

    @Expose
    @SerializedName("checkin")
    private final Checkin checkin;
}
