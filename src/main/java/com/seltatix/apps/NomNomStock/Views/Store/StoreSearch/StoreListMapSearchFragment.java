/*
 * Shows the parent search fragment's found stores as a vertical list, with a placeholder panel
 * when the list is empty. onCreateView inflates the layout once, binds the RecyclerView, builds
 * the adapter over the shared stores list, prepares the placeholder, registers the receiver and
 * does a first refresh. On a search-complete broadcast, updateStores copies the parent's results
 * into stores, notifies the adapter and picks an empty-state message from the parent's search
 * type, while a StoresUpdated broadcast only redraws the current rows. The parent is cast to
 * StoreSearchFragment, and the receiver stays registered until onDestroy.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.NoStoreViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreListMapSearchFragment extends BaseStoreFragment {

    /**
     * Drives the empty-state panel; it is created in setupNoStoreView and refilled by
     * updateEmptyState.
     */
    NoStoreViewHolder noStoreViewHolder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is built over the stores list object itself, so stores is changed in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    StoreListSearchAdapter adapter;
    List<Store> stores = new ArrayList<>();

    /**
     * Puts the selection flag and orderType.val into the arguments bundle; orderType must be
     * non-null because its val field is read here.
     */
    public static StoreListMapSearchFragment getInstance(boolean isSelectingStore, DeliveryMode orderType) {
        StoreListMapSearchFragment fragment = new StoreListMapSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
        bundle.putString("orderType", orderType.val);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView outlives later onCreateView calls, so binding, adapter setup and receiver
        // registration happen only on the first inflate.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_store_list_search, container, false);
            ButterKnife.bind(this, contentView);

            // setupAdapter runs before updateStores, which calls adapter.notifyDataSetChanged
            // without a null check; both return early on the same missing-parent condition.
            setupAdapter();
            // The placeholder starts visible with the nearby message, and updateEmptyState then
            // hides it or swaps the message.
            setupNoStoreView();
            registerReceivers();
            updateStores();
        }

        return contentView;
    }

    /**
     * Search-complete reloads the list from the parent; the other registered action,
     * StoresUpdated, only redraws the existing rows.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while the fragment is detached, when getString would throw and
            // there is no parent to read from.
            if (!isAdded()) return;
            if (adapter != null) {
                if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastStoreSearchComplete))) {
                    updateStores();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView because registration is tied to the
        // retained contentView. Both calls use the application context.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }


    private void setupNoStoreView() {
        final View noStoreLayout = contentView.findViewById(R.id.noStoreLayout);
        noStoreLayout.setVisibility(View.VISIBLE);
        noStoreViewHolder = new NoStoreViewHolder(getActivity(), noStoreLayout);
        noStoreViewHolder.invalidate(Constants.StoreType.NearBy, getOrderType());
    }

    /**
     * Registration happens on the application context under two actions and is skipped when there
     * is no activity yet; onDestroy removes the receiver.
     */
    private void registerReceivers() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.StoresUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, getString(R.string.broadcastStoreSearchComplete));
    }

    private void setupAdapter() {
        FragmentActivity activity = getActivity();
        // The adapter receives the parent fragment rather than this one, and this cast requires
        // the parent to be a BaseStoreFragment.
        BaseStoreFragment fragment = (BaseStoreFragment) getParentFragment();

        if (activity == null || fragment == null) return;


        adapter = new StoreListSearchAdapter(fragment, stores);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }


    protected int getToolbarMode() {
        // Mode value expected by BaseStoreFragment for a child page without its own toolbar
        return 8;
    }

    @Override
    public String getTitle() {
        return "";
    }


    /**
     * Replaces the list contents with the parent's current results. Example: stores holds five,
     * the parent now returns three; after clear and addAll stores holds those three, the adapter
     * redraws three rows and the placeholder is hidden.
     */
    private void updateStores() {
        StoreSearchFragment fragment = (StoreSearchFragment) getParentFragment();
        if (fragment == null) return;

        List<Store> updatedStores = fragment.getSearchedStoresList();
        stores.clear();
        stores.addAll(updatedStores);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }


    /**
     * With an empty list, shows the placeholder with a message chosen by the parent's search type;
     * otherwise it hides it. A null search type returns early, so the panel keeps whatever
     * visibility it had.
     */
    private void updateEmptyState() {
        View noStoreLayout = contentView.findViewById(R.id.noStoreLayout);
        StoreSearchFragment fragment = (StoreSearchFragment) getParentFragment();

        if (fragment != null && stores.isEmpty()) {
            StoreSearchFragment.SearchType searchType = fragment.getSearchType();
            if (searchType == null) return;

            switch (searchType) {
                case LocationName:
                    CustomMaterialSearch searchView = fragment.searchView;
                    // Falls back to an empty string, so the formatted message is still built when
                    // the parent has no search view.
                    String searchText = (searchView != null) ? searchView.getSearchText() : "";
                    noStoreViewHolder.invalidate(String.format(getString(R.string.storeNoStoreNear), searchText), R.drawable.location_favorite_no);
                    noStoreLayout.setVisibility(View.VISIBLE);
                    break;
                case Region:
                    noStoreViewHolder.invalidate(getString(R.string.storeNoStoreFoundRegion), R.drawable.location_favorite_no);
                    noStoreLayout.setVisibility(View.VISIBLE);
                    break;
                case NearBy:
                    noStoreViewHolder.invalidate(Constants.StoreType.NearBy, getOrderType());
                    noStoreLayout.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        } else {
            noStoreLayout.setVisibility(View.GONE);
        }

    }

}
