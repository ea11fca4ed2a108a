/*
 * Stores a store's weekly hours in Realm: a storeId plus one RealmStartEndTime per weekday, and
 * any day may be null. storeSchedule() builds a StoreSchedule by turning each non-null day into
 * its startEndTime(). The StoreSchedule constructor goes the other way, wrapping each non-null day
 * in a new RealmStartEndTime. A null day stays null in both directions. Public getters and setters
 * go through realmGet$/realmSet$ accessors that here read and write the plain fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmStoreSchedule extends RealmObject {

    private RealmStartEndTime friday;
    private RealmStartEndTime monday;
    private RealmStartEndTime saturday;
    /**
     * storeId is the only field that is not a day; it is 0 until set.
     */
    private int storeId;
    private RealmStartEndTime sunday;
    private RealmStartEndTime thursday;
    private RealmStartEndTime tuesday;
    private RealmStartEndTime wednesday;

    /**
     * Leaves every day null and storeId 0, after injecting the Realm context when the instance is
     * a proxy.
     */
    public RealmStoreSchedule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmStartEndTime getFriday() {
        return realmGet$friday();
    }

    public RealmStartEndTime getMonday() {
        return realmGet$monday();
    }

    public RealmStartEndTime getSaturday() {
        return realmGet$saturday();
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public RealmStartEndTime getSunday() {
        return realmGet$sunday();
    }

    public RealmStartEndTime getThursday() {
        return realmGet$thursday();
    }

    public RealmStartEndTime getTuesday() {
        return realmGet$tuesday();
    }

    public RealmStartEndTime getWednesday() {
        return realmGet$wednesday();
    }

    public void setFriday(RealmStartEndTime friday) {
        realmSet$friday(friday);
    }

    public void setMonday(RealmStartEndTime monday) {
        realmSet$monday(monday);
    }

    public void setSaturday(RealmStartEndTime saturday) {
        realmSet$saturday(saturday);
    }

    public void setStoreId(int storeId) {
        realmSet$storeId(storeId);
    }

    public void setSunday(RealmStartEndTime sunday) {
        realmSet$sunday(sunday);
    }

    public void setThursday(RealmStartEndTime thursday) {
        realmSet$thursday(thursday);
    }

    public void setTuesday(RealmStartEndTime tuesday) {
        realmSet$tuesday(tuesday);
    }

    public void setWednesday(RealmStartEndTime wednesday) {
        realmSet$wednesday(wednesday);
    }

    /**
     * Each day is checked for null before conversion, so a missing day maps to null instead of
     * throwing. For example, with only monday set, the result has a converted monday and null for
     * the other six days.
     */
    public StoreSchedule storeSchedule() {
        StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(getStoreId());
        storeSchedule.setMonday(getMonday() != null ? getMonday().startEndTime() : null);
        storeSchedule.setTuesday(getTuesday() != null ? getTuesday().startEndTime() : null);
        storeSchedule.setWednesday(getWednesday() != null ? getWednesday().startEndTime() : null);
        storeSchedule.setThursday(getThursday() != null ? getThursday().startEndTime() : null);
        storeSchedule.setFriday(getFriday() != null ? getFriday().startEndTime() : null);
        storeSchedule.setSaturday(getSaturday() != null ? getSaturday().startEndTime() : null);
        storeSchedule.setSunday(getSunday() != null ? getSunday().startEndTime() : null);
        return storeSchedule;
    }

    /**
     * The source schedule must be non-null. Each day it has gets a new RealmStartEndTime built on
     * this call, not an object shared with any other schedule.
     */
    public RealmStoreSchedule(StoreSchedule object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // storeId is copied as is; a source with no id still gives 0 here.
        realmSet$storeId(object.getStoreId());
        realmSet$monday(object.getMonday() != null ? new RealmStartEndTime(object.getMonday()) : null);
        realmSet$tuesday(object.getTuesday() != null ? new RealmStartEndTime(object.getTuesday()) : null);
        realmSet$wednesday(object.getWednesday() != null ? new RealmStartEndTime(object.getWednesday()) : null);
        realmSet$thursday(object.getThursday() != null ? new RealmStartEndTime(object.getThursday()) : null);
        realmSet$friday(object.getFriday() != null ? new RealmStartEndTime(object.getFriday()) : null);
        realmSet$saturday(object.getSaturday() != null ? new RealmStartEndTime(object.getSaturday()) : null);
        realmSet$sunday(object.getSunday() != null ? new RealmStartEndTime(object.getSunday()) : null);
    }

    /**
     * These realmGet$ methods return the stored reference, which may be null for a day that has no
     * hours.
     */
    public RealmStartEndTime realmGet$friday() {
        return this.friday;
    }

    public RealmStartEndTime realmGet$monday() {
        return this.monday;
    }

    public RealmStartEndTime realmGet$saturday() {
        return this.saturday;
    }

    public int realmGet$storeId() {
        return this.storeId;
    }

    public RealmStartEndTime realmGet$sunday() {
        return this.sunday;
    }

    public RealmStartEndTime realmGet$thursday() {
        return this.thursday;
    }

    public RealmStartEndTime realmGet$tuesday() {
        return this.tuesday;
    }

    public RealmStartEndTime realmGet$wednesday() {
        return this.wednesday;
    }

    /**
     * These realmSet$ methods keep the given reference, null included, and both the setters and
     * the converting constructor write through them.
     */
    public void realmSet$friday(RealmStartEndTime value) {
        this.friday = value;
    }

    public void realmSet$monday(RealmStartEndTime value) {
        this.monday = value;
    }

    public void realmSet$saturday(RealmStartEndTime value) {
        this.saturday = value;
    }

    public void realmSet$storeId(int value) {
        this.storeId = value;
    }

    public void realmSet$sunday(RealmStartEndTime value) {
        this.sunday = value;
    }

    public void realmSet$thursday(RealmStartEndTime value) {
        this.thursday = value;
    }

    public void realmSet$tuesday(RealmStartEndTime value) {
        this.tuesday = value;
    }

    public void realmSet$wednesday(RealmStartEndTime value) {
        this.wednesday = value;
    }
}
