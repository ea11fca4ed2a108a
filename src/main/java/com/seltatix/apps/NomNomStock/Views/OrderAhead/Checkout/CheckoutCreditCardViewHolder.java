/*
 * Binds a recycler row whose item view must be a CreditCardView, passing each card, order total
 * and gotochange flag straight to that view's update method.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.CreditCard;

public class CheckoutCreditCardViewHolder extends RecyclerView.ViewHolder {
    CreditCardView cardView;
    public CheckoutCreditCardViewHolder(View itemView) {
        super(itemView);
        cardView = (CreditCardView)itemView;
    }

    public void invalidate(CreditCard creditCard, double totalAmount, boolean gotochange ) {
      cardView.update(creditCard,totalAmount,gotochange);
    }
}
