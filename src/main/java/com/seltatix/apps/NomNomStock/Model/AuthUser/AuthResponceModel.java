package com.seltatix.apps.NomNomStock.Model.AuthUser;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account service's client sign-in: the bearer token that the sign-up call then
 * sends.
 */
public class AuthResponceModel {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
