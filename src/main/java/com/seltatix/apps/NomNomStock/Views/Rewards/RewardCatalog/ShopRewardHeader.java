/*
 * Header fragment that shows a shop-rewards caption whose text and behavior depend on the global
 * redeemable reward view type. In Shop mode the caption reads as a shop link and the whole row
 * opens the reward catalog when tapped. In any other mode it tells the user to slide instead and
 * has no click listener, so onClick only runs in Shop mode.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

public class ShopRewardHeader extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView so setupShopLabel can find the caption inside the inflated row.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.row_show_loyalty_rewards, container, false);
        setupShopLabel();
        return rootView;
    }

    private void setupShopLabel() {
        TextView shopSubHeading = (TextView) rootView.findViewById(R.id.shopRewards);
        if (Constants.redeemableRewardType == Constants.RedeemableRewardViewType.Shop) {
            shopSubHeading.setText(R.string.shopRewards);
            rootView.setOnClickListener(this);
        } else {
            shopSubHeading.setText(R.string.slideToShopRewards);
        }
    }

    @Override
    public void onClick(View v) {
        TransitionManager.startActivity(getActivity(), RewardsCatalogActivity.class);
    }
}
