/*
 * Holds app version notice data, filled from a PunchhVersionNotes or left empty.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhVersionNotes;

public class Version {

    public String note;
    public boolean isForceUpgrade;
    public String notificationType;

    public Version() {
    }

    public Version(PunchhVersionNotes notes) {

        // With null notes, the fields keep their defaults of null and false.
        if(notes != null) {
            note = notes.getNote();
            isForceUpgrade = notes.isForceUpgrade();
            notificationType = notes.getNotificationStyle();
        }
    }
}
