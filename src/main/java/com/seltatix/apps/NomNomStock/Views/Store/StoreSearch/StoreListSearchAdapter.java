/*
 * Feeds store search results to a RecyclerView. Each row inflates store_view into a
 * StoreItemViewHolder of the Search type and is filled with its store plus a user location. That
 * location is read from static fields of the store home fragment that matches the configured list
 * view type.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreListSearchAdapter extends RecyclerView.Adapter {
	/**
	 * A raw List whose elements are cast to Store when bound. A null list gives a count of zero,
	 * so nothing is bound.
	 */
	List stores;
	BaseStoreFragment fragment;

	public StoreListSearchAdapter(BaseStoreFragment fragment, List<Store> stores) {
		this.fragment = fragment;
		this.stores = stores;
	}

	@Override
	public int getItemCount() {
		if (stores != null) {
			return stores.size();
		} else {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Location location;
		// The choice is made on every bind from Constants.storeListViewType. Alternative reads
		// StoreHomeAlternativeFragment's location, and any other type reads StoreHomeFragment's.
		if (Constants.storeListViewType == Constants.StoreUIViewType.Alternative) {
			location = StoreHomeAlternativeFragment.userLocation;
		} else {
			location = StoreHomeFragment.userLocation;
		}

		// The cast holds because onCreateViewHolder only ever creates StoreItemViewHolder rows.
		StoreItemViewHolder itemHolder = ((StoreItemViewHolder) holder);
		itemHolder.invalidate((Store) stores.get(position), location);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
		// The holder gets the owning fragment and its activity, so rows are built for the screen
		// that created the adapter.
		return new StoreItemViewHolder(fragment, fragment.getActivity(), view, Constants.StoreType.Search);
	}
}
