/*
 * Card row for the checkout picker. Its check icon, tinted with colorPrimary, is shown only while
 * the listener reports the row's card as selected. A tap forwards the card to the listener instead
 * of handling it in the row.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardViewHolder;
import com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards.CardSelectedInterface;

public class CheckoutSelectPaymentCardViewHolder extends GiftCardViewHolder {
    CardSelectedInterface cardSelectedListener;
    ImageView checkIcon;

    public CheckoutSelectPaymentCardViewHolder(Activity context, CardSelectedInterface cardSelectedListener, View view) {
        super(context, false, view);
        this.cardSelectedListener = cardSelectedListener;
        setupCheckMark(view);
    }

    /**
     * The view must contain an R.id.check ImageView. It starts visible, and invalidate then sets
     * it per card.
     */
    protected void setupCheckMark(View view) {
        checkIcon = view.findViewById(R.id.check);
        checkIcon.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        checkIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void invalidate(StoreValueCard card) {
        super.invalidate(card);
        // The check mark is set after the base invalidate, so the selection state comes from the
        // listener each time the row is bound.
        if (cardSelectedListener.isCardSelected(card))
            checkIcon.setVisibility(View.VISIBLE);
        else {
            checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // card is the field filled in by the base holder when the row is bound.
        cardSelectedListener.cardSelected(card);
    }
}
