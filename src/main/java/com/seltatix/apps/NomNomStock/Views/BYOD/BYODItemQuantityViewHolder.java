/*
 * Shows and edits the order quantity for the item being built, keeping the count on the owning
 * BYODItemActivity rather than in the holder. Both the minus and plus icons route through onClick,
 * which changes activity.quantity, updates the number and asks the activity to refresh. invalidate
 * redraws the number and both accessibility descriptions from the activity's current value.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class BYODItemQuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView quantityText, quantityLabelView;
    BYODItemActivity activity;

    public BYODItemQuantityViewHolder(BYODItemActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;

        ImageView decreaseQuantity = itemView.findViewById(R.id.decreaseQuantity);
        ImageView increaseQuantity = itemView.findViewById(R.id.increaseQuantity);
        decreaseQuantity.setOnClickListener(this);
        increaseQuantity.setOnClickListener(this);

        quantityText = itemView.findViewById(R.id.productQuantity);
        quantityLabelView = itemView.findViewById(R.id.quantityLabel);

    }

    /**
     * Example: with quantity 3 the text reads "3" and both views get the adaQuantityText format
     * filled with 3.
     */
    public void invalidate() {
        quantityText.setText("" + activity.quantity);
        quantityText.setContentDescription(String.format(activity.getString(R.string.adaQuantityText), activity.quantity));
        quantityLabelView.setContentDescription(String.format(activity.getString(R.string.adaQuantityText), activity.quantity));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.increaseQuantity) {
            incrementQuantity();
        } else if (view.getId() == R.id.decreaseQuantity) {
            decrementQuantity();
        }
    }

    /**
     * At 1 the tap is ignored, so the quantity never falls below 1. Only the visible number
     * changes here; the content descriptions change when invalidate runs.
     */
    private void decrementQuantity() {
        if (activity.quantity > 1) {
            activity.quantity--;
            quantityText.setText("" + activity.quantity);
            activity.refreshView();
        }
    }

    /**
     * At 99 the tap is ignored, so 99 is the upper bound. As with decrementing, the accessibility
     * text is left for invalidate.
     */
    private void incrementQuantity() {
        if (activity.quantity < 99) {
            activity.quantity++;
            quantityText.setText("" + activity.quantity);
            activity.refreshView();
        }
    }
}
