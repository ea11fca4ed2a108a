package com.seltatix.apps.NomNomStock.Model.ForgotPassword;

import jc.a_2;
import jc.c_2;

/**
 * Request body for a password reset. Both fields stay null until their setters run.
 */
public class ForgotPasswordRequest {

    @a_2
    @c_2("email")
    private String email;

    @a_2
    @c_2("siteId")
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
