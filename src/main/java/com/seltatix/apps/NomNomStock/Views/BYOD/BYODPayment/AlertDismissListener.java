package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.view.View;

import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;

/**
 * Alert dismiss button listener
 *
 **/

class AlertDismissListener implements View.OnClickListener {
    /**
     * The Card.
     */
    final BYODCheckoutCard card;

    /**
     * Instantiates a new Alert dismiss listener.
     *
     * @param card the checkout card screen
     */
    AlertDismissListener(BYODCheckoutCard card) {
        this.card = card;
    }

    /**
     * Dismisses the alert and opens the dashboard.
     *
     * @param view the view
     */
    public void onClick(View view) {
        // Reads alertDialog when clicked, so it dismisses whichever alert the screen stored last.
        // The dashboard opens without clearing the stored session.
        this.card.alertDialog.dismiss();
        TransitionManager.startActivity(card, DashboardActivity.class);
    }
}
