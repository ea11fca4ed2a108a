/*
 * Stores a start and end time pair as a Realm object and converts it to and from StartEndTime. The
 * StartEndTime constructor and startEndTime() copy both dates value for value. Neither checks that
 * start comes before end or that either date is non-null.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StartEndTime;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmStartEndTime extends RealmObject {


    private Date startTime;
    private Date endTime;

    public RealmStartEndTime() {
        // Only a RealmObjectProxy gets its object context injected; an unmanaged instance uses its
        // plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public Date getEndTime() {
        return realmGet$endTime();
    }

    public Date getStartTime() {
        return realmGet$startTime();
    }

    public Date realmGet$endTime() {
        return endTime;
    }

    public Date realmGet$startTime() {
        return startTime;
    }

    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }


    public void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    public void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    /**
     * time must be non-null; both dates are read through its getters and written after context
     * injection.
     */
    public RealmStartEndTime(StartEndTime time) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setStartTime(time.getStartTime());
        this.setEndTime(time.getEndTime());
    }

    public StartEndTime startEndTime(){
        StartEndTime time = new StartEndTime();
        time.setStartTime(getStartTime());
        time.setEndTime(getEndTime());
        return time;
    }
}
