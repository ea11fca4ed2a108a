package com.seltatix.apps.NomNomStock.Model.ChangePassword;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to a password change. The JSON keys are capitalised (AppName, Details, Help, Message,
 * MessageCode) while the fields are camelCase, and the SerializedName annotations do the mapping.
 */
public class ChangePasswordResponseModel {

    @Expose
    @SerializedName("AppName")
    private String appName;
    /**
     * Here "Details" is read as the structured user record. UserErrorResponce reads the same key
     * as a plain String.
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
    @Expose
    @SerializedName("MessageCode")
    private String messageCode;

    /**
     *
     * @return
     * The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     *
     * @return
     * The details
     */
    public Details getDetails() {
        return details;
    }

    /**
     *
     * @return
     * The help
     */
    public String getHelp() {
        return help;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @return
     * The messageCode
     */
    public String getMessageCode() {
        return messageCode;
    }

    /**
     *
     * @param appName
     * The AppName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     *
     * @param details
     * The Details
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     *
     * @param help
     * The Help
     */
    public void setHelp(String help) {
        this.help = help;
    }

    /**
     *
     * @param message
     * The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @param messageCode
     * The MessageCode
     */
    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

}
