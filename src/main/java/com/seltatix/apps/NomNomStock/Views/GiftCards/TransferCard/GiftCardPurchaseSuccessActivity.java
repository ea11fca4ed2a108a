/*
 * Confirms a gift card purchase and offers two ways on: the transfer button opens the transfer
 * screen with the same card and closes this one, while the done button goes back. The card reaches
 * this screen only through the bundle that show builds, and getCard unwraps it from there each
 * time it is called.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivitySendGiftCardPurchaseSuccessBinding;

import org.parceler.Parcels;

public class GiftCardPurchaseSuccessActivity extends BaseActivity {

    private StoreValueCard getCard() {
        // Unwraps a fresh copy from the "card" entry on every call; the key must match the one
        // show writes.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    private ActivitySendGiftCardPurchaseSuccessBinding binding;

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }


    //
    // Actions
    //

    void goBack() {
        onBackPressed();
    }

    void openTransferScreen() {
        TransferGiftCardActivity.show(this, getCard());
        // Finishing after starting the transfer screen takes this confirmation off the back stack,
        // so backing out of the transfer screen does not return here.
        finish();
    }

    /**
     * Entry point. The card travels wrapped by Parcels under the "card" key that getCard
     * reads.
     */
    public static void show(Activity activity, StoreValueCard card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card", Parcels.wrap(card));
        TransitionManager.startActivity(activity, GiftCardPurchaseSuccessActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendGiftCardPurchaseSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both buttons route through the private handlers, which delegate to the action methods
        // above.
        binding.transferCardBtn.setOnClickListener(this::onTransferClicked);
        binding.doneBtn.setOnClickListener(this::onDoneClicked);

        String title = getString(R.string.giftCardSendTitle);
        setTitle(title);
    }

    private void onTransferClicked(View view) {
        openTransferScreen();
    }

    private void onDoneClicked(View view) {
        goBack();
    }

}
