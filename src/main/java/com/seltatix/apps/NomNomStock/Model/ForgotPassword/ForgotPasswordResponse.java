/*
 * Gson model of the forgot-password reply, using the same five capitalized keys as the login
 * response: app name, a Details record, help text, message and message code. Fields are set and
 * read only through plain getters and setters.
 */
package com.seltatix.apps.NomNomStock.Model.ForgotPassword;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {


    /**
     * The capitalized SerializedName values must match the JSON keys exactly, since Gson matches
     * field names case-sensitively.
     */
    @Expose
    @SerializedName("AppName")
    private String appName;

    /**
     * The CreateUser user record, as in the login response.
     */
    @Expose
    @SerializedName("Details")
    private Details details;

    @Expose
    @SerializedName("Help")
    private String help;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Held as a String, so any code arrives as text with no numeric parsing.
     */
    @Expose
    @SerializedName("MessageCode")
    private String messageCode;


    public String getAppName() {
        return appName;
    }

    public Details getDetails() {
        return details;
    }

    public String getHelp() {
        return help;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }


    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

}
