/*
 * Supplies one section of rows for the basket list, built from the BYODBasket singleton's line
 * items and headed by a custom section header. A missing or empty basket yields a single add-item
 * row instead of products. Product rows forward taps, long presses and delete taps to the activity
 * through BYODBasketAdapterCallback, and each call carries the row's index within the section.
 * Toggling action mode rebinds all rows so that product views redraw with the new flag.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasket;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders.BYODBasketProductViewHolder;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.AddItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

public class BYODBasketProductAdapter extends SectionRecyclerViewAdapter {

    /**
     * The val numbers serve as RecyclerView view-type ids, so each constant needs a different
     * value.
     */
    public enum BasketRowType {
        Product(0),
        AddItem(1),
        CustomSectionHeaderItemView(2);

        public int val;

        BasketRowType(int val) {
            this.val = val;
        }
    }

    Activity activity;
    /**
     * Passed to every product row when it is bound. setIsActionMode is the only thing that changes
     * it.
     */
    private boolean isActionMode = false;
    private final BYODBasketAdapterCallback callback;

    public interface BYODBasketAdapterCallback {

        void onRecyclerDeleteClick(View view, int productIndex);

        void onRecyclerLongClick(View view, int productIndex);

        void onRecyclerEditClick(View view, int productIndex);

        void onRecyclerClick(View view, int productIndex);
    }

    public BYODBasketProductAdapter(Activity activity, BYODBasketAdapterCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected String getSectionTitle(int section) {
        return activity.getString(R.string.basketOrderHeader);
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    /**
     * Returns the line-item count, or 1 when there is no basket or it is empty. For example, 3
     * items give 3 rows and 0 items give 1 row, which getRowViewType turns into the add-item row.
     */
    @Override
    protected int getNumberOfRows(int section) {
        BYODBasket basket = BYODBasket.getInstance();
        int num = 0;
        if (basket != null) {
            num = basket.getBasketLineItems().size() == 0 ? 1 : basket.getBasketLineItems().size();
        } else if (basket == null)
            num = 1;
        return num;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return BasketRowType.CustomSectionHeaderItemView.val; //allow custom section header
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        BYODBasket basket = BYODBasket.getInstance();
        // A row index at or past the item count means there is no line item to show. With an empty
        // basket, row 0 meets 0 >= 0 and becomes AddItem.
        if (basket == null || indexPath.rowIndex >= basket.getBasketLineItems().size()) {
            return BasketRowType.AddItem.val;
        } else {
            return BasketRowType.Product.val;
        }
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, final int section) {
        // Only the section title is applied. The edit text and the basket fetched here are not
        // used.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).invalidate(getSectionTitle(section));
            TextView textView = (TextView) holder.itemView.findViewById(R.id.editText);
            BYODBasket basket = BYODBasket.getInstance();
        }
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, final IndexPath indexPath) {
        if (holder instanceof BYODBasketProductViewHolder) {
            BYODBasketProductViewHolder productViewHolder = (BYODBasketProductViewHolder) holder;
            BYODBasket basket = BYODBasket.getInstance();
            if (basket != null) {
                // Uses indexPath.rowIndex as a direct index into the line items, which holds
                // because product rows only occur below the item count.
                productViewHolder.invalidate(basket.basketLineItems.get(indexPath.rowIndex), isActionMode);
                attachListeners(holder, indexPath);
            }
        } else {
            // Non-product rows, such as the add-item row, get only a plain click, and the activity
            // treats that click as a request to go back.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onRecyclerClick(view, indexPath.rowIndex);
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(activity);

        if (viewType == BasketRowType.Product.val) {
            View view = inflater.inflate(R.layout.byod_basket_item_view, parent, false);
            holder = new BYODBasketProductViewHolder(activity,view);
        } else if (viewType == BasketRowType.AddItem.val) {
            View view = inflater.inflate(R.layout.row_add_item_to_order, parent, false);
            holder = new AddItemViewHolder(activity,view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false);
            itemView.setPadding(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(4), 0, NomNomUIUtils.dpToPx(4));
            holder = new SectionViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Runs on every bind, so a recycled holder's old listeners are replaced with ones that capture
     * the current indexPath.
     */
    private void attachListeners(RecyclerView.ViewHolder holder, IndexPath indexPath) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onRecyclerClick(view, indexPath.rowIndex);
            }
        });
        // Relies on the product row layout having a R.id.delete view of type NomNomImageView. Any
        // other layout would fail on this cast or the call after it.
        NomNomImageView deleteBtn = (NomNomImageView) holder.itemView.findViewById(R.id.delete);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onRecyclerDeleteClick(view, indexPath.rowIndex);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callback.onRecyclerLongClick(view, indexPath.rowIndex);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });
    }

    public void setIsActionMode(boolean isActionMode) {
        this.isActionMode = isActionMode;
        // Rebinding every row is what delivers the new flag to each product view holder's
        // invalidate.
        notifyDataSetChanged();
    }
}
