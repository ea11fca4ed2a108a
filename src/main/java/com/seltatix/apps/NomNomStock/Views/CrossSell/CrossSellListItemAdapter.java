/*
 * Builds the grid cells for one cross-sell category: each cell shows a product's rounded image,
 * name, price and calorie text, plus an optional regional sodium warning. The adapter creates a
 * ViewHolderGrid per cell, passing along the activity and the click listener, and binding calls
 * invalidate with the product at that position. Tapping a cell's image first notifies the listener
 * and then opens the product screen for that cell's product.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class CrossSellListItemAdapter extends RecyclerView.Adapter {

    private final List products;
    private final OnItemClickListener clickListener;
    private final Activity activity;

    public CrossSellListItemAdapter( Activity activity, List<Product> products, OnItemClickListener clickListener){
      this.clickListener = clickListener;
      this.products = products;
      this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface OnItemClickListener {
        void onClickListener(View view);
    }
    public static class ViewHolderGrid extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView productImage;
        TextView nameView;
        TextView costView;
        TextView calorieView;
        ImageView labelImage;

        /**
         * Set by invalidate and read by onClick, so a click opens the product most recently bound
         * to this cell.
         */
        Product product;

        public List<ProductModifierCategory> productModifierCategories = new ArrayList<ProductModifierCategory>();
        int cornerRadius;
        Activity activity;
        OnItemClickListener clickListener;
        public ViewHolderGrid(Activity activity,View itemView, OnItemClickListener clickListener) {
            super(itemView);
            productImage    = itemView.findViewById(R.id.productImage);
            nameView        = itemView.findViewById(R.id.productName);
            costView        = itemView.findViewById(R.id.cost);
            calorieView     = itemView.findViewById(R.id.calorie);
            labelImage = itemView.findViewById(R.id.labelImage);
            // Only the image is clickable; the name and price text do not trigger the listener.
            productImage.setOnClickListener(this);
            // Corner radius passed to the rounded-image transformation built in invalidate.
            this.cornerRadius = 5;
            this.activity = activity;
            this.clickListener = clickListener;
        }
        public void invalidate(Activity activity, Product product) {

            this.product = product;
            // Set Name
            nameView.setText(product.getProductName());

            // Set Price and Calorie Information
            NomNomUtils.formatCostAndCalories(activity, product.cost, product.baseCalories, product.maxCalories, product.caloriesSeparator);
            // A zero price hides the cost text and centres the calories; a priced item shows the
            // dollar amount and left-aligns the calories beside it.
            if (product.cost == 0) {
                String priceDefault = activity.getResources().getString(R.string.product_price_default);
                costView.setText(priceDefault.trim());
                costView.setVisibility(View.GONE);
                calorieView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                String priceString = "$" + FormatterMap.getStringWithMinFractionDigits(product.cost, 2);
                costView.setText(priceString);
                costView.setVisibility(View.VISIBLE);
                calorieView.setGravity(Gravity.LEFT);
            }

            // The " | " separator precedes the calories only when cost is above zero, since only
            // then does a price sit next to them. For example cost 4 with base "300" and max "450"
            // gives " | 300-450 Cal"; cost 0 with base "300" and no max gives "300 Cal"; a missing
            // or empty base gives " | 0 Cal" or "0 Cal".
            String calorieInfoDefault = product.cost > 0 ? " | 0 Cal" : "0 Cal";
            if (product.baseCalories != null && !product.baseCalories.isEmpty()) {

                String productCalori = "";
                if (product.maxCalories != null) {
                    productCalori = product.cost > 0 ? " | " : "";
                    productCalori = productCalori + product.baseCalories + "-" + product.maxCalories + " Cal";
                } else {
                    productCalori = product.cost > 0 ? " | " : "";
                    productCalori = productCalori + product.baseCalories + " Cal";
                }
                calorieView.setText(productCalori);
            } else {
                calorieView.setText(calorieInfoDefault);
            }

            // Set Image
            String imageUrl;
            // When an images hash exists the URL is looked up by a resource-string key and is null
            // if that key is absent; the accessibility text then names the product. Otherwise the
            // plain image URL and a generic description are used.
            if (product.imagesHash != null && !product.imagesHash.isEmpty()) {
                imageUrl = product.imagesHash.get(activity.getString(R.string.productImagesHash));
                String adaImageText = String.format(activity.getString(R.string.adaMenuGridImage), product.getProductName());
                productImage.setContentDescription(adaImageText);
            } else {
                imageUrl = product.imageUrl;
                productImage.setContentDescription(activity.getString(R.string.ihop_image));
            }
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadius(cornerRadius)
                    .oval(false)
                    .build();
            // Null or empty URLs are passed as null so Picasso shows the placeholder instead of
            // requesting an empty path; the same placeholder covers load errors.
            Picasso.get()
                    .load(imageUrl == null || imageUrl.isEmpty() ? null : imageUrl)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .transform(transformation)
                    .into(productImage);
            // Reset first because cells are reused; the label becomes visible again only when the
            // first menu label matches the phl_sodium_warning_key string.
            labelImage.setVisibility(View.GONE);
            if(product.menuLabelsHash!=null && !product.menuLabelsHash.isEmpty())
            {
                // Only the first menu label is checked
                Iterator<String> iterator = product.menuLabelsHash.keySet().iterator();
                // Which key comes first depends on the iteration order of the map held in
                // menuLabelsHash.
                if (iterator.hasNext()) {
                    String menuLabelKey = iterator.next();
                    Map<String, String> menuLabel = product.menuLabelsHash.get(menuLabelKey);
                    String pathString = menuLabel.get("mobile-app");
                    // A phl match shows the warning image and returns, so the nyc check below is
                    // skipped for it.
                    if(menuLabelKey.equalsIgnoreCase(activity.getString(R.string.phl_sodium_warning_key)))
                    {
                        labelImage.setVisibility(View.VISIBLE);
                        labelImage.setImageResource(R.drawable.phl_sodium_warning);
                        return;
                    }

                    if(menuLabelKey.equalsIgnoreCase(activity.getString(R.string.nyc_high_sodium_key)))
                    {
                        // A nyc match appends the warning drawable to the end of the product name
                        // text instead of using the separate label image.
                        nameView.setText(CustomField.addImageToEndOfTheString(product.getProductName(),R.drawable.nyc_sodium_warning,activity,30));
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The listener runs before the product screen opens, with the tapped image as its
            // view.
            clickListener.onClickListener(view);
            ProductActivity.show(activity, product,null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_sell_item_adapter, parent, false);
        return new ViewHolderGrid(activity, view,clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a cell only for the same
        // position it held before.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderGrid)holder).invalidate(this.activity,(Product)this.products.get(position));
    }
}
