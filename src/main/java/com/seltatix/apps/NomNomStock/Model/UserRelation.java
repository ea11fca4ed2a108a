/*
 * A mutable holder for one person linked to the loyalty account. The API-model constructor copies
 * its four values across, and each getter and setter reads or writes one field with no checks.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;

import org.parceler.Parcel;

/**
 * A person linked to the user's loyalty account. Parceled field by field through
 * UserRelation$$Parcelable and stored through RealmUserRelation.
 */
@Parcel
public class UserRelation {
    /**
     * These names and types must stay as they are, because the parcel wrapper reaches these fields
     * by name.
     */
    private int id;
    private String name;
    private String relation;
    private String birthday;

    /**
     * No-argument constructor used by UserRelation$$Parcelable.read and RealmUserRelation.
     */
    public UserRelation() {

    }

    /**
     * Copies the values as they are, nulls included. A null argument throws NullPointerException.
     */
    public UserRelation(PunchhUserRelation punchhUserRelation) {
        this.id = punchhUserRelation.getId();
        this.name = punchhUserRelation.getName();
        this.relation = punchhUserRelation.getRelation();
        this.birthday = punchhUserRelation.getBirthday();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
