/*
 * Fills the header card for the item being customised with its name, image, description and a
 * combined price-and-calories line. The item is fetched from the owning activity on each
 * invalidate call, so the holder keeps no item of its own. Picasso loads the image asynchronously
 * into a view whose vertical offset is set once, after the first layout pass.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

import java.util.Objects;

public class BYODItemViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    ImageView image;
    TextView descriptionText;
    TextView caloriesText;
    BYODItemActivity activity;
    RelativeLayout imageLayout;

    public BYODItemViewHolder(BYODItemActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        imageLayout = itemView.findViewById(R.id.productImageLayout);
        image = itemView.findViewById(R.id.productImage);
        nameText = itemView.findViewById(R.id.productName);
        caloriesText = itemView.findViewById(R.id.productCalories);
        descriptionText = itemView.findViewById(R.id.productDescription);
        labelImage = itemView.findViewById(R.id.labelImage);
        centerImage();
    }

    int baseHeight = 1125;
    int baseWidth = 1020;
    int baseOffset = 384;
    /**
     * The 1.0f factor forces float division: (1020 - 384) / 1125 is 636 / 1125, about 0.565,
     * whereas int division would give 0.
     */
    float heightRatio = (baseWidth - baseOffset) * 1.0f / baseHeight;
    ImageView labelImage;

    // Shifts the image up so it is vertically centered inside its container once laid out
    private void centerImage() {
        // post defers the work until after layout, when getHeight returns real sizes instead of 0.
        // Example: an image 600 tall in a 400 container gives a diff of 200 and a shift of -100. A
        // smaller image gives a negative diff and moves down. The constructor is the only caller,
        // so the offset is not recomputed on later bindings.
        image.post(new Runnable() {
            @Override
            public void run() {
                int imageHeight = image.getHeight();
                int containerHeight = imageLayout.getHeight();
                int diff = imageHeight - containerHeight;
                image.setTranslationY(-diff / 2.0f);
            }
        });
    }

    private void showPriceAndCalories(Item item) {
        String priceAndCalories;
        priceAndCalories = NomNomUtils.formatCostAndCalories(activity, item.getPrice(), item.getCalories());
        caloriesText.setText(priceAndCalories);
    }

    private void showDescription(Item item) {
        String description = item.getDescription();
        // The literal text "null" is treated like an empty description and the view is hidden.
        // isEmpty is called on the result, so getDescription must return a non-null string. The
        // text is set even when the view is hidden.
        if (Objects.equals(description, "null") || description.isEmpty()) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
        }
        descriptionText.setText(description);

    }

    public void invalidate() {
        Item item = activity.getItem();
        // Without an item, the views keep whatever they showed before.
        if (item == null) return;
        nameText.setText(item.getName());
        String url = item.getImageURL();
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(image);
        showDescription(item);
        showPriceAndCalories(item);
    }
}
