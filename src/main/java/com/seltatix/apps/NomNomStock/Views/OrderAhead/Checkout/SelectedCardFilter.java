package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import rx.functions.Func1;

/**
 * Keeps only store-value cards that are selected and carry a positive amount or tip, so a selected
 * card with amount 0 and tip 2 passes, while one with both at 0 does not.
 */
class SelectedCardFilter implements Func1 {

    final CheckoutActivity activity;
    SelectedCardFilter(CheckoutActivity checkoutActivity) {
        activity = checkoutActivity;
    }

    @Override
    public Boolean call(Object obj) {
        StoreValueCard card = (StoreValueCard)obj;
        return card.isSelected() && (card.getAmount() > 0.0D || card.getTip() > 0.0D);
    }
}
