/*
 * Feeds a sectioned list of nearby, favorite and recent stores to SectionRecyclerViewAdapter.
 * dataSetChanged first reorders the sections by login state and by which lists are empty, then
 * lets the base adapter rebuild. The order lives in the static SectionKind values, which every
 * bind, type, row-count and title lookup compares against. Nearby and favorites show one
 * placeholder row when empty; recent shows no rows and is dropped as a section when empty.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.NoStoreViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreAlternativeHomeAdapter extends SectionRecyclerViewAdapter {

    /**
     * Read once when the adapter is created, so a later login or logout does not change the
     * section order this adapter assigns.
     */
    boolean isAuthenticated = UserService.sharedInstance().isUserAuthenticated();
    private final BaseStoreFragment storeFragment;
    /**
     * The lists are held by reference; callers change them and then call dataSetChanged so section
     * order and counts are recomputed.
     */
    private final List<Store> recentStores;
    private final List<Store> favoriteStores;
    private final List<Store> nearbyStores;

    public StoreAlternativeHomeAdapter(BaseStoreFragment baseStoreFragment, List<Store> recentStores, List<Store> favoriteStores, List<Store> nearbyStores) {
        this.storeFragment = baseStoreFragment;
        this.recentStores = recentStores;
        this.favoriteStores = favoriteStores;
        this.nearbyStores = nearbyStores;
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int section) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.invalidate(getSectionTitle(section));
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        int row = indexPath.rowIndex;

        // Branches compare against the current SectionKind values, so the same section index can
        // stand for a different list after assignSectionIndices runs.
        if (section == SectionKind.Nearby.value) {

            // An empty list reaches here as one placeholder row; the instanceof checks keep the
            // holder matched to the type chosen in getRowViewType.
            if (nearbyStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.NearBy, storeFragment.getOrderType());
                return;
            }
            if (holder instanceof StoreItemViewHolder) {
                ((StoreItemViewHolder) holder).invalidate(nearbyStores.get(row), StoreHomeAlternativeFragment.userLocation, Constants.StoreType.NearBy);
                return;
            }
        } else if (section == SectionKind.Favorites.value) {
            if (favoriteStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.Favorite, storeFragment.getOrderType());
                return;
            }
            if (holder instanceof StoreItemViewHolder) {
                ((StoreItemViewHolder) holder).invalidate(favoriteStores.get(row), StoreHomeAlternativeFragment.userLocation, Constants.StoreType.Favorite);
                return;
            }
        } else {
            // Any section index that matches neither nearby nor favorites is treated as the recent
            // list.
            if (recentStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.Recent, storeFragment.getOrderType());
                return;
            }
            if (holder instanceof StoreItemViewHolder) {
                ((StoreItemViewHolder) holder).invalidate(recentStores.get(row), StoreHomeAlternativeFragment.userLocation, Constants.StoreType.Recent);
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, including the section header type, gets a row_section view with
        // extra left and top padding inside a SectionViewHolder.
        if (viewType == ItemViewType.NoStoreItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_store_alternative, parent, false);
            return new NoStoreViewHolder(storeFragment.getActivity(), view);
        } else if (viewType == ItemViewType.StoreItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
            return new StoreItemViewHolder(storeFragment, storeFragment.getActivity(), view, true);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false);
        view.setPadding(NomNomUIUtils.dpToPx(12), NomNomUIUtils.dpToPx(4), 0, NomNomUIUtils.dpToPx(0));
        return new SectionViewHolder(view);
    }

    @Override
    public void dataSetChanged() {
        // Section indices must be reassigned before the base class rebuilds, because every count
        // and type lookup it makes reads SectionKind.
        assignSectionIndices();
        super.dataSetChanged();
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        // A list with at least one store gives store rows; an empty one gives the placeholder
        // type, so onBindRowViewHolder shows the no-store view.
        if(section == SectionKind.Nearby.value) {
            if(nearbyStores.size() > 0) {
                return ItemViewType.StoreItemView.value;
            }
            return ItemViewType.NoStoreItemView.value;
        } else if (section == SectionKind.Favorites.value) {
            if(favoriteStores.size() > 0) {
                return ItemViewType.StoreItemView.value;
            }
            return ItemViewType.NoStoreItemView.value;
        } else {
            if(recentStores.size() > 0) {
                return ItemViewType.StoreItemView.value;
            }
            return ItemViewType.NoStoreItemView.value;
        }
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return ItemViewType.CustomSectionHeaderItemView.value;
    }


    @Override
    protected int getNumberOfRows(int section) {
        if(section == SectionKind.Nearby.value) {
            // Nearby and favorites always report at least one row, the placeholder when empty;
            // recent reports its store count, so 0 when empty.
            return Math.max(nearbyStores.size(), 1);
        } else if (section == SectionKind.Favorites.value) {
            return Math.max(favoriteStores.size(), 1);
        }
        return Math.max(recentStores.size(), 0);
    }

    @Override
    protected int getNumberOfSections() {
        // Example: with recent empty, assignSectionIndices always puts recent at index 2, so
        // counting two sections keeps indices 0 and 1 for nearby and favorites and leaves recent
        // out.
        int n = 3;
        if(recentStores.isEmpty()) {
            n--;
        }
        return n;
    }

    @Override
    protected String getSectionTitle(int section) {
        if (section == SectionKind.Nearby.value) {
            return  storeFragment.getString(R.string.storeTitleNearby);
        } else if(section == SectionKind.Favorites.value) {
            return storeFragment.getString(R.string.storeTitleFavorite);
        }
        return  storeFragment.getString(R.string.storeTitleRecent);
    }

    // Orders the sections depending on login state and which store lists are empty.
    private void assignSectionIndices() {
        // Example: signed in with recent, nearby and favorites all non-empty gives favorites 0,
        // recent 1, nearby 2. An empty recent list always lands at index 2.
        if(isAuthenticated) {
            if(recentStores.isEmpty()) {
                if (favoriteStores.isEmpty()) {
                    SectionKind.Nearby.value = 0;
                    SectionKind.Favorites.value = 1;
                    SectionKind.Recent.value = 2;
                } else {
                    SectionKind.Favorites.value = 0;
                    SectionKind.Nearby.value = 1;
                    SectionKind.Recent.value = 2;
                }
                return;
            } else if(nearbyStores.isEmpty()) {
                if (favoriteStores.isEmpty()) {
                    SectionKind.Recent.value = 0;
                    SectionKind.Nearby.value = 1;
                    SectionKind.Favorites.value = 2;
                } else {
                    SectionKind.Recent.value = 0;
                    SectionKind.Favorites.value = 1;
                    SectionKind.Nearby.value = 2;
                }
                return;
            }
            if (favoriteStores.isEmpty()) {
                SectionKind.Nearby.value = 0;
                SectionKind.Recent.value = 1;
                SectionKind.Favorites.value = 2;
            } else {
                SectionKind.Favorites.value = 0;
                SectionKind.Recent.value = 1;
                SectionKind.Nearby.value = 2;
            }

        } else {
            // Signed-out users always get nearby, favorites, recent in that order.
            SectionKind.Nearby.value = 0;
            SectionKind.Favorites.value = 1;
            SectionKind.Recent.value = 2;
        }
    }

    /**
     * The value fields are mutable and each enum constant exists once, so assignSectionIndices
     * changes the order seen by every instance of this adapter. The declared values apply only
     * until it first runs.
     */
    private enum SectionKind {
        Favorites(0),
        Recent(1),
        Nearby(2);

        public int value;

        SectionKind(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers handed to the base adapter as view types; createRowViewHolder maps them back to
     * layouts.
     */
    private enum ItemViewType {
        StoreItemView(0), NoStoreItemView(1), CustomSectionHeaderItemView(2);
        public final int value;

        ItemViewType(int value) {
            this.value = value;
        }
    }
}
