/*
 * Holds an optional daily time window as two Date values and can turn either end into a Joda
 * LocalTime, dropping the date part. hasHours checks that both ends are set, and overlapsDay reads
 * an end before the start as a window that runs past midnight. The @Parcel annotation lets the
 * wrapper above copy both fields.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.joda.time.LocalTime;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StartEndTime {
    private Date startTime;
    private Date endTime;

    /**
     * The parcel reader calls this before injecting the fields.
     */
    public StartEndTime() {

    }

    public StartEndTime(Date startTime, Date endTime) {
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public Date getEndTime() {
        return endTime;
    }

    public LocalTime getLocalEndTime() {
        // Requires a non-null endTime, so callers should check hasHours first.
        return LocalTime.fromDateFields(endTime);
    }

    public LocalTime getLocalStartTime() {
        return LocalTime.fromDateFields(startTime);
    }

    public Date getStartTime() {
        return startTime;
    }

    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    public boolean overlapsDay() {
        // Compares full instants, so with a 22:00 start and a 02:00 end this is true only when
        // both Dates fall on the same calendar day.
        return hasHours() && endTime.before(startTime);
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
