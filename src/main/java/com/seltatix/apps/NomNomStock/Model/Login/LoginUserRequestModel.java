package com.seltatix.apps.NomNomStock.Model.Login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account service's sign-in call: the user's email address and password.
 */
public class LoginUserRequestModel {

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("password")
    private String password;

    public LoginUserRequestModel(String emailAddress, String password) {
        this.emailAddress = emailAddress;
        this.password = password;
    }
}
