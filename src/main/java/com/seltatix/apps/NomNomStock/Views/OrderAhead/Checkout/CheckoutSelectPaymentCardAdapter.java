package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardViewHolder;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardsAdapter;
import com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards.CardSelectedInterface;

import java.util.List;

/**
 * Gift card list adapter for the checkout card picker. It labels the manage section with
 * caller-supplied header text and builds rows as CheckoutSelectPaymentCardViewHolder, which
 * carries the selection listener.
 */
public class CheckoutSelectPaymentCardAdapter extends GiftCardsAdapter {
    private final CardSelectedInterface cardSelectedListener;
    String headerText;

    public CheckoutSelectPaymentCardAdapter(Activity context, CardSelectedInterface cardSelectedListener, List<StoreValueCard> cards, String headerText) {
        super(context, cards);
        this.cardSelectedListener = cardSelectedListener;
        this.headerText = headerText;
    }

    @Override
    protected void addManageSection() {
        addSection(manageCards, headerText);
    }

    @Override
    protected GiftCardViewHolder createCardHolder(View convertView) {
        // Each row receives the shared listener so it can show its check mark and report taps.
        return new CheckoutSelectPaymentCardViewHolder(activity, cardSelectedListener, convertView);
    }

    /**
     * Runs the base adapter's splitCards and addSections in place of the inherited
     * notifyDataSetChanged body. The activity calls this after each selection change.
     */
    @Override
    public void notifyDataSetChanged() {
        super.splitCards();
        super.addSections();
    }
}
