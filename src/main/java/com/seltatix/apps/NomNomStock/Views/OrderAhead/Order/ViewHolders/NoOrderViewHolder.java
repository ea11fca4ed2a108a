/*
 * Shows an empty-state row with a title, a subtitle and a start-order button, and forwards button
 * taps to the StartNewOrderInterface given at construction. The click listener is wired once in
 * bindViews, while invalidate only changes the texts, so a recycled holder keeps its listener.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.StartNewOrderInterface;

public class NoOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public NomNomTextView title;
    public NomNomTextView subTitle;
    public NomNomButton startOrderButton;

    private final StartNewOrderInterface listener;

    public NoOrderViewHolder(@NonNull View itemView, StartNewOrderInterface listener) {
        super(itemView);

        this.listener = listener;
        bindViews(itemView);
    }

    private void bindViews(View view) {
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        startOrderButton = view.findViewById(R.id.btn_start_order);
        startOrderButton.setOnClickListener(this);
    }

    /**
     * Sets the three texts on each bind; the listener and layout stay as they are.
     */
    public void invalidate(String title, String subTitle, String buttonTitle) {
        this.title.setText(title);
        this.subTitle.setText(subTitle);
        this.startOrderButton.setText(buttonTitle);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the button does nothing.
        if (listener != null)
            listener.startNewOrder();
    }
}
