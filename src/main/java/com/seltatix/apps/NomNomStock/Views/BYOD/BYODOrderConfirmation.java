/*
 * Screen shown after an order is sent, offering to view the check or to go back to the menu.
 * Leaving by back or by the menu button deletes the shared basket, broadcasts BasketDeleted and
 * closes the screen. The check button deletes the basket and opens checkout without broadcasting
 * or finishing.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodorderConfirmationBinding;

public class BYODOrderConfirmation extends BaseActivity implements View.OnClickListener {

    private ActivityByodorderConfirmationBinding binding;

    @Override
    public void onBackPressed() {
        BYODBasketService.sharedInstance().deleteBasket();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only viewCheck and viewMenu get this listener, so the else branch is the menu button,
        // which reuses the back-press path.
        if (view.equals(binding.viewCheck)) {
            BYODBasketService.sharedInstance().deleteBasket();
            TransitionManager.startActivity(this, BYODCheckoutActivity.class);
        } else {
            this.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityByodorderConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners can only be attached after the binding is inflated, because both views come
        // from it.
        binding.viewCheck.setOnClickListener(this);
        binding.viewMenu.setOnClickListener(this);
    }
}
