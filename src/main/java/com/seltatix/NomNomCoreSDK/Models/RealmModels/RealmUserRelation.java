/*
 * Stores one related person of a user as a Realm record and converts it to and from the app-level
 * UserRelation. RealmUser keeps a list of these records and calls the UserRelation constructor and
 * getUserRelation() when it converts a whole user. The four fields are copied one-to-one in both
 * directions. Public getters and setters delegate to realmGet$/realmSet$ pairs that a Realm proxy
 * subclass can override.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.UserRelation;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmUserRelation extends RealmObject {

    private String relation;
    private String name;
    private String birthday;
    /**
     * Taken from UserRelation.getId(); it is 0 on an instance made with the no-argument
     * constructor, and nothing here declares it a primary key.
     */
    private int id;



    public RealmUserRelation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getRelation() {
        return realmGet$relation();
    }

    public void setRelation(String relation) {
        realmSet$relation(relation);
    }

    /**
     * The argument must be non-null because each of its four getters is called. The proxy check
     * runs before the setters so that a proxy writes to its row.
     */
    public RealmUserRelation(UserRelation userRelation) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$relation(userRelation.getRelation());
        this.realmSet$name(userRelation.getName());
        this.realmSet$birthday(userRelation.getBirthday());
        this.realmSet$id(userRelation.getId());
    }

    /**
     * Despite the getter-style name, builds and returns a new UserRelation on each call, so edits
     * to the result never reach this record.
     */
    public UserRelation getUserRelation() {
        UserRelation userRelation = new UserRelation();
        userRelation.setName(this.realmGet$name());
        userRelation.setRelation(this.realmGet$relation());
        userRelation.setBirthday(this.realmGet$birthday());
        userRelation.setId(this.realmGet$id());
        return userRelation;
    }

    /**
     * Backing accessors for the public getters and setters; on an unmanaged instance they read and
     * write the fields above directly.
     */
    public String realmGet$birthday() {
        return birthday;
    }

    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$relation() {
        return relation;
    }

    public void realmSet$relation(String relation) {
        this.relation = relation;
    }
}
