/*
 * Binds a card to a GiftCardView row and turns taps on the whole row into navigation: to the
 * transfer screen when the holder was built for transfers, otherwise to the reload screen.
 * invalidate sets the card that onClick later passes on, so it runs before any tap is handled.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.ReloadGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.TransferGiftCardActivity;

public class GiftCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    protected StoreValueCard card;
    Activity activity;
    boolean isTransfer;

    public GiftCardViewHolder(Activity activity, boolean isTransfer, View itemView)
    {
        super(itemView);
        this.activity = activity;
        this.isTransfer = isTransfer;
        itemView.setOnClickListener(this);
    }

    public void invalidate(StoreValueCard card)
    {
        this.card = card;
        // The cast requires the item view to be a GiftCardView inflated from the card layout.
        GiftCardView view = (GiftCardView) itemView;
        view.update(card);
    }

    @Override
    public void onClick(View v)
    {
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        if (isTransfer)
        {
            TransferGiftCardActivity.show(activity, card);
        }
        else
        {
            ReloadGiftCardActivity.show(activity, card, false);
        }
    }
}
