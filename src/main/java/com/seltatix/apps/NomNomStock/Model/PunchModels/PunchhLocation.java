/*
 * A plain holder for one store as Gson reads it: each field takes the value of the JSON key named
 * beside it, and each getter returns that value unchanged, with no parsing or checks. A key
 * missing from the JSON leaves its field at the Java default, which is 0 for the numbers and null
 * for the strings and the list.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One store of the loyalty program's meta data: its id, address, position, tags and opening
 * times. Gson fills it by the JSON keys below.
 */
public class PunchhLocation {

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("post_code")
    private String postalCode;

    @SerializedName("country")
    private String country;

    /**
     * A missing coordinate reads as 0.0, not null, so this field alone cannot tell a store without
     * coordinates from one that really lies on latitude 0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("store_number")
    private String storeNumber;

    /**
     * Comma-separated tags, e.g. "OrderAhead,Wifi"; Store turns them into flags and amenities.
     */
    @SerializedName("store_tags")
    private String storeTags;

    @SerializedName("store_times")
    private List<PunchhStoreTiming> storeTimings;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStoreTags() {
        return storeTags;
    }

    /**
     * Returns the list Gson built, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<PunchhStoreTiming> getStoreTimings() {
        return storeTimings;
    }
}
