package com.seltatix.apps.NomNomStock.Model.CreateUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Body of a user response. UserResponseModel$$Parcelable accesses appName, details, help, message
 * and messageCode by name, so renames must be matched there. details is parcelled through
 * Details$$Parcelable.
 */
@Parcel
public class UserResponseModel {

    @Expose
    @SerializedName("AppName")
    private String appName;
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
