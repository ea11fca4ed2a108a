package com.seltatix.apps.NomNomStock.Model.PunchModels;

import jc.c_2;

public class PunchhStoreTiming {
    @c_2("day")
    private String day;

    @c_2("end_time")
    private String endTime;

    @c_2("start_time")
    private String startTime;

    public String getDay() {
        return day;
    }

    /**
     * Returns the end time with a leading separator so it can follow the start time directly. For
     * example, "11:00" followed by " - 22:00" gives "11:00 - 22:00", and a null end time gives "".
     */
    public String getEndTime() {
        return (endTime==null?"":(" - "+endTime));
    }

    /**
     * A null start time gives "", so joining the two getters never prints "null".
     */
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
