/*
 * Opening hours for one day, with getters that shape the times for joining into display text.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhStoreTiming {
    @SerializedName("day")
    private String day;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("start_time")
    private String startTime;

    public String getDay() {
        return day;
    }

    /**
     * Concatenating getStartTime() and getEndTime() gives "9:00 - 17:00", or just "9:00" when the
     * end is null; because of the prefix, this getter does not return the value as it was set.
     */
    public String getEndTime() {
        return (endTime==null?"":(" - "+endTime));
    }

    public String getStartTime() {
        return (startTime==null?"":startTime);
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
