/*
 * Holds the row that invites the user to add a payment card, setting its caption once at
 * construction from the text passed in; the activity is stored but not read here.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public class AddPaymentViewHolder extends RecyclerView.ViewHolder {
    Activity activity;

    public AddPaymentViewHolder(Activity activity, View view, String addCardCaption) {
        super(view);
        this.activity = activity;
        NomNomTextView tvAddACardCaption = view.findViewById(R.id.addCardText);
        tvAddACardCaption.setText(addCardCaption);
    }
}
