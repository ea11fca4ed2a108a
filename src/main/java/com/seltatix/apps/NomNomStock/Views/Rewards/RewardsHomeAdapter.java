/*
 * Supplies a single-section list for the rewards home screen: one custom header followed by rows
 * built from the RichMessage list given to setDataList. A message whose messageId equals
 * "Passport", ignoring case, gets a passport row and any other message a rich-message row; an
 * empty list gets one placeholder row. Creating the header also starts a background fetch of a
 * hero image URL, which Picasso draws into the activity's header image view. The base
 * SectionRecyclerViewAdapter calls these hooks; each row hook reads dataList, so setDataList must
 * be called before the list is laid out.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Prerequisites.HeroImageService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Passport.HomePassportViewHolder;

import java.util.List;

public class RewardsHomeAdapter extends SectionRecyclerViewAdapter {
    Activity activity;
    RewardsHomeFragment fragment;
    /**
     * Raw list whose elements are cast to RichMessage when read.
     */
    private List dataList;

    public RewardsHomeAdapter(Activity activity, RewardsHomeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int section) {
        RewardHomeHeaderViewHolder rewardHomeHeaderViewHolder = (RewardHomeHeaderViewHolder) holder;
        rewardHomeHeaderViewHolder.invalidate();
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return RewardsHomeViewType.CustomSectionHeaderItemView.getValue();
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        final int index = indexPath.rowIndex;
        // When the list is empty, the single placeholder row is left as created and nothing is
        // bound.
        if (dataList.size() > 0) {
            if (index < dataList.size()) {
                final RichMessage richMessage = (RichMessage) dataList.get(index);
                RichMessageViewHolder newsViewHolder = (RichMessageViewHolder) holder;
                newsViewHolder.invalidate(richMessage);
            }
        }
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        // Example: a list of a "Passport" message followed by another message gives types 3 then
        // 0; an empty list gives type 1 for its one row.
        if (dataList.size() > 0) {
            RichMessage richMessage = (RichMessage) dataList.get(indexPath.rowIndex);
            if (richMessage.messageId.equalsIgnoreCase("Passport")) {
                return RewardsHomeViewType.Passport.getValue();
            } else {
                return RewardsHomeViewType.RichMessage.getValue();
            }
        }
        return RewardsHomeViewType.NoItem.getValue();
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RewardsHomeViewType.RichMessage.getValue()) {
            View viw = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rich_message, parent, false);
            return new RichMessageViewHolder(viw, activity);
        } else if (viewType == RewardsHomeViewType.Passport.getValue()) {
            View viw = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passport, parent, false);
            return new HomePassportViewHolder(viw, activity);
        }
        // The header type is checked only after the two row types, and any type not matched here
        // falls through to the placeholder.
        if (viewType == RewardsHomeViewType.CustomSectionHeaderItemView.getValue()) {
            // A one-element array lets the background block pass its result to the completion
            // block, since anonymous classes can only capture effectively final locals.
            final String[] heroUrl = new String[1];
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    heroUrl[0] = HeroImageService.getHeroImageURL();
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    if (error == null) {
                        if (heroUrl[0] != null) {
                            // NO_CACHE skips Picasso's memory cache, so the hero image is fetched
                            // again each time a header holder is created.
                            Picasso.get().load(heroUrl[0]).memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into((ImageView) activity.findViewById(R.id.headerImage));
                        }
                    }
                }
            });
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_header, parent, false);
            return new RewardHomeHeaderViewHolder(this.fragment,v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward_home_no_item, parent, false);
            return new RewardsHomeNoItemViewHolder(activity,v);
        }
    }

    @Override
    protected int getNumberOfRows(int section) {
        // Returning 1 for an empty list makes room for the placeholder row.
        if (dataList.size() > 0) {
            return dataList.size();
        }
        return 1;
    }

    @Override
    protected int getNumberOfSections() {
        // There is always exactly one section, so the header appears once at the top.
        return 1;
    }

    public void setDataList(List<RichMessage> dataList ){
        this.dataList = dataList;
    }

    /**
     * Each value is the integer view type handed to RecyclerView, so the values must stay
     * distinct.
     */
    public enum RewardsHomeViewType {
        RichMessage(0),
        NoItem(1),
        CustomSectionHeaderItemView(2),
        Passport(3);

        public final int value;

        RewardsHomeViewType(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
