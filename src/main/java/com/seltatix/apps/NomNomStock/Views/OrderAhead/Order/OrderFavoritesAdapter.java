/*
 * Feeds a single-section list of favorite orders to SectionRecyclerViewAdapter, and shows one
 * placeholder row when the list is empty. The list is the fragment's own object, held by
 * reference. When the fragment refills it and calls notifyDataSetChanged, row count and view types
 * are recomputed from the new contents. Placeholder rows get a NoOrderViewHolder wired to the
 * start-new-order listener. Order rows get a FavoriteOrderItemViewHolder with the fragment and the
 * image URL map.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.StartNewOrderInterface;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders.FavoriteOrderItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders.NoOrderViewHolder;

import java.util.List;
import java.util.Map;

public class OrderFavoritesAdapter extends SectionRecyclerViewAdapter {
    /**
     * This is the fragment's list, not a copy; the adapter reads it but never changes it.
     */
    private final List favoriteOrders;
    private final Fragment fragment;
    private final StartNewOrderInterface startNewOrderListener;
    private final Map imageUrls;

    public OrderFavoritesAdapter(OrderFavoritesFragment fragment, List<FavoriteOrder> favoriteOrders, Map<String, String> imageUrls, StartNewOrderInterface startNewOrderListener) {
        this.fragment = fragment;
        this.favoriteOrders = favoriteOrders;
        this.imageUrls = imageUrls;
        this.startNewOrderListener = startNewOrderListener;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // Never fewer than one row, so the placeholder has a slot: an empty list gives 1 row, and
        // 3 orders give 3 rows.
        return Math.max(favoriteOrders.size(), 1);
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        // The type depends only on whether the list is empty, not on the row. With orders, every
        // row is an order row; with none, the single row is the placeholder.
        return favoriteOrders.size() > 0 ? RowType.OrderItemView.value : RowType.NoOrderItemView.value;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // The one section uses the base class's no-header view type.
        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int rowViewType) {
        // Any other view type falls through to an order row.
        if (rowViewType == RowType.NoOrderItemView.value) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_order, parent, false);

            return new NoOrderViewHolder(itemView, startNewOrderListener);
        }
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fav_order, parent, false);
        return new FavoriteOrderItemViewHolder(fragment, rootView);
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder headervViewHolder, int section) {
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder rowViewHolder, IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        int row = indexPath.rowIndex;
        // The placeholder's title, subtitle and button text come from string resources read
        // through the fragment, so binding needs the fragment attached to a context.
        if (favoriteOrders.isEmpty() && rowViewHolder instanceof NoOrderViewHolder) {
            ((NoOrderViewHolder) rowViewHolder).invalidate(fragment.getString(R.string.txt_no_fav_order_title), fragment.getString(R.string.txt_no_fav_order_sub_title), fragment.getString(R.string.txt_no_fav_order_button));
            return;
        }
        // With one section and no header, row indexes the list directly: row 0 binds
        // favoriteOrders.get(0).
        if (rowViewHolder instanceof FavoriteOrderItemViewHolder) {
            ((FavoriteOrderItemViewHolder) rowViewHolder).invalidate((FavoriteOrder) favoriteOrders.get(row), imageUrls);
        }
    }

    /**
     * value is the integer view type given to RecyclerView, so the two values must stay distinct.
     */
    private enum RowType {
        OrderItemView(0),
        NoOrderItemView(1);

        public final int value;

        private RowType(int value) {
            this.value = value;
        }
    }
}
