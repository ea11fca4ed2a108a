/*
 * Copies check-in data from a PunchhCheckIn into a plain holder with getters and setters, renaming
 * locationId to storeId, locationName to storeName and storeNumber to storeCode.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;

import java.util.Date;

public class StoreCheckIn {

    private int checkInId;
    private String status;
    private String storeCode;
    private String storeName;
    private Date createdAt;
    private int storeId;

    /**
     * Reads each value once, at construction, so later changes to the PunchhCheckIn do not show
     * here. The exception is createdAt, which keeps the same Date object that getCreatedAt
     * returned.
     */
    public StoreCheckIn(PunchhCheckIn punchhCheckIn){
        this.createdAt = punchhCheckIn.getCreatedAt();
        this.storeId = punchhCheckIn.getLocationId();
        this.storeName = punchhCheckIn.getLocationName();
        this.storeCode = punchhCheckIn.getStoreNumber();
        this.status = punchhCheckIn.getStatus();
        this.checkInId = punchhCheckIn.getCheckInId();
    }

    public int getCheckInId() {
        return checkInId;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this check-in.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
