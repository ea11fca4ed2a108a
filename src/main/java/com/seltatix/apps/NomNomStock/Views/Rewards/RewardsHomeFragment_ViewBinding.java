/*
 * Binds four views of a rewards home fragment, among them the list and its swipe-to-refresh
 * wrapper, from a root view the caller passes in. unbind nulls them again.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class RewardsHomeFragment_ViewBinding implements Unbinder {
    private RewardsHomeFragment target;

    /**
     * Takes an explicit root view; every required lookup searches beneath it and throws if an id
     * is missing.
     */
    public RewardsHomeFragment_ViewBinding(RewardsHomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rewardHomeWrapper = Utils.findRequiredViewAsType(source, R.id.rewardHomeWrapper, "field 'rewardHomeWrapper'", RelativeLayout.class);
        // poorConnectionViewContainer is stored as a plain View, so its type is not checked.
        target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    }

    @Override
    public void unbind() {
        RewardsHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rewardHomeWrapper = null;
        target.poorConnectionViewContainer = null;
    }
}
