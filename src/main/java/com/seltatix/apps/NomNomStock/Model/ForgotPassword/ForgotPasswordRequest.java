/*
 * Gson request body for a forgot-password call; Expose and SerializedName map the two fields to
 * the "email" and "siteId" JSON keys.
 */
package com.seltatix.apps.NomNomStock.Model.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("siteId")
    private String siteId;

    public String getEmail() {
        return email;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

}
