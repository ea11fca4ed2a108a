/*
 * One ViewPager page for a single reward, showing its name and image and opening the detail screen
 * when tapped anywhere. getInstance stores the reward in the fragment arguments with Parceler
 * under "reward", and getReward unwraps it on each use, so the fragment keeps no reward field of
 * its own.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.R;

import org.parceler.Parcels;

public class RedeemableRewardFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    public static Fragment getInstance(LoyaltyRedeemableReward reward) {
        Fragment fragment = new RedeemableRewardFragment();
        Bundle args = new Bundle();
        args.putParcelable("reward", Parcels.wrap(reward));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the fragment was built through getInstance; otherwise there are no arguments to
     * read.
     */
    private LoyaltyRedeemableReward getReward() {
        return Parcels.unwrap(getArguments().getParcelable("reward"));
    }

    private void bindViews() {
        LoyaltyRedeemableReward reward = getReward();
        TextView title = rootView.findViewById(R.id.rewardTitle);
        title.setText(reward.getName());
        ImageView image = rootView.findViewById(R.id.rewardImage);
        Picasso.get().load(reward.getRedeemableImageUrl()).placeholder(R.drawable.card_loading).into(image);
    }

    @Override
    public void onClick(View v) {
        LoyaltyRedeemableReward reward = getReward();
        RedeemableRewardDetailActivity.show(getActivity(), reward);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before bindViews, which looks up its children; the whole page
        // is the click target.
        rootView = inflater.inflate(R.layout.fragment_redeemable_reward, container, false);
        rootView.setOnClickListener(this);
        bindViews();
        return rootView;
    }
}
