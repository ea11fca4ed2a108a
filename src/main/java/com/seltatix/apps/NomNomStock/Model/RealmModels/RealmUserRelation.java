/*
 * Stores one relation of a user as a Realm row held in RealmUser's list, copying four fields in
 * from a UserRelation and building a new UserRelation back out.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.UserRelation;

import io.realm.RealmObject;

public class RealmUserRelation extends RealmObject {
    private String relation;
    private String name;
    private String birthday;
    /**
     * A plain int with no primary key annotation, so Realm allows repeated ids and leaves it at 0
     * for rows made with the no-argument constructor.
     */
    private int id;

    public RealmUserRelation() {
    }

    public RealmUserRelation(UserRelation userRelation) {
        setRelation(userRelation.getRelation());
        setName(userRelation.getName());
        setBirthday(userRelation.getBirthday());
        setId(userRelation.getId());

    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    /**
     * Despite the getter name, each call creates a new UserRelation from the current columns, so
     * edits to the result never reach this row.
     */
    public UserRelation getUserRelation() {
        UserRelation user = new UserRelation();
        user.setName(this.getName());
        user.setRelation(this.getRelation());
        user.setBirthday(this.getBirthday());
        user.setId(this.getId());
        return user;
    }
}
