/*
 * Lays out recent orders as a single section with no header, one row per order, on top of
 * SectionRecyclerViewAdapter. An empty list still yields one row, a placeholder built with the
 * start-new-order listener. The row count, the view type and the binding all branch on whether the
 * list is empty, so every row in one pass has the same type. Order rows get the owning fragment,
 * the reorder flag and the scroll fragment, which acts as their scroll listener.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.StartNewOrderInterface;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders.NoOrderViewHolder;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders.RecentOrderItemViewHolder;

import java.util.List;
import java.util.Map;

public class OrderRecentsAdapter extends SectionRecyclerViewAdapter {
    private final List recentOrders;
    private final Map orderDetails;
    private final Fragment fragment;
    private final Boolean reorderEnabled;
    Fragment scrollFragment;

    private StartNewOrderInterface startNewOrderListener;

    /**
     * Leaves scrollFragment and startNewOrderListener null, so rows are built without a scroll
     * listener and the placeholder gets no start-new-order listener.
     */
    public OrderRecentsAdapter(Fragment fragment, List<RecentOrder> recentOrders, Map<String, String> orderDetails, boolean reorderEnabled) {
        this.fragment = fragment;
        this.recentOrders = recentOrders;
        this.orderDetails = orderDetails;
        this.reorderEnabled = reorderEnabled;
    }

    /**
     * Full form: scrollFragment must implement RecentOrderItemViewHolder.ScrollToPostionListener
     * or be null, because createRowViewHolder casts it.
     */
    public OrderRecentsAdapter(Fragment fragment, List<RecentOrder> recentOrders, Map<String, String> orderDetails, Boolean reorderEnabled, Fragment scrollFragment, StartNewOrderInterface listener) {
        this.fragment = fragment;
        this.recentOrders = recentOrders;
        this.orderDetails = orderDetails;
        this.reorderEnabled = reorderEnabled;
        this.scrollFragment = scrollFragment;
        this.startNewOrderListener = listener;
    }


    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        //We need to add an additional row to show no-order information. This is added when there are no recent orders in the list.
        int rowCount = Math.max(recentOrders.size(), 1);
        return rowCount;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        // The section index is not needed, since there is only one section.
        int index = indexPath.sectionIndex;//index
        int rowNum = indexPath.rowIndex;//rowIndex

        /*Bind the no-order message to the cell if no cell is available*/
        if (recentOrders.isEmpty() && viewHolder instanceof NoOrderViewHolder) {
            NoOrderViewHolder cell = (NoOrderViewHolder) viewHolder;
            cell.invalidate(cell.itemView.getContext().getString(R.string.txt_no_recent_order_title), cell.itemView.getContext().getString(R.string.instruction_no_order), cell.itemView.getContext().getString(R.string.txt_no_recent_order_button));
        } else if (viewHolder instanceof RecentOrderItemViewHolder) {
            RecentOrderItemViewHolder cell = (RecentOrderItemViewHolder) viewHolder;
            // rowNum indexes the order list directly, which works because the single section has
            // no header row.
            RecentOrder recentOrder = (RecentOrder) recentOrders.get(rowNum);
            cell.invalidate(recentOrder, orderDetails, rowNum);
        }
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        RecentsViewType viewType;
        // The type depends only on whether the list is empty, never on the row, so all rows share
        // one type.
        if (recentOrders.size() > 0) viewType = RecentsViewType.OrderItemView;
        else viewType = RecentsViewType.NoOrderItemView;

        return viewType.getValue();
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder headerViewHolder, int section) {

    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        /*No-order cell is required when there is no cell available. This will represent a row with no recents details*/
        if (viewType == RecentsViewType.NoOrderItemView.getValue()) {
            View noOrderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_order, parent, false);
            return new NoOrderViewHolder(noOrderView,startNewOrderListener);
        } else {
            View orderItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent_order, parent, false);
            // Each order row gets the fragment, the reorder flag and the scroll fragment cast to
            // its scroll-position listener.
            return new RecentOrderItemViewHolder(fragment, orderItemView, reorderEnabled, (RecentOrderItemViewHolder.ScrollToPostionListener)scrollFragment);
        }
    }

    /**
     * Maps the two row kinds to the integer view types returned to RecyclerView: 0 for an order
     * row and 1 for the placeholder.
     */
    private enum RecentsViewType {
        OrderItemView(0), NoOrderItemView(1);

        private final int value;

        RecentsViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
