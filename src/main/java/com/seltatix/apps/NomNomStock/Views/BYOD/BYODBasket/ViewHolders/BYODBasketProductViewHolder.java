/*
 * Holds one basket row whose item view must itself be a BYODBasketProductView, cast once in the
 * constructor; invalidate records the bound line item and forwards it, with the delete-button
 * flag, to that view's update.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.BYODLineItem;

public class BYODBasketProductViewHolder extends RecyclerView.ViewHolder {

    BYODBasketProductView productView;
    BYODLineItem lineItem;
    Activity activity;

    public BYODBasketProductViewHolder(Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity=activity;
        productView = (BYODBasketProductView)itemView;
    }

    public void invalidate(BYODLineItem lineItem,boolean showDeleteButton) {
        this.lineItem = lineItem;
        productView.update(lineItem,showDeleteButton);
    }
}
