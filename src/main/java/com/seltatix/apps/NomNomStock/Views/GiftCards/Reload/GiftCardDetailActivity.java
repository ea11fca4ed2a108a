/*
 * Uses the reload screen's layout and actions for one card, but hides the refresh-balance button.
 * Its show puts no merged flag in the bundle, so getBoolean returns false and the inherited
 * onCreate never refreshes on opening.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

import org.parceler.Parcels;

/**
 * The card detail screen: the same card, balance and loads as the reload screen, without the
 * balance refresh.
 */
public class GiftCardDetailActivity extends ReloadGiftCardActivity {

    public static void show(Activity activity, StoreValueCard card) {
        if (activity == null || activity.isFinishing() || card == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("card", Parcels.wrap(card));
        TransitionManager.startActivity(activity, GiftCardDetailActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the parent's onCreate has inflated binding and shown the card, so the
        // button already exists to hide.
        binding.refreshBalance.setVisibility(View.GONE);
    }
}
