package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.SelectLoadAmountActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivitySendGiftCardOverviewBinding;

import org.parceler.Parcels;

/**
 * Overview of the two ways to send a gift card: buy a new one (design, amount and payment, then
 * the purchase success screen offers the transfer) or transfer a card already in the wallet.
 */
public class SendGiftCardActivity extends BaseActivity {

    private ActivitySendGiftCardOverviewBinding binding;

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    //
    // Actions
    //

    /**
     * The purchase flow answers with the bought card under "card"; the transfer is offered from
     * there.
     */
    public void buyCardPressed() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("transferringCard", true);
        CreateCardActivity.show(this, bundle);
    }

    public void buyGiftCardLayout() {
        buyCardPressed();
    }

    /**
     * Transfers start from a card in the wallet, whose options include the transfer.
     */
    public void transferExistingCardPressed() {
        TransitionManager.startActivity(this, ManageCardsActivity.class);
    }

    public void transferLayoutPressed() {
        transferExistingCardPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectLoadAmountActivity.SelectLoadAmountRequestCode && resultCode == RESULT_OK && data != null
                && data.getParcelableExtra("card") != null) {
            StoreValueCard card = Parcels.unwrap(data.getParcelableExtra("card"));
            if (card != null) {
                GiftCardPurchaseSuccessActivity.show(this, card);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendGiftCardOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardSendTitle));

        binding.buyNewCardBtn.setOnClickListener(this::onBuyNewCardClicked);
        binding.butGiftCardLayout.setOnClickListener(this::onBuyLayoutClicked);
        binding.transferExistingCardBtn.setOnClickListener(this::onTransferExistingClicked);
        binding.transferLayout.setOnClickListener(this::onTransferLayoutClicked);
    }

    private void onBuyNewCardClicked(View view) {
        buyCardPressed();
    }

    private void onBuyLayoutClicked(View view) {
        buyGiftCardLayout();
    }

    private void onTransferExistingClicked(View view) {
        transferExistingCardPressed();
    }

    private void onTransferLayoutClicked(View view) {
        transferLayoutPressed();
    }
}
