/*
 * Holds one provider entry of four strings (name, user, access token and authentication token),
 * each mapped by Gson to the JSON key of the same name. It appears in the provider lists of
 * Details and of the password-change request. Provider$$Parcelable copies the four fields by their
 * Java names, in the order name, accessToken, user, authenticationToken.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Provider$$Parcelable creates instances with new Provider(), so the implicit no-argument
 * constructor must stay available.
 */
@Parcel
public class Provider {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("authenticationToken")
    private String authenticationToken;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("user")
    private String user;

    /**
     *
     * @return
     * The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     *
     * @return
     * The authenticationToken
     */
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return
     * The user
     */
    public String getUser() {
        return user;
    }

    /**
     *
     * @param accessToken
     * The accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     *
     * @param authenticationToken
     * The authenticationToken
     */
    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(String user) {
        this.user = user;
    }

}
