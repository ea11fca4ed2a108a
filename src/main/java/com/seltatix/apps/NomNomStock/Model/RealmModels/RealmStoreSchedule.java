/*
 * Stores a store's weekly opening hours in Realm as one list of start/end time records per
 * weekday, keyed by storeId, and converts them to and from the StoreSchedule model. The
 * StoreSchedule constructor wraps each day through toRealmList, and storeSchedule() unwraps each
 * day through toStartEndTimes. Both helpers treat a null day as an empty list.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class RealmStoreSchedule extends RealmObject {

    private int storeId;
    private RealmList<RealmStartEndTime> monday;
    private RealmList<RealmStartEndTime> tuesday;
    private RealmList<RealmStartEndTime> wednesday;
    private RealmList<RealmStartEndTime> thursday;
    private RealmList<RealmStartEndTime> friday;
    private RealmList<RealmStartEndTime> saturday;
    private RealmList<RealmStartEndTime> sunday;

    /**
     * Realm needs this no-arg constructor; its day lists stay null, and storeSchedule() turns each
     * of them into an empty list.
     */
    public RealmStoreSchedule() {
    }

    public RealmStoreSchedule(StoreSchedule storeSchedule) {
        this.storeId = storeSchedule.getStoreId();
        this.monday = toRealmList(storeSchedule.getMonday());
        this.tuesday = toRealmList(storeSchedule.getTuesday());
        this.wednesday = toRealmList(storeSchedule.getWednesday());
        this.thursday = toRealmList(storeSchedule.getThursday());
        this.friday = toRealmList(storeSchedule.getFriday());
        this.saturday = toRealmList(storeSchedule.getSaturday());
        this.sunday = toRealmList(storeSchedule.getSunday());
    }

    public StoreSchedule storeSchedule() {
        StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(this.getStoreId());
        storeSchedule.setMonday(toStartEndTimes(this.monday));
        storeSchedule.setTuesday(toStartEndTimes(this.tuesday));
        storeSchedule.setWednesday(toStartEndTimes(this.wednesday));
        storeSchedule.setThursday(toStartEndTimes(this.thursday));
        storeSchedule.setFriday(toStartEndTimes(this.friday));
        storeSchedule.setSaturday(toStartEndTimes(this.saturday));
        storeSchedule.setSunday(toStartEndTimes(this.sunday));
        return storeSchedule;
    }

    public void setStoreId(int storeId) {this.storeId = storeId;}

    public int getStoreId() {return this.storeId;}

    /**
     * Returns a new ArrayList, empty when the day list is null or has no entries, converting each
     * entry with startEndTime() in its stored order.
     */
    private List<StartEndTime> toStartEndTimes(RealmList<RealmStartEndTime> realmStartEndTimes) {
        List<StartEndTime> startEndTimes = new ArrayList<>();
        if (realmStartEndTimes != null) {
            for (RealmStartEndTime startEndTime : realmStartEndTimes) {
                startEndTimes.add(startEndTime.startEndTime());
            }
        }
        return startEndTimes;
    }

    /**
     * Builds a new RealmList with one RealmStartEndTime per given time, keeping their order; a
     * null input gives an empty list, so a day with no hours is stored as empty rather than null.
     */
    private RealmList<RealmStartEndTime> toRealmList(List<StartEndTime> startEndTimes) {
        RealmList<RealmStartEndTime> RealmList = new RealmList<>();
        if (startEndTimes != null) {
            for (StartEndTime startEndTime : startEndTimes) {
                RealmList.add(new RealmStartEndTime(startEndTime));
            }
        }
        return RealmList;
    }
}
