package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

/**
 * A person linked to the loyalty account (name, relation and birthday), as the loyalty mobile API
 * sends and takes it.
 */
public class PunchhUserRelation {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("relation")
    private String relation;

    @SerializedName("birthday")
    private String birthday;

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
