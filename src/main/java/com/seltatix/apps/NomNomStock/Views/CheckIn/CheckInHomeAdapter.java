/*
 * Lays out the check-in home list as two sections for SectionRecyclerViewAdapter. Section 0 holds
 * one header row with no section header, and section 1 holds the reward rows under a titled
 * header. The header row becomes a pay or an earn holder depending on Constants.checkInTabType at
 * the time the holder is created. The rewards become reward rows, or a single no-reward row when
 * the list is empty. CheckInViewType ids decide which holder createRowViewHolder inflates, and
 * onBindRowViewHolder fills in the reward and pay holders.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

import java.util.List;

public class CheckInHomeAdapter extends SectionRecyclerViewAdapter {

    /**
     * Read directly on every count and bind, so its current size decides the rows at each layout
     * pass.
     */
    List rewards;
    List storeValueCards;
    BaseActivity activity;
    CheckInHomeFragment fragment;

    public CheckInHomeAdapter(BaseActivity activity, CheckInHomeFragment fragment, List<StoreValueCard> storeValueCards, List<LoyaltyReward> rewards) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.rewards = rewards;
        this.storeValueCards = storeValueCards;
    }

    @Override
    protected int getNumberOfSections() {
        return 2;
    }

    @Override
    protected int getNumberOfRows(int section) {

        if (section == HomeSection.Header.val) {
            return 1;
        } else {
            // Always at least one row, so that the no-reward placeholder can appear. For example,
            // 0 rewards give 1 row and 3 rewards give 3 rows.
            return Math.max(rewards.size(), 1);
        }
    }

    @Override
    protected String getSectionTitle(int section) {
        // The title depends only on whether there are rewards, not on the section, and it is empty
        // when there are none.
        if (rewards.isEmpty()) {
            return "";
        } else {
            return activity.getString(R.string.checkInRewardOffersHeader);
        }
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        if (section == HomeSection.Header.val) {
            // The header section gets the base class's no-header type, so only the rewards section
            // shows a section header.
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
        return CheckInViewType.Section.val;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        // The single row of the header section is the pay or earn header, whatever the rewards
        // hold.
        if (indexPath.sectionIndex == HomeSection.Header.val) {
            return CheckInViewType.Header.val;
        }

        if (rewards.isEmpty()) {
            return CheckInViewType.NoReward.val;
        } else {
            return CheckInViewType.Reward.val;
        }
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // Read only when the holder is created, so an existing header holder keeps the layout it
        // was built with.
        if (Constants.checkInTabType == Constants.CheckInTabType.Pay) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_checkin_pay_layout, parent, false);
            return new CheckInPayViewHolder(activity, headerView, fragment);
        } else {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_checkin_earn_layout, parent, false);
            return new CheckInEarnViewHolder(activity, headerView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CheckInViewType.Reward.val) {
            View rewardRow = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_checkin_reward, parent, false);
            return new RewardCheckInViewHolder(activity, fragment, rewardRow);

        } else if (viewType == CheckInViewType.NoReward.val) {
            View noRewardView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_checkin_no_reward, parent, false);
            return new CheckInNoRewardViewHolder(activity, noRewardView);

        } else if (viewType == CheckInViewType.Header.val) {
            return createHeaderViewHolder(parent);

        } else {
            // Any other type, including Section, falls through to the section header layout, and
            // the cast in onBindCustomSectionHeader relies on this.
            View sectionHeader = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_checkin_reward_section, parent, false);
            return new CheckInAvailableRewardSectionViewHolder(sectionHeader);
        }
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder viewHolder, int sectionIndex) {
        CheckInAvailableRewardSectionViewHolder managedVH = (CheckInAvailableRewardSectionViewHolder) viewHolder;
        // Uses the same section-independent title as getSectionTitle, which is empty when there
        // are no rewards.
        managedVH.invalidate(getSectionTitle(sectionIndex));
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {

        // The holder class, not the view type, picks the binding. rowIndex indexes rewards
        // directly, which holds because reward rows exist only when rewards is not empty. Earn and
        // no-reward holders get no binding here.
        if (viewHolder instanceof RewardCheckInViewHolder) {
            RewardCheckInViewHolder managedVH = (RewardCheckInViewHolder) viewHolder;
            LoyaltyReward reward = (LoyaltyReward) rewards.get(indexPath.rowIndex);
            managedVH.invalidate(reward);

        } else if (viewHolder instanceof CheckInPayViewHolder) {
            CheckInPayViewHolder managedVH = (CheckInPayViewHolder) viewHolder;
            managedVH.invalidate();
        }

    }

    /**
     * Each val equals the section index that the count and type methods compare against.
     */
    private enum HomeSection {
        Header(0), Rewards(1);
        public int val;

        HomeSection(int val) {
            this.val = val;
        }
    }

    public enum CheckInViewType {
        /**
         * These are the view-type ids handed to createRowViewHolder, so they must stay distinct
         * from one another.
         */
        Reward(0), NoReward(1), Header(3), Section(4);

        public int val;

        CheckInViewType(int val) {
            this.val = val;
        }
    }
}
