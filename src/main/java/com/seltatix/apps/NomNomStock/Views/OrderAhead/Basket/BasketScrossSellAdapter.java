/*
 * Shows a list of cross-sell products, one fixed-width card per product, each with a rounded
 * thumbnail, name, price, calorie line and an optional sodium warning. The adapter only maps
 * positions to products. Each ViewHolderGrid fills its views in invalidate and keeps the last
 * bound product, so a tap on the image opens ProductActivity for that product. The list passed in
 * is stored by reference, so it must not change without the adapter being notified.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.List;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class BasketScrossSellAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    /**
     * Raw List, so each element is cast to Product in onBindViewHolder; an element of any other
     * type fails there with a ClassCastException.
     */
    private final List products;

    public BasketScrossSellAdapter(Activity activity, List<Product> products) {
        this.products = products;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position and calls onCreateViewHolder once for each distinct
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ViewHolderGrid.
        ViewHolderGrid viewHolderV2 = (ViewHolderGrid) holder;
        Product product = (Product) products.get(position);
        viewHolderV2.invalidate(activity, product);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        ViewGroup.LayoutParams layoutParams;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_cross_sell_item_adapter, parent, false);
        layoutParams = v.getLayoutParams();
        // The width is set in raw pixels, not dp, so the card's physical width changes with screen
        // density; the height comes from the inflated layout.
        layoutParams.width = 260;
        v.setLayoutParams(layoutParams);

        return new ViewHolderGrid(activity, v);
    }

    public class ViewHolderGrid extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView productImage;
        TextView productName, calorieView, costView;
        ImageView labelImage;
        int cornerRadius;
        Activity activity;
        public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
        Product product;

        public ViewHolderGrid(Activity activity, View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);
            costView = itemView.findViewById(R.id.cost);
            calorieView = itemView.findViewById(R.id.calorie);
            labelImage = itemView.findViewById(R.id.labelImage);
            // Only the image is clickable; taps on the name, price or calories do nothing.
            productImage.setOnClickListener(this);
            cornerRadius = 5;
            this.activity = activity;
        }

        /**
         * Rebinds every view for one product. Each view that is set conditionally is set on every
         * branch, so a reused holder keeps nothing from a product it showed before.
         */
        public void invalidate(Activity activity, Product product) {
            this.product = product;
            productName.setText(product.getProductName());

            NomNomUtils.formatCostAndCalories(activity, product.cost, product.baseCalories, product.maxCalories, product.caloriesSeparator);
            // A zero cost hides the price and centers the calorie text; because the cost is not
            // above zero, the calorie text also gets no separator.
            if (product.cost == 0) {
                costView.setText(activity.getResources().getString(R.string.product_price_default).trim());
                costView.setVisibility(View.GONE);
                calorieView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                String sDollar = "$";
                String sCost = FormatterMap.getStringWithMinFractionDigits(product.cost, 2);
                costView.setText(sDollar + sCost);
                costView.setVisibility(View.VISIBLE);
                calorieView.setGravity(Gravity.LEFT);
            }

            // Example: cost 4.5 with baseCalories 250 and maxCalories 400 gives " | 250-400 Cal",
            // while cost 0 with no baseCalories gives "0 Cal".
            String caloriesValue = "";

            if (product.cost > 0)
                caloriesValue = " | ";

            if (product.baseCalories != null && !product.baseCalories.isEmpty()) {
                if (product.maxCalories != null) {
                    caloriesValue = caloriesValue + product.baseCalories + "-" + product.maxCalories + " Cal";
                } else {
                    caloriesValue = caloriesValue + product.baseCalories + " Cal";
                }
                calorieView.setText(caloriesValue);
            } else {
                caloriesValue = caloriesValue + "0 Cal";
                calorieView.setText(caloriesValue);
            }


            // The image hash is preferred over imageUrl whenever it has any entry. If the hash
            // lacks the key named by R.string.productImagesHash, url stays null and Picasso shows
            // only the placeholder.
            String url = null;
            if (product.imagesHash != null && !product.imagesHash.isEmpty()) {
                url = product.imagesHash.get(activity.getString(R.string.productImagesHash));
                productImage.setContentDescription(String.format(activity.getString(R.string.adaMenuGridImage), product.getProductName()));
            } else {
                url = product.imageUrl;
                productImage.setContentDescription(activity.getString(R.string.ihop_image));
            }

            Transformation transform = new RoundedTransformationBuilder()
                    .cornerRadius(cornerRadius)
                    .oval(false)
                    .build();

            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still in progress.
            Picasso.get().load(url)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .transform(transform)
                    .into(productImage);

            // The label is hidden first because the sodium branches only ever make it visible.
            labelImage.setVisibility(View.GONE);
            if (product.menuLabelsHash != null && !product.menuLabelsHash.isEmpty()) {
                // Only the first menu label is taken into account.
                for (String key : product.menuLabelsHash.keySet()) {
                    String value = product.menuLabelsHash.get(key).get("mobile-app");
                    // The phl key shows the separate label image, while the nyc key instead
                    // appends an icon to the end of the product name text.
                    if (key.equalsIgnoreCase(activity.getString(R.string.phl_sodium_warning_key))) {
                        labelImage.setVisibility(View.VISIBLE);
                        labelImage.setImageResource(R.drawable.phl_sodium_warning);
                        break;
                    } else if (key.equalsIgnoreCase(activity.getString(R.string.nyc_high_sodium_key))) {
                        Spannable productNameSpannable = CustomField.addImageToEndOfTheString(product.getProductName(), R.drawable.nyc_sodium_warning, activity, 30);
                        productName.setText(productNameSpannable);
                    }
                    break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Opens the product from the most recent invalidate call.
            ProductActivity.show(activity, product,null);
        }
    }

    public interface OnItemClickListener {
        void onClickListener(View view, Product product);
    }
}
