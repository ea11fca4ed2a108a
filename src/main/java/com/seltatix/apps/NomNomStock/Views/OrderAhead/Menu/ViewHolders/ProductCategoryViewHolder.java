/*
 * Binds a Product to a grid card showing its name, price, calories, a rounded image and an
 * optional sodium warning, and opens ProductActivity when the image is tapped. onClick uses the
 * product stored by the latest invalidate. Subclasses may change cornerRadius after this
 * constructor, and invalidate reads it on every bind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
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

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class ProductCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    Product product;
    public List<ProductModifierCategory> productModifierCategories=new ArrayList<>();

    RoundedImageView productImage;
    TextView nameView;
    TextView costView;
    TextView calorieView;
    ImageView labelImage;

    int cornerRadius;

    public ProductCategoryViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;

        productImage = (RoundedImageView) itemView.findViewById(R.id.productImage);
        nameView = (TextView) itemView.findViewById(R.id.productName);
        costView = (TextView) itemView.findViewById(R.id.cost);
        calorieView = (TextView) itemView.findViewById(R.id.calorie);
        labelImage = (ImageView) itemView.findViewById(R.id.labelImage);

        // Only the image opens the product, not the whole card.
        productImage.setOnClickListener(this);

        // Default radius passed to the rounded image transformation in invalidate.
        cornerRadius = 5;
    }

    public void invalidate(Product product) {
        this.product = product;
        nameView.setText(this.product.getProductName());
        String calorie="";

        NomNomUtils.formatCostAndCalories(activity,this.product.cost,this.product.baseCalories,this.product.maxCalories,this.product.caloriesSeparator);
        // A zero cost hides the price and centres the calories. Any other cost shows "$" followed
        // by the FormatterMap value with a minimum of 2 fraction digits, and aligns the calories
        // to the left.
        if (this.product.cost==0.0) {
            calorie=activity.getResources().getString(R.string.product_price_default).trim();
            costView.setText(calorie);
            costView.setVisibility(View.GONE);
            calorieView.setGravity(Gravity.CENTER_HORIZONTAL);

        }else {
            String price="$"+FormatterMap.getStringWithMinFractionDigits(this.product.cost, 2);
            costView.setText(price);
            costView.setVisibility(View.VISIBLE);
            calorieView.setGravity(Gravity.LEFT);
        }
        // The " | " prefix appears only when cost is positive, so the calories read as a suffix
        // after the price. For example, cost 5 with baseCalories "300" and maxCalories "450" gives
        // " | 300-450 Cal", while cost 0 with no base calories gives "0 Cal".
        calorie = (this.product.cost>0)?" | 0 Cal":"0 Cal";
        if (this.product.baseCalories != null && !this.product.baseCalories.isEmpty()) {
            if (this.product.maxCalories != null) {
                calorie = (this.product.cost> 0)? " | "+this.product.baseCalories+"-" + this.product.maxCalories + " Cal" : this.product.baseCalories+"-" + this.product.maxCalories + " Cal" ;
            } else {
                calorie = (this.product.cost> 0)? " | "+this.product.baseCalories + " Cal" : this.product.baseCalories + " Cal";
            }
            calorieView.setText(calorie);
        } else {
            calorieView.setText(calorie);
        }
        String image="";
        // A non-empty images hash supplies both the image and an accessibility description that
        // names the product. Otherwise imageUrl and a generic image description are used.
        if (this.product.imagesHash!=null && !this.product.imagesHash.isEmpty()) {
            image = this.product.imagesHash.get(activity.getString(R.string.productImagesHash));
            productImage.setContentDescription(String.format(activity.getString(R.string.adaMenuGridImage),this.product.getProductName()));
        }else {
            image=this.product.imageUrl;
            productImage.setContentDescription(activity.getString(R.string.ihop_image));
        }
        Transformation transformation = new RoundedTransformationBuilder()
                .cornerRadius(cornerRadius)
                .oval(false)
                .build();

        // An empty string becomes null, because Picasso rejects an empty path but treats null as
        // no image and shows the placeholder, replacing any earlier image in this recycled view.
        Picasso.get().load(image == null || image.isEmpty() ? null : image)
                .placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).transform(transformation).into(productImage);

        // Hidden first so a recycled card does not keep the warning of a previous product.
        labelImage.setVisibility(View.GONE);
        if (this.product.menuLabelsHash!=null && !this.product.menuLabelsHash.isEmpty()){
            // only the first label is considered
            Iterator<String> keys = this.product.menuLabelsHash.keySet().iterator();
            // The phl_sodium_warning_key shows the warning image and ends the bind. The
            // nyc_high_sodium_key redraws the name with its icon at size 30. Any other key leaves
            // the plain name.
            if (keys.hasNext()){
                String key = keys.next();
                String value=this.product.menuLabelsHash.get(key).get("mobile-app");
                if (key.equalsIgnoreCase(activity.getString(R.string.phl_sodium_warning_key))){
                    labelImage.setVisibility(View.VISIBLE);
                    labelImage.setImageResource(R.drawable.phl_sodium_warning);
                    return;
                }else if (key.equalsIgnoreCase(activity.getString(R.string.nyc_high_sodium_key))){
                    nameView.setText(CustomField.addImageToEndOfTheString(this.product.getProductName(), R.drawable.nyc_sodium_warning,  activity,30));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ProductActivity.show(activity, product, null);
    }
}
