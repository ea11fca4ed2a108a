/*
 * Holds a check-in reply: five text fields and two point counts, each with a plain getter and
 * setter. The @Parcel annotation lets it be carried through BYODCheckInResponse$$Parcelable. That
 * class reads and writes these fields by their exact names, so any rename here must be matched
 * there.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import org.parceler.Parcel;

@Parcel
public class BYODCheckInResponse {

    private String checkin = null;
    private String String = null;

    private String createdDate = null;

    /**
     * Both counts start at 0 on a new object. The setters, and the parcel reader when the stored
     * flag is negative, can still set them to null, so callers of the getters may receive null.
     */
    private Integer pendingPoints = 0;
    private Integer pointsEarned = 0;

    private String firstCheckin = null;
    private String storeNumber = null;

    public String getCheckin() {
        return checkin;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFirstCheckin() {
        return firstCheckin;
    }

    public Integer getPendingPoints() {
        return pendingPoints;
    }

    public Integer getPointsEarned() {
        return pointsEarned;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getString() {
        return String;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFirstCheckin(String firstCheckin) {
        this.firstCheckin = firstCheckin;
    }

    public void setPendingPoints(Integer pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void setPointsEarned(Integer pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setString(String String) {
        this.String = String;
    }
}
