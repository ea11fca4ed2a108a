/*
 * Reuses the manage-cards screen as a multi-select picker of stored-value cards for paying at
 * checkout. show passes the caller's current selection under "cards" and an amount under "amount",
 * and starts the screen for a result with CheckoutActivity.RequestCodeSelectPaymentCard. Rows
 * report taps through CardSelectedInterface, which toggles a card in selectedCards and redraws the
 * adapter. Done returns the selection under "selectedCards" with RESULT_OK.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards.CardSelectedInterface;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSelectPaymentCardActivity extends ManageCardsActivity implements CardSelectedInterface {

    /**
     * Membership uses StoreValueCard.equals through contains and remove.
     */
    List<StoreValueCard> selectedCards = new ArrayList<>();

    public static void show(Activity activity, List<StoreValueCard> selectedCards, double amount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cards", Parcels.wrap(selectedCards));
        bundle.putDouble("amount", amount);
        TransitionManager.startActivityForResult(activity, CheckoutSelectPaymentCardActivity.class, bundle, CheckoutActivity.RequestCodeSelectPaymentCard);
    }

    @Override
    protected void initViews() {
        // The incoming selection is loaded before the adapter is built, so the first render
        // already shows those cards as checked.
        loadSelectedCards();
        setTitle(getString(R.string.selectPaymentTitle));
        binding.doneButton.setVisibility(View.VISIBLE);
        binding.doneButton.setActivated(true);
        binding.doneButton.setOnClickListener(this::onDoneClicked);
        // This activity is passed as the selection listener, so each row asks isCardSelected and
        // reports taps to cardSelected.
        adapter = new CheckoutSelectPaymentCardAdapter(this, this, getCards(), getString(R.string.giftCardManageHeader));
    }

    private void onDoneClicked(View view) {
        finishWithSelection();
    }

    void finishWithSelection() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("selectedCards", Parcels.wrap(selectedCards));
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        // Closes through the parent class's back handling after the result is set, so the caller
        // receives RESULT_OK and the list.
        super.onBackPressed();
    }

    @Override
    public void cardSelected(StoreValueCard card) {
        // A tap toggles the card: a selected card is removed and an unselected one is added.
        if (isCardSelected(card))
            removeCard(card);
        else
            addCard(card);
    }

    @Override
    public boolean isCardSelected(StoreValueCard card) {
        return selectedCards.contains(card);
    }

    private void removeCard(StoreValueCard card) {
        selectedCards.remove(card);
        refreshView();
    }

    private void loadSelectedCards() {
        // A missing "cards" entry leaves the selection empty.
        List<StoreValueCard> cards = Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("cards"));
        if (cards != null)
            selectedCards.addAll(cards);
    }

    private void addCard(StoreValueCard card) {
        selectedCards.add(card);
        refreshView();
    }

    private void refreshView() {
        adapter.notifyDataSetChanged();
    }
}
