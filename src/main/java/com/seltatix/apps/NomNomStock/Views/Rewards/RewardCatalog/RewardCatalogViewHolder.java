/*
 * Binds one catalog row to a reward and opens its detail screen when the row is tapped. invalidate
 * stores the reward, then picks one of three looks, redeemed, affordable or locked, checking them
 * in that order.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

public class RewardCatalogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RewardsCatalogActivity activity;
    TextView title;
    ImageView rewardImage;
    /**
     * Set by invalidate and read later by hasEnoughPoints and onClick, so it refers to the last
     * bound reward.
     */
    LoyaltyRedeemableReward reward;
    TextView unlockAt;
    ImageView lockImage;
    View lockContainer;


    public RewardCatalogViewHolder(RewardsCatalogActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.setOnClickListener(this);
        title = itemView.findViewById(R.id.title);
        rewardImage = itemView.findViewById(R.id.rewardImage);
        unlockAt = itemView.findViewById(R.id.unlockAt);
        lockImage = itemView.findViewById(R.id.lockImage);
        lockContainer = itemView.findViewById(R.id.lockContainer);
    }

    /**
     * Compares cached redeemable points with the cost, so 150 points unlock a 150-point reward and
     * 149 do not; any exception counts as not enough.
     */
    private boolean hasEnoughPoints() {
        try {
            int userPoints = RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();

            return userPoints >= reward.getPointsRequiredToRedeem();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    public void invalidate(LoyaltyRedeemableReward reward) {
        this.reward = reward;
        title.setText(reward.getName());

        LoyaltyRedemption loyaltyRedemption = activity.getLoyaltyRedemption(reward.getRedeemableId());

        // Hidden first so a recycled row that was locked or redeemed does not keep its banner; the
        // branches below show it again where needed.
        lockContainer.setVisibility(View.GONE);

        // A redemption takes precedence over points: the row shows its expiry date with a star on
        // the banner background, even if the user could afford the reward again.
        if (loyaltyRedemption != null) {
            unlockAt.setText(String.format(activity.getString(R.string.rewardCatalogExpireAt), FormatterMap.getFormattedDate(loyaltyRedemption.getExpiringAt(), FormatterMap.FormattingType.Date)));
            lockImage.setImageResource(R.drawable.star);
            NomNomUtils.setImageColor(lockImage, R.color.colorSupport);
            lockContainer.setVisibility(View.VISIBLE);
            lockContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.banner));
        } else if (hasEnoughPoints()) {
            String pointsStr = NomNomApplication.getAppContext().getString(R.string.rewardCatalogPoints);
            String formatStr = String.format(pointsStr, reward.getPointsRequiredToRedeem());
            unlockAt.setText(formatStr);
            lockContainer.setVisibility(View.GONE);
        } else {
            String unlockStr = NomNomApplication.getAppContext().getString(R.string.rewardCatalogUnlockAt);
            String formatStr = String.format(unlockStr, reward.getPointsRequiredToRedeem());
            unlockAt.setText(formatStr);
            lockImage.setImageResource(R.drawable.reward_lock);
            NomNomUtils.setImageColor(lockImage, R.color.white);
            lockContainer.setVisibility(View.VISIBLE);
            lockContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.banner_support));
        }
        // The image is loaded in every state, with a placeholder until Picasso finishes.
        Picasso.get().load(reward.getRedeemableImageUrl()).placeholder(R.drawable.card_loading).into(rewardImage);
    }

    @Override
    public void onClick(View v) {
        RedeemableRewardDetailActivity.show(activity, reward);
    }
}
