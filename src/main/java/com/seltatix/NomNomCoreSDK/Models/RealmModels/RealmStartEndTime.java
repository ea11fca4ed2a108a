/*
 * Persists a start and end Date pair as a Realm object and converts it to and from the
 * StartEndTime model. Getters and setters delegate to realmGet$/realmSet$, which hold the Date
 * references in private fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StartEndTime;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmStartEndTime extends RealmObject {
    private Date startTime;
    private Date endTime;

    public RealmStartEndTime() {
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

    public void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    public void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    /**
     * Returns a new StartEndTime with both dates passed through the getters, so a null start or
     * end stays null in the result.
     */
    public StartEndTime startEndTime() {
        StartEndTime time = new StartEndTime();
        time.setStartTime(getStartTime());
        time.setEndTime(getEndTime());
        return time;
    }

    /**
     * model must be non-null. Each realmSet$ stores whatever Date reference the model's getter
     * returns, and it does no ordering check between start and end.
     */
    public RealmStartEndTime(StartEndTime model) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$startTime(model.getStartTime());
        realmSet$endTime(model.getEndTime());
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
}
