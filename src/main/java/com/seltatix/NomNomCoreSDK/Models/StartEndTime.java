/*
 * Holds one day's opening span as two Dates, linked to the previous and next day's spans in both
 * directions. @Parcel hands it to Parceler, whose wrapper reads and writes the fields by their
 * names, so renaming a field breaks parceling.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.LocalTime;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StartEndTime {


    private Date startTime;

    private Date endTime;

    /**
     * endTime must be set, so call hasHours() first.
     */
    public LocalTime getLocalEndTime() {
        return LocalTime.fromDateFields(endTime);
    }

    public LocalTime getLocalStartTime() {
        return LocalTime.fromDateFields(startTime);
    }

    // True when the end time lies before the start time, i.e. the hours run past midnight.
    public boolean overlapsDay() {
        // The check compares whole instants, not times of day: an end of 02:00 dated the day after
        // a 22:00 start is not before it, so this returns false.
        return hasHours() && endTime.before(startTime);
    }

    private StartEndTime prevDay;

    private StartEndTime nextDay;

    public StartEndTime getPrevDay() {
        return prevDay;
    }

    public void setPrevDay(StartEndTime prevDay) {
        this.prevDay = prevDay;
    }

    public StartEndTime getNexDay() {
        return nextDay;
    }

    public void setNextDay(StartEndTime nextDay) {
        this.nextDay = nextDay;
    }

    public StartEndTime(Date startTime, Date endTime) {
        setStartTime(startTime);
        setEndTime(endTime);
    }

    /**
     * read() in the parcel wrapper builds instances through this constructor.
     */
    public StartEndTime() {
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public boolean hasHours(){
        return startTime != null && endTime != null;
    }
}
