/*
 * Keeps one BYODUser for the process and chooses between the pay-and-order and pay-only
 * experiences from the ordering preference each time it is fetched.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

public class BYODUser {

    private static BYODUser instance = null;
    public Experience userExperience;

    private BYODUser() {
    }

    public static BYODUser sharedInstance(Activity activity) {
        if (instance == null) {
            instance = new BYODUser();
        }
        // Re-evaluated on every call, so a changed preference switches the experience; the
        // activity is rebound because each call may come from a new screen.
        instance.setExperience();
        instance.userExperience.setActivity(activity);
        return instance;
    }

    public void setExperience() {
        // Picks the experience based on the ordering-enabled preference.

        boolean orderingEnabled = NomNomSharedPreferenceHandler.getBoolean("orderingEnabled", false);

        if (orderingEnabled) {
            // instanceof is false for null, so the first call always creates an experience.
            if (!(userExperience instanceof PayNOrderExperience)) {
                userExperience = new PayNOrderExperience();
            }
        } else {
            if (!(userExperience instanceof PayOnlyExperience)) {
                userExperience = new PayOnlyExperience();
            }
        }
    }
}
