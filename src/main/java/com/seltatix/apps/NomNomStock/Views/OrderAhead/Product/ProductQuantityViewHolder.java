/*
 * Stepper row for the whole item's quantity, which is kept in ProductActivity.quantity rather than
 * in this holder. Each press keeps that field between 1 and 99, rewrites the number, calls the
 * activity's refreshView and swaps the minus icon. onClick then updates both buttons' content
 * descriptions with the new count.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import java.util.Locale;

public class ProductQuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	ProductActivity activity;
	TextView quantityText;
	TextView quantityLabel;
	ImageView increaseButton;
	ImageView decreaseButton;

	public ProductQuantityViewHolder(ProductActivity activity, View itemView)
	{
		super(itemView);
		this.activity = activity;
		decreaseButton = (ImageView)itemView.findViewById(R.id.decreaseQuantity);
		increaseButton = (ImageView)itemView.findViewById(R.id.increaseQuantity);
		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		// The button descriptions put the current quantity into string resources; onClick rewrites
		// them after every press.
		decreaseButton.setContentDescription(itemView.getContext().getString(R.string.adaQuantitySubtract, this.activity.quantity));
		increaseButton.setContentDescription(itemView.getContext().getString(R.string.adaQuantityAdd, this.activity.quantity));
		quantityText = (TextView)itemView.findViewById(R.id.productQuantity);
		quantityLabel=  (TextView)itemView.findViewById(R.id.quantityLabel);
	}

	/**
	 * Stops at 1, so the item count can't reach zero; landing on 1 switches the minus button to
	 * ic_remove1.
	 */
	private void decrementQuantity()
	{
		if (activity.quantity > 1)
		{
			this.activity.quantity--;
			quantityText.setText(String.format(Locale.getDefault(), "%d", this.activity.quantity));
			this.activity.refreshView();
			if (this.activity.quantity==1)
			{
				decreaseButton.setImageResource(R.drawable.ic_remove1);
			}
			else
			{
				decreaseButton.setImageResource(R.drawable.ic_remove);
			}
		}
	}

	private void incrementQuantity()
	{
		// Capped at 99: from 98, one press gives 99, and further presses change nothing.
		if (activity.quantity < 99)
		{
			this.activity.quantity++;
			quantityText.setText(String.format(Locale.getDefault(), "%d", this.activity.quantity));
			this.activity.refreshView();
			if (this.activity.quantity==1)
			{
				decreaseButton.setImageResource(R.drawable.ic_remove1);
			}
			else
			{
				decreaseButton.setImageResource(R.drawable.ic_remove);
			}
		}
	}

	/**
	 * Rebuilds the row from the activity's quantity, including the spoken text for the number,
	 * which the stepper methods leave unchanged.
	 */
	public void invalidate()
	{
		quantityText.setText(String.format(Locale.getDefault(), "%d", this.activity.quantity));
		quantityText.setContentDescription(String.format(activity.getString(R.string.adaQuantityText),activity.quantity));
		if (this.activity.quantity==1)
		{
			decreaseButton.setImageResource(R.drawable.ic_remove1);
		}
		else
		{
			decreaseButton.setImageResource(R.drawable.ic_remove);
		}
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		if (viewId == R.id.increaseQuantity)
		{
			incrementQuantity();
		}
		else if (viewId == R.id.decreaseQuantity)
		{
			decrementQuantity();
		}
		decreaseButton.setContentDescription(itemView.getContext().getString(R.string.adaQuantitySubtract,  this.activity.quantity));
		increaseButton.setContentDescription(itemView.getContext().getString(R.string.adaQuantityAdd,  this.activity.quantity));
	}
}
