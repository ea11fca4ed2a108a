/*
 * Supplies the reward pager's pages: a ShopRewardHeader first, then one RedeemableRewardFragment
 * per reward.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;

import java.util.List;

public class RedeemableRewardsViewPagerAdapter extends FragmentStatePagerAdapter {
    List rewards;

    public RedeemableRewardsViewPagerAdapter(FragmentManager fm, List<LoyaltyRedeemableReward> rewardList) {
        super(fm);

        rewards = rewardList;
    }

    @Override
    public int getCount() {
        // One extra page for the header, so 3 rewards give 4 pages and position 2 shows
        // rewards[1].
        return rewards.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ShopRewardHeader();
        }

        return RedeemableRewardFragment.getInstance((LoyaltyRedeemableReward) rewards.get(position - 1));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page whenever the data set changes.
        return POSITION_NONE;
    }
}
