/*
 * Feeds a list of loyalty rewards into reward card rows, and marks a row applied when the current
 * checkout basket holds that reward. The list is kept by reference, and the basket is read again
 * on every bind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;

import java.util.List;

public class BasketRewardsAdapter extends RecyclerView.Adapter{
    Activity activity;
    List<LoyaltyReward> rewards;

    public BasketRewardsAdapter(Activity activity, List<LoyaltyReward> rewards) {
        this.activity = activity;
        this.rewards = rewards;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 through either branch.
        return rewards.size() > 0 ? rewards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Basket basket = CheckoutService.sharedInstance().getBasket();

        // Holders of any other type are left untouched; a null basket counts as nothing applied.
        if(null != holder && holder instanceof BasketRewardViewHolder){
            LoyaltyReward reward = rewards.get(position);
            ((BasketRewardViewHolder)holder).invalidate(reward, null != basket && basket.hasApplied(reward));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_carousel_cardview, parent, false);
        return new BasketRewardViewHolder(activity, view);
    }
}
