/*
 * Pay-and-order flow: proceed opens the BYOD menu from the activity set last, so setActivity must
 * be called first.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODMenu;

public class PayNOrderExperience implements Experience {

    private Activity activity;
    /**
     * Read once at construction, and BYODUser keeps this instance while the mode stays the same.
     */
    boolean firstTimeUser = NomNomSharedPreferenceHandler.getBoolean("firstTimePayNOrder", true);

    @Override
    public void proceed() {

        TransitionManager.startActivity(activity, BYODMenu.class);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
