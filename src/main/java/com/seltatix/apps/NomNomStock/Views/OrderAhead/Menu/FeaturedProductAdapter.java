/*
 * Supplies product rows to a RecyclerView. There is one row per product, each inflated from the
 * featured-product row layout and filled by its view holder through invalidate. A null or empty
 * list gives zero rows.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.FeaturedProductRowItemViewHolder;

import java.util.List;

public class FeaturedProductAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Raw list, kept as passed and not copied; items are cast back to Product at bind time.
     */
    List products;

    public FeaturedProductAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    //region Recycler view

    private boolean hasProducts() {
        return products != null && products.size() > 0;
    }

    @Override
    public int getItemCount() {
        if (hasProducts())
            return products.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type, and binds while the list is empty, are left untouched.
        var isHolderPresent = holder instanceof FeaturedProductRowItemViewHolder;
        if (isHolderPresent && hasProducts()) {
            FeaturedProductRowItemViewHolder rowItem = (FeaturedProductRowItemViewHolder) holder;
            Product product = (Product) products.get(position);
            rowItem.invalidate(product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResourceId = R.layout.row_featured_product_item;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved.
        View cellView = inflater.inflate(layoutResourceId, parent, false);
        return new FeaturedProductRowItemViewHolder(activity, cellView);
    }
    //endregion
}
