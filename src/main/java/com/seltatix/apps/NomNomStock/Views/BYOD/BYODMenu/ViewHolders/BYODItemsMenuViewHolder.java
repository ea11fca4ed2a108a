/*
 * Binds one Item to a reusable RecyclerView row. The constructor looks up the row's child views
 * once and registers the holder as the row's click listener. invalidate(Item) then fills in the
 * name, the price-and-calories line and the image. A tap opens BYODItemActivity for the item
 * stored by the most recent invalidate call, so invalidate must run before the row can be clicked.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODItemActivity;

public class BYODItemsMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Activity activity;
    Item item;

    int position;
    ImageView labelImageView;
    TextView productNameView;
    TextView productDescriptionView;
    RoundedImageView productImageView;

    public BYODItemsMenuViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;

        productImageView = view.findViewById(R.id.productImage);
        productNameView = view.findViewById(R.id.productName);
        productDescriptionView = view.findViewById(R.id.productDescription);
        labelImageView = view.findViewById(R.id.labelImage);

        view.setOnClickListener(this);
        position = 0;
    }

    public void invalidate(Item item) {

        this.item = item;

        productNameView.setText(item.getName());

        String costAndCals = NomNomUtils.formatCostAndCalories(activity, item.getPrice(), String.valueOf(item.getCalories()));
        // An empty formatted string hides the row (GONE) so no blank line is left. Otherwise
        // VISIBLE is set again, because a recycled holder may have hidden it for an earlier item.
        if (costAndCals.isEmpty()) {
            productDescriptionView.setVisibility(View.GONE);
        } else {
            productDescriptionView.setText(costAndCals);
            productDescriptionView.setVisibility(View.VISIBLE);
        }
        String imageDownloadURL = item.getImageURL();

        // With a null or empty URL, no load is started and any pending load is cancelled; the placeholder is shown.
        if (imageDownloadURL != null && !imageDownloadURL.isEmpty()) {

            Picasso picasso = Picasso.get();
            // Picasso shows the placeholder while loading and again if the download fails. Loading
            // into this ImageView also replaces any earlier request still bound to the recycled
            // view.
            picasso.load(imageDownloadURL).placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb).into(productImageView);
        } else {
            Picasso.get().cancelRequest(productImageView);
            productImageView.setImageResource(R.drawable.product_placeholder_thumb);
        }
    }

    @Override
    public void onClick(View view) {
        // The item comes from the last invalidate call, and null is passed as the third argument.
        BYODItemActivity.show(activity, item, null);
    }
}
