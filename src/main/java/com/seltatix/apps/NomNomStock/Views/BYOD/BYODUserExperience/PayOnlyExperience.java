/*
 * Pay-only flow: proceed opens BYOD checkout from the activity set last, so setActivity must come
 * first.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutActivity;

public class PayOnlyExperience implements Experience {

    private Activity activity;
    /**
     * Read once when the object is built, so a reused instance does not see later changes to this
     * preference.
     */
    boolean firstTimeUser = NomNomSharedPreferenceHandler.getBoolean("firstTimePayOnly", true);

    @Override
    public void proceed() {
        TransitionManager.startActivity(activity, BYODCheckoutActivity.class);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
