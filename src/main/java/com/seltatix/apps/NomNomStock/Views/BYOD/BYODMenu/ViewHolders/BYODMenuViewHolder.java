/*
 * Binds one Category to a RecyclerView row that shares its layout with item rows. The constructor
 * caches the name and image views, hides the description view and registers the holder as the
 * click listener. invalidate(Category) sets the name and loads the image, and a tap opens
 * BYODItemsMenuListActivity for the category stored by the last invalidate call.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.Category;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODItemsMenuListActivity;

public class BYODMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Activity activity;
    Category category;
    TextView productNameView;
    private final ImageView productImageView;

    public BYODMenuViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        productImageView = view.findViewById(R.id.productImage);
        productNameView = view.findViewById(R.id.productName);

        // invalidate never touches this view, so it stays GONE for every category bound to this
        // holder.
        View productDescriptionView = view.findViewById(R.id.productDescription);
        productDescriptionView.setVisibility(View.GONE);

        view.setOnClickListener(this);
    }

    public void invalidate(Category category) {
        this.category = category;
        productNameView.setText(category.getName());

        String imageDownloadURL = category.getImageURL();

        // With a null or empty URL, no load is started and any pending load is cancelled; the placeholder is shown.
        if (imageDownloadURL != null && !imageDownloadURL.isEmpty()) {

            Picasso picasso = Picasso.get();
            // The placeholder covers both the loading time and a failed download.
            picasso.load(imageDownloadURL).placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb).into(productImageView);
        } else {
            Picasso.get().cancelRequest(productImageView);
            productImageView.setImageResource(R.drawable.product_placeholder_thumb);
        }
    }

    @Override
    public void onClick(View view) {
        // This uses the category from the most recent invalidate, so a click before any bind
        // passes null.
        BYODItemsMenuListActivity.show(activity, category);
    }
}
