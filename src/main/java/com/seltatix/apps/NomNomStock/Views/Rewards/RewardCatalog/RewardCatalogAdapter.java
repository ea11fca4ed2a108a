/*
 * Feeds the catalog RecyclerView straight from the activity's redeemables list, reading it on
 * every call rather than keeping its own, so the list must be updated before the adapter is
 * notified. Each row holder receives the activity, which it uses to look up redemptions and to
 * open the detail screen.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.R;

public class RewardCatalogAdapter extends RecyclerView.Adapter<RewardCatalogViewHolder> {
    RewardsCatalogActivity activity;

    public RewardCatalogAdapter(RewardsCatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.redeemables.size();
    }

    @Override
    public void onBindViewHolder(RewardCatalogViewHolder holder, int position) {
        holder.invalidate((LoyaltyRedeemableReward) activity.redeemables.get(position));
    }

    @Override
    public RewardCatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_catalog, parent,false);
        return new RewardCatalogViewHolder(activity, view);
    }
}
