package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;

import java.util.Date;

/**
 * This models a check in to a store behavior.
 * <p></p>
 * This will provide information about the check in details to a store.
 */
public class StoreCheckIn
{
    /**
     * Holds a Punchh check-in under store-oriented names. The getter returns the same Date object
     * this field holds, so changing that result changes this check-in.
     */
    private Date createdAt;
    private int storeId;
    private String storeName;
    private String storeCode;
    private String status;
    private int checkInId;

    /**
     * locationId becomes storeId, the same way the Punchh-based Store constructor sets its
     * storeId, so the two can be matched. The Punchh store number becomes storeCode.
     */
    public StoreCheckIn(PunchhCheckIn check)
    {
        createdAt = check.getCreatedAt();
        storeId = check.getLocationId();
        storeName = check.getLocationName();
        storeCode = check.getStoreNumber();
        status = check.getStatus();
        checkInId = check.getCheckInId();
    }


    /**
     * This will provide the id of the check in.
     *
     * @return The id of the specific check in.
     */
    public int getCheckInId() {
        return checkInId;
    }

    /**
     * This will set the id of the check in.
     *
     * @param checkInId The id of the check in that will be used to reference the check in.
     */
    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    /**
     * This value represents the date created.
     *
     * @return The date created.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * This will set the date that the check in has been created.
     *
     * @param createdAt The date that the check in has been created.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The status of the check in.
     *
     * @return The string value representing the status of the check in.
     */
    public String getStatus() {
        return status;
    }

    /**
     * This will set the status of the check in.
     *
     * @param status The status of the check in as a string value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The store code of the check in.
     *
     * @return The store code of the current check in.
     */
    public String getStoreCode() {
        return storeCode;
    }

    /**
     * This will set the store code of the check in.
     *
     * @param storeCode The store code of the check in.
     */
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * This will provide the store id of the current check in.
     *
     * @return The store id that the check in was made at.
     */
    public int getStoreId() {
        return storeId;
    }

    /**
     * This will set the location id of the store.
     *
     * @param storeId The store id of the location of the check in.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * This will provide the store name.
     *
     * @return The name of the store that the check in occurred.
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * This will set the store name for the check in.
     *
     * @param storeName The name of the store that the check in took place.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
