/*
 * Placeholder shown in the check-in tab for guests, with no title, no learn-more button and a
 * fixed image. Its description is chosen from the global check-in tab type: one text for the Earn
 * tab and another for every other tab.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.Dashboard.GuestDashboardFragment;

public class GuestCheckinFragment extends GuestDashboardFragment {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescriptionText() {
        if(Constants.checkInTabType == Constants.CheckInTabType.Earn) {
            return getString(R.string.checkInGuestEarnDescription);
        } else {
            return getString(R.string.checkInGuestDescription);
        }
    }

    @Override
    public int getImageResourceId() {
        return R.drawable.guest_reward;
    }

    @Override
    public boolean showLearnMoreButton() {
        return false;
    }
}
