/*
 * Binds a product's name into a search result row and opens ProductActivity for that product when
 * the row's productDetail view is tapped. invalidate stores the product that onClick later uses,
 * so each bind changes the tap target of the recycled row.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;

public class ProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;

    TextView nameView;

    Product product;

    public ProductItemViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);

        this.activity = activity;
    }

    private void bindViews(View itemView) {
        nameView = (TextView)itemView.findViewById(R.id.productName);

        // Taps are taken on the productDetail view, not on the whole item view.
        View productDetailView = itemView.findViewById(R.id.productDetail);
        productDetailView.setOnClickListener(this);
    }

    public void invalidate(Product product) {
        this.product = product;
        nameView.setText(this.product.getProductName());
    }

    @Override
    public void onClick(View v) {
        ProductActivity.show(activity, product, null);
    }
}
