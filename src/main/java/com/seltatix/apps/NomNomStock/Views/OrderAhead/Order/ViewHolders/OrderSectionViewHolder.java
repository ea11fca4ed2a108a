/*
 * Holds a section header row whose whole item view is a TextView, and invalidate sets its text.
 * The constructor casts the item view, so the layout's root must be a TextView.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OrderSectionViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public OrderSectionViewHolder(@NonNull View itemView) {
        super(itemView);

        textView = (TextView) itemView;
    }

    public void invalidate(String text) {
        textView.setText(text);
    }
}
