/*
 * Binds a checkout gift card row by passing the card, the amount and a busy flag to the
 * GiftCardView that serves as the item view.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardView;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardViewHolder;

public class CheckoutGiftCardViewHolder extends GiftCardViewHolder
{
    public CheckoutGiftCardViewHolder(Activity activity, View itemView)
    {
        super(activity, false, itemView);
    }

    /**
     * itemView must be a GiftCardView, or the cast throws ClassCastException.
     */
    public void invalidate(StoreValueCard giftCard, double amount, boolean busy)
    {
        ((GiftCardView) itemView).update(giftCard, amount, busy);
    }
}
