package com.seltatix.apps.NomNomStock.Model.Login;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Details;

import jc.a_2;
import jc.c_2;

import org.parceler.Parcel;

/**
 * Parceler copies fields by name through LoginUserResponseModel$$Parcelable. Renaming a field or
 * removing the no-argument constructor breaks that class's reads and writes.
 */
@Parcel
public class LoginUserResponseModel {

    @a_2
    @c_2("AppName")
    private String appName;

    /**
     * Details comes from the CreateUser package and is parcelled with Details$$Parcelable.
     */
    @a_2
    @c_2("Details")
    private Details details;

    @a_2
    @c_2("Help")
    private String help;

    @a_2
    @c_2("Message")
    private String message;

    @a_2
    @c_2("MessageCode")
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
