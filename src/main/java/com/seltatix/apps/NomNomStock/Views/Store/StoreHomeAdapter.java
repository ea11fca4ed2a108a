/*
 * Feeds one list of stores of a single type to SectionRecyclerViewAdapter as one section without a
 * header. setDataList swaps in a new list and store type. Rows show each store, or one placeholder
 * row when the list is empty. The current store type is passed to both kinds of view holder when
 * they are created or bound.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.NoStoreViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreHomeAdapter extends SectionRecyclerViewAdapter {
    private final BaseStoreFragment storeFragment;
    private List stores;
    private Constants.StoreType storeType;

    public StoreHomeAdapter(BaseStoreFragment storeFragment, List<Store> stores) {
        this.storeFragment = storeFragment;
        this.stores = stores;
        storeType = Constants.StoreType.NearBy;
    }

    /**
     * Only replaces the references; nothing here refreshes the list, so new rows appear only after
     * the adapter is told its data changed.
     */
    public void setDataList(List<Store> stores, Constants.StoreType storeType) {
        this.stores = stores;
        this.storeType = storeType;
    }

    /**
     * Left empty because getSectionHeaderViewType reports no header for the section.
     */
    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        int row = indexPath.rowIndex;
        // The placeholder is given the current store type and the fragment's order type.
        if (stores.isEmpty() && holder instanceof NoStoreViewHolder) {
            ((NoStoreViewHolder) holder).invalidate(storeType, storeFragment.getOrderType());
            return;
        }
        if (holder instanceof StoreItemViewHolder) {
            ((StoreItemViewHolder) holder).invalidate((Store) stores.get(row), StoreHomeFragment.userLocation, storeType);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        // Any other type, including the placeholder type, gets the row_no_store layout.
        if (viewType == ItemViewType.StoreItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
            return new StoreItemViewHolder(storeFragment, storeFragment.getActivity(), view, storeType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_store, parent, false);
        return new NoStoreViewHolder(storeFragment.getActivity(), view);
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        return (stores.size() > 0) ? ItemViewType.StoreItemView.value : ItemViewType.NoStoreItemView.value;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // The inherited SRVNoSectionHeaderViewType marks the section as having no header row.
        return SRVNoSectionHeaderViewType;
    }


    @Override
    protected int getNumberOfRows(int section) {
        // An empty list still yields one row for the placeholder; for example, 0 stores gives 1
        // row and 3 stores give 3.
        if(stores.size() > 0) {
            return stores.size();
        } else {
            return 1;
        }
    }

    @Override
    protected int getNumberOfSections() {
        // All stores sit in section 0.
        return 1;
    }

    @Override
    protected String getSectionTitle(int section) {
        // These SectionKind values are fixed, so section 0, the only one, maps to the favorite
        // title, though no header is drawn for it.
        if (section == SectionKind.Nearby.value) {
            return  storeFragment.getString(R.string.storeTitleNearby);
        } else if(section == SectionKind.Favorites.value) {
            return storeFragment.getString(R.string.storeTitleFavorite);
        }
        return  storeFragment.getString(R.string.storeTitleRecent);
    }

    /**
     * Never reassigned in this class, so the values stay at their declared numbers.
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
     * View type numbers returned to the base adapter from getRowViewType.
     */
    private enum ItemViewType {
        StoreItemView(0), NoStoreItemView(1), CustomSectionHeaderItemView(2);
        public final int value;

        ItemViewType(int value) {
            this.value = value;
        }
    }
}
