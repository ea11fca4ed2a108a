/*
 * Holds one reward card row. The adapter calls invalidate to store a reward and redraw the card
 * with its applied state, and a tap on the row opens the detail screen for the last stored reward.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCardView;

public class BasketRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RewardCardView card;
    Activity activity;
    LoyaltyReward reward;

    public BasketRewardViewHolder(Activity source, View view) {
        super(view);
        this.activity = source;
        // The row view must itself be a RewardCardView, or this cast throws.
        this.card = (RewardCardView)view;
        view.setOnClickListener(this);
    }

    public void invalidate(LoyaltyReward reward, boolean applied) {
        this.reward = reward;
        this.card.update(reward, applied);
    }

    @Override
    public void onClick(View view) {
        BasketRewardDetailActivity.show(activity, reward);
    }
}
