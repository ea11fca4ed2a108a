/*
 * Holds one downtime window as a start date, an end date and a message. The SerializedName
 * annotations make Gson read and write these fields under the JSON keys start, end and message,
 * regardless of the Java field names. The constructor and setters store the references they are
 * given.
 */
package com.seltatix.apps.NomNomStock.Views.Splash;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class AppDownTime {
    @SerializedName("start")
    Date downTimeStart;
    @SerializedName("end")
    Date downTimeEnd;

    @SerializedName("message")
    String message;

    public AppDownTime(Date downTimeStart, Date downTimeEnd, String message) {
        this.downTimeStart = downTimeStart;
        this.downTimeEnd = downTimeEnd;
        this.message = message;
    }

    public Date getDownTimeEnd() {
        return downTimeEnd;
    }

    public Date getDownTimeStart() {
        return downTimeStart;
    }

    public String getMessage() {
        return message;
    }

    public void setDownTimeEnd(Date downTimeEnd) {
        this.downTimeEnd = downTimeEnd;
    }

    public void setDownTimeStart(Date downTimeStart) {
        this.downTimeStart = downTimeStart;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
