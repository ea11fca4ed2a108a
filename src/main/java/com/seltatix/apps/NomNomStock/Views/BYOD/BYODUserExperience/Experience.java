/*
 * Contract for a post-check flow: bind an activity, then proceed from it.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience;

import android.app.Activity;

public interface Experience {

    void setActivity(Activity activity);
    void proceed();
}
