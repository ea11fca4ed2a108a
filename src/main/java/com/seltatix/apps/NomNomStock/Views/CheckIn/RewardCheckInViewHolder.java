/*
 * Binds one reward row in the check-in list. invalidate hands the reward to the item view, which
 * has to be a RewardCardView for the cast to work. A tap on the row or on its detail container
 * sets the home fragment's data origin to OriginalData and then opens that reward's detail screen.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCardView;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardDetailActivity;

public class RewardCheckInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Activity activity;
    protected LoyaltyReward reward;
    CheckInHomeFragment homeFragment;

    public RewardCheckInViewHolder(Activity activity, CheckInHomeFragment fragment, View itemView) {
        super(itemView);
        bindViews(activity, fragment, itemView);
    }

    /**
     * ButterKnife binding runs before the listeners are attached; the null check lets a layout
     * without a detail container rely on the item click alone.
     */
    private void bindViews(Activity activity, CheckInHomeFragment fragment, View itemView) {
        this.activity = activity;
        this.homeFragment = fragment;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        View rewardDetailContainer = itemView.findViewById(R.id.rewardDetailContainer);
        if(rewardDetailContainer != null) {
            rewardDetailContainer.setOnClickListener(this);
        }
    }

    public void invalidate(LoyaltyReward reward) {
        // Stores the reward that onClick later passes to the detail screen.
        this.reward = reward;
        ((RewardCardView)itemView).update(reward);
    }



    @Override
    public void onClick(View v) {
        // The fragment is checked for null before its data origin is set, while the detail screen
        // is opened either way.
        if(homeFragment != null) {
            homeFragment.dataOrigin = DataOrigin.OriginalData;
        }
        RewardDetailActivity.show(activity, reward);
    }
}
