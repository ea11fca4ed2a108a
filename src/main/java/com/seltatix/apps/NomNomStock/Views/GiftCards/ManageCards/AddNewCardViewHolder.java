/*
 * Makes a whole row view open the add-card flow by calling showUpBottomSheet on the hosting
 * activity. The activity is stored only when it is a ManageCardsActivity.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards;

import android.app.Activity;
import android.view.View;

public class AddNewCardViewHolder implements View.OnClickListener {

    ManageCardsActivity manageCardsActivity;

    public AddNewCardViewHolder(Activity activity, View root) {
        root.setOnClickListener(this);
        if (activity instanceof ManageCardsActivity) {
            manageCardsActivity = (ManageCardsActivity) activity;
        }
    }

    @Override
    public void onClick(View v) {
        manageCardsActivity.showUpBottomSheet();
    }
}
