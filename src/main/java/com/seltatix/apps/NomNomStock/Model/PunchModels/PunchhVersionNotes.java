/*
 * Gson target for version notes: a message, a style string and a force-upgrade flag, with the
 * accessors declared ahead of the fields they read.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhVersionNotes {
    public String getNote() {
        return note;
    }

    public String getNotificationStyle() {
        return notificationStyle;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotificationStyle(String notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    @SerializedName("note")
    private String note;


    @SerializedName("notification_style")
    private String notificationStyle;

    /**
     * Primitive, so a response without this key reads as false, the same as an explicit false.
     */
    @SerializedName("force_upgrade")
    private boolean forceUpgrade;


}
