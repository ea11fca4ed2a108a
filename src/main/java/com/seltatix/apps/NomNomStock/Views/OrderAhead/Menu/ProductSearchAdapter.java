/*
 * Shows search results as a section header followed by one row per product in a RecyclerView.
 * Position 0 always has view type 0 and binds a SectionViewHolder with the products header string.
 * Every later position has type 1 and binds a product into a ProductItemViewHolder.
 * onCreateViewHolder must use the same type numbers as getItemViewType, because onBindViewHolder
 * casts the holder according to its type.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.ProductItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter{
    Activity activity;
    List<Product> products;

    public ProductSearchAdapter(Activity activity, List<Product> products){
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row. A null list still gives a count of 1, so the header shows
        // alone; three products give a count of 4.
        if (products != null) {
            return products.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the section header, 1 a product row
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Product rows start at position 1, so position 1 binds products.get(0), position 2 binds
        // products.get(1), and so on.
        if(holder.getItemViewType() == 0) {
            ((SectionViewHolder)holder).invalidate(activity.getString(R.string.productsHeader));
        } else {
            ((ProductItemViewHolder)holder).invalidate(products.get(position-1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 0 inflates the section layout. Any other type gets the product-name row, whose
        // holder also takes the activity so it can open a product on tap.
        if(viewType == 0) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_section, parent, false);
            viewHolder = new SectionViewHolder(sectionView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_name, parent, false);
            viewHolder = new ProductItemViewHolder(activity, itemView);
        }

        return viewHolder;
    }
}
