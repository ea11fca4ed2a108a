/*
 * Holds the empty-state row of the rewards list. Its learn-more button opens the rewards program
 * description for the activity given at construction.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class RewardsHomeNoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

	private final Activity activity;
	Button learnMoreButton;

	public RewardsHomeNoItemViewHolder(Activity activity, View itemView) {
		super(itemView);
		this.activity = activity;
		// The item layout must contain R.id.learnMore.
		learnMoreButton = itemView.findViewById(R.id.learnMore);
		learnMoreButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		RewardsProgDescriptionActivity.show(activity);
	}
}
