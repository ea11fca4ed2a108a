/*
 * Holds a horizontal carousel of featured products. The constructor builds a
 * FeaturedProductAdapter over the given list and attaches it to the row's featuredItemRecycler.
 * invalidate only asks that adapter to redraw; it never gives the holder a new list.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.HorizontalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.FeaturedProductAdapter;

import java.util.List;

public class FeaturedProductListViewHolder extends RecyclerView.ViewHolder {
    FeaturedProductAdapter adapter;

    public FeaturedProductListViewHolder(Activity activity, View itemView, List<Product> featuredProducts) {
        super(itemView);

        adapter = new FeaturedProductAdapter(activity, featuredProducts);
        RecyclerView recycler = (RecyclerView)itemView.findViewById(R.id.featuredItemRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        // Spacing values of 10 dp and 0 dp are converted to pixels before they reach the
        // decoration.
        recycler.addItemDecoration(new HorizontalSpaceItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(0)));
    }

    /**
     * Redraws every carousel item with whatever data the adapter already holds.
     */
    public void invalidate() {
        adapter.notifyDataSetChanged();
    }
}
