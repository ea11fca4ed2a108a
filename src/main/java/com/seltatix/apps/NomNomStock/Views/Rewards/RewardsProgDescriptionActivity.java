/*
 * Screen that lists loyalty tiers from cached reward data, one inflated row per tier in the
 * service's order, under the rewardProgressTitle title. show skips a null or finishing activity.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityRewardsProgDescriptionBinding;

import logging.ErrorLogger;

import java.util.List;

public class RewardsProgDescriptionActivity extends BaseActivity {

	private ActivityRewardsProgDescriptionBinding binding;

	/**
	 * The first tier shows only its name. Each later tier formats its name and minimum points into
	 * rewardTierReached, so a second tier needing 100 points gets its name and 100. Any exception
	 * is logged, and rows added before the failure stay on screen.
	 */
	private void populateTiers() {
		try {
			List<LoyaltyTier> tiers = RewardService.sharedInstance().availableTiers(DataOrigin.CachedData);
			int size = tiers.size();
			for (int i = 0; i < size; i++) {
				View viewItem = LayoutInflater.from(this).
					inflate(R.layout.row_reward_program_description, binding.tierDescriptionContainer, false);
				LoyaltyTier tier = tiers.get(i);

				TextView tierLabel = viewItem.findViewById(R.id.tierLabel);
				TextView tierTitle = viewItem.findViewById(R.id.tierTitle);
				if (i == 0) {
					tierTitle.setText(tier.getName());
				} else {
					tierTitle.setText(String.format(getString(R.string.rewardTierReached), tier.getName(), tier.getMinimumPoints()));
				}
				tierLabel.setText(tier.getDescription());
				binding.tierDescriptionContainer.addView(viewItem);
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}

	public static void show(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			TransitionManager.startActivity(activity, RewardsProgDescriptionActivity.class);
		}
	}

	@Override
	protected boolean isCrossButtonRequired() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRewardsProgDescriptionBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setTitle(getString(R.string.rewardProgressTitle));
		populateTiers();
	}
}
