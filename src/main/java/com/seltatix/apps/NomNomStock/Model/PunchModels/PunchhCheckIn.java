package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One loyalty check-in as the loyalty mobile API lists it: where and when it was made and its
 * status. Gson fills it by the JSON keys below.
 */
public class PunchhCheckIn {

    @SerializedName("checkin_id")
    private int checkInId;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("store_number")
    private String storeNumber;

    @SerializedName("status")
    private String status;

    public int getCheckInId() {
        return checkInId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStatus() {
        return status;
    }
}
