/*
 * Feeds a RecyclerView of card images. Position 0 is always the loyalty card, and each later
 * position maps to the store value card at that position minus one. Every row is inflated from the
 * gift card image layout and sized to the screen width less 30 dp.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;

import java.util.List;

public class CheckInCardsAdapter extends RecyclerView.Adapter<CheckInCardViewHolder> {

    List cards;
    Activity activity;

    public CheckInCardsAdapter(Activity activity, List<StoreValueCard> cards) {
        super();
        this.cards = cards;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The extra row is the leading loyalty card, so an empty list still gives one row.
        return cards.size() + 1;
    }

    @Override
    public void onBindViewHolder(CheckInCardViewHolder holder, int position) {
        if (position == 0) {
            holder.invalidate(null);
        } else if (!cards.isEmpty() && (position - 1 < cards.size())) {
            StoreValueCard card = (StoreValueCard) cards.get(position - 1);
            holder.invalidate(card);
        }
    }

    @Override
    public CheckInCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gift_card_image, parent, false);

        // The width comes from the screen size of the application context, not from the parent's
        // width.
        int width = NomNomUIUtils.getScreenDimension(NomNomApplication.getAppContext()).x - NomNomUIUtils.dpToPx(30);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return new CheckInCardViewHolder(view);
    }
}
