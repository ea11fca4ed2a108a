/*
 * Binds the header card of a product screen: name, hero image, description with availability
 * hours, calories, price and an optional menu-label warning, all read from the Product that
 * ProductActivity currently holds. invalidate() is the entry point, and it leaves the views
 * unchanged when the activity has no product. Each private bind method owns one view. The
 * constructor also schedules a one-time vertical offset of the hero image once the views are laid
 * out.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import java.util.Iterator;
import java.util.Map;

public class ProductInfoViewHolder extends RecyclerView.ViewHolder {
    ProductActivity activity;
    RelativeLayout imageLayout;
    ImageView productImage;
    TextView productName;
    TextView calories;
    TextView costText;
    TextView description;
    ImageView labelImage;

    int designWidth =1125;
    int designHeight =1020;
    int minImageHeight=384;
    /**
     * The share of the design width taken by the height above the minimum: (1020 - 384) / 1125 ≈
     * 0.565.
     */
    float imageRatio = (float)(designHeight-minImageHeight)*1.0f/ designWidth;


    public ProductInfoViewHolder(ProductActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        imageLayout= itemView.findViewById(R.id.productImageLayout);
        productImage = itemView.findViewById(R.id.productImage);
        productName =  itemView.findViewById(R.id.productName);
        calories =  itemView.findViewById(R.id.productCalories);
        costText = itemView.findViewById(R.id.product_cost);
        description =  itemView.findViewById(R.id.productDescription);
        labelImage = itemView.findViewById(R.id.labelImage);

        adjustImageOffset();
    }

    /**
     * Turns an hour from 0 to 24 into a label. 0 and 24 give the midnight string and 12 the noon
     * string; others use a 12-hour form, so 9 gives "9am" and 15 gives 15 % 12 = 3, "3pm".
     */
    private String formatHour(int hour){
        String string;
        if((hour == 0)){
            string = activity.getString(R.string.hourMidnight);
        }else if(hour == 24){
            string = activity.getString(R.string.hourMidnight);
        }else if(hour == 12){
            string = activity.getString(R.string.hourNoon);
        }else{
            String prefix = hour < 12 ? "am": "pm";
            string = (hour % 12) + prefix;
        }
        return string;
    }

    /**
     * Posted so that the heights are read after layout. The image moves up by half of how much it
     * exceeds its container, so an image of 600 in a layout of 400 gets a translation of -100,
     * which centres it vertically.
     */
    private void adjustImageOffset(){
        productImage.post(new Runnable() {
            @Override
            public void run() {
                int totalOffset = productImage.getHeight() - imageLayout.getHeight();
                productImage.setTranslationY(-totalOffset / 2.f);
            }
        });
    }

    private void bindCalories(Product product){
        // A positive cost puts the price first, so calories are left-aligned and prefixed with a
        // separator; otherwise they are centred. For example, cost 5.0, base 200 and max 400 give
        // " | 200-400 Cal".
        calories.setGravity(product.cost > 0 ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL);
        // Missing base calories still show a calorie line, with a fixed zero placeholder.
        if(product.baseCalories==null){
            String text = (product.cost> 0 ?" | ":"") + "00 Cal";
            calories.setText(text);
        }else if(product.maxCalories!=null){
            String text = (product.cost>0 ?" | ":"") + product.baseCalories + "-"+ product.maxCalories+ " Cal";
            calories.setText(text);
        } else {
            String text = (product.cost>0 ?" | ":"") + product.baseCalories + " Cal";
            calories.setText(text);
        }
    }

    private void bindCost(Product product){
        double cost = product.cost;
        // Exactly zero hides the price line; any other value, negative included, is shown with at
        // least two fraction digits.
        if(cost == 0.0){
            costText.setVisibility(View.GONE);
        }else{
            String formattedCost = FormatterMap.getStringWithMinFractionDigits(cost,2);
            String costTextPrefixed = activity.getString(R.string.product_price,formattedCost);
            costText.setText(costTextPrefixed);
            costText.setVisibility(View.VISIBLE);
        }
    }

    private void bindDescription(Product product){
        String descriptionText = product.description;
        int startHour = product.startHour;
        int endHour = product.endHour;
        // Any hours narrower than 0 to 24 count as limited availability. For example, 11 to 15
        // adds the availability string with "11am" and "3pm" on a new line, or uses it alone when
        // the description is empty.
        if (startHour >0 ||endHour <24){
            String startStr = formatHour(startHour);
            String endStr = formatHour(endHour);
            String availabilityTimeText = String.format(activity.getString(R.string.productAvailability),startStr, endStr);
            if(descriptionText!=null && !descriptionText.isEmpty()){
                descriptionText = descriptionText + '\n' + availabilityTimeText;
            }else{
                descriptionText = availabilityTimeText;
            }
        }

        // The text is set even when the view is hidden, so a null or empty result clears the old
        // text.
        if(descriptionText ==null || descriptionText.isEmpty()) {
            description.setVisibility(View.GONE);
        }else{
            description.setVisibility(View.VISIBLE);
        }
        description.setText(descriptionText);
    }

    public void invalidate() {
        Product product = activity.getProduct();
        if(product!=null) {
            productName.setText(product.getProductName());
            String url;
            Map<String, String> imageMap = product.imagesHash;
            // A non-empty images map takes precedence and its large key is used; a missing entry
            // there leaves a null URL.
            if (imageMap != null && !imageMap.isEmpty()) {
                String imageKey = activity.getString(R.string.productImagesHashLarge);
                url = product.imagesHash.get(imageKey);
            }else {
                url = product.imageUrl;
            }
            Picasso picasso = Picasso.get();
            // A null or empty URL is passed to Picasso as null, so the placeholder is shown
            // instead of a load.
            picasso.load(url == null || url.isEmpty() ? null : url).placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder).into(productImage);

            bindDescription(product);
            bindCalories(product);
            bindCost(product);

            Map<String,Map<String,String>> menuHash = product.menuLabelsHash;
            if(menuHash!=null && !menuHash.isEmpty()){
                // Only the first menu label is considered
                Iterator<String> iterator = product.menuLabelsHash.keySet().iterator();
                if (iterator.hasNext()){
                    String key = iterator.next();
                    String imageUrl = product.menuLabelsHash.get(key).get("mobile-app");
                    // The phl_sodium_warning key shows the separate label image and returns. The
                    // nyc_high_sodium_key instead appends a drawable to the product name, passing
                    // 50 to addImageToEndOfTheString.
                    if(key.equalsIgnoreCase(activity.getString(R.string.phl_sodium_warning_key))){
                        labelImage.setVisibility(View.VISIBLE);
                        labelImage.setImageResource(R.drawable.phl_sodium_warning);
                        return;
                    }
                    if(key.equalsIgnoreCase(activity.getString(R.string.nyc_high_sodium_key))){
                        String productName_=product.getProductName();
                        productName.setText(CustomField.addImageToEndOfTheString(productName_,R.drawable.nyc_sodium_warning,activity,50));
                    }
                }
            }
        }
    }
}
