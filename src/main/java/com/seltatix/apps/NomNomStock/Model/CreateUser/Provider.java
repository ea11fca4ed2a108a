package com.seltatix.apps.NomNomStock.Model.CreateUser;

import jsonmapping.FieldMarker;
import jsonmapping.FieldName;

import org.parceler.Parcel;

/**
 * Login provider entry whose tokens are plain strings. Provider$$Parcelable reads these private
 * fields by name. Renames must be matched there and in ChangePasswordRequestModel's providers
 * mapping.
 */
@Parcel
public class Provider {

    @FieldMarker
    @FieldName("accessToken")
    private String accessToken;
    @FieldMarker
    @FieldName("authenticationToken")
    private String authenticationToken;
    @FieldMarker
    @FieldName("name")
    private String name;
    @FieldMarker
    @FieldName("user")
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
