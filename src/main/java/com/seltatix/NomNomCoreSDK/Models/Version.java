/*
 * Carries an update notice, its force-upgrade flag and notification type, copied from a
 * PunchhVersionNotes.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhVersionNotes;

public class Version {
    public String note;

    public boolean isForceUpgrade;

    public String notificationType;

    public Version(){
    }

    public Version(PunchhVersionNotes punchhVersionNotes){
        // A null source leaves note and notificationType null and isForceUpgrade false.
        if(punchhVersionNotes!=null){
            note = punchhVersionNotes.getNote();
            isForceUpgrade = punchhVersionNotes.isForceUpgrade();
            notificationType = punchhVersionNotes.getNotificationStyle();
        }
    }
}
