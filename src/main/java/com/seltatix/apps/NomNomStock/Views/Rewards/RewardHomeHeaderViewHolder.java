package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

/**
 * Header row of the rewards home list. Its shortcut buttons hand off to the fragment: favourite
 * and recent orders, a new order, and the navigation drawer.
 */
public class RewardHomeHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	private final RewardsHomeFragment fragment;

	public RewardHomeHeaderViewHolder(RewardsHomeFragment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
	}

	/**
	 * Called on every bind. A layout without one of the shortcut views simply has no such shortcut.
	 */
	public void invalidate() {
		int[] ids = {R.id.dashboardFavorite, R.id.dashboardNewOrder, R.id.dashboardRecent, R.id.navIconContainer};
		for (int id : ids) {
			View view = itemView.findViewById(id);
			if (view != null) {
				view.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dashboardFavorite) {
			fragment.favoriteOrder();
		} else if (id == R.id.dashboardNewOrder) {
			fragment.newOrder();
		} else if (id == R.id.dashboardRecent) {
			fragment.recentOrder();
		} else if (id == R.id.navIconContainer) {
			fragment.openNavDrawer();
		}
	}
}
