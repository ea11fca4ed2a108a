/*
 * Renders one basket line in checkout: the name with quantity, the chosen options plus any special
 * instructions, the price, and a product thumbnail. update looks up the full Product by the basket
 * line's productId in ProductMenuService's product map. When no product is found it fills nothing,
 * so the child views keep whatever text and image they showed before. Child views are found in
 * onFinishInflate, so update must not be called before inflation finishes.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.Map;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class CheckoutProductView extends RelativeLayout {

    NomNomTextView productName;
    NomNomTextView productOptions;
    NomNomTextView productCost;
    RoundedImageView productImage;
    BasketProduct basketProduct;
    Product product;

    public CheckoutProductView(Context context) {
        super(context);
    }

    public CheckoutProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The child views are looked up here, so they are null until inflation finishes.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        productName = findViewById(R.id.productName);
        productOptions = findViewById(R.id.productOptions);
        productCost = findViewById(R.id.productCost);
        productImage = findViewById(R.id.productImage);
    }

    public void update(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;

        // The map is keyed by productId. A miss returns before any text is set.
        product = (Product) ProductMenuService.sharedInstance().getProductsMap().get(basketProduct.productId);
        if (product == null)
            return;

        productName.setText(basketProduct.getProductNameWithQuantity_checkout());

        String options;
        options = basketProduct.commaSeparatedChoices();
        String specialInstructions = basketProduct.specialInstructions;

        // Instructions are appended on a new line after the choices, or used alone. For example,
        // choices "Large, Oat Milk" and instructions "No ice" become "Large, Oat Milk\nNo ice",
        // while no choices and "No ice" give just "No ice".
        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            if (options != null && !options.isEmpty())
                options = options + "\n" + basketProduct.specialInstructions;
            else options = basketProduct.specialInstructions;
        }
        // When both parts are empty the options row is removed from layout with GONE rather than
        // left as blank space.
        if (options != null && !options.isEmpty()) {
            productOptions.setVisibility(VISIBLE);
            productOptions.setText(options);
        } else productOptions.setVisibility(GONE);

        // Formatted with at least two fraction digits, so a totalCost of 4.5 shows as "$4.50".
        String price = "$" + FormatterMap.getStringWithMinFractionDigits(basketProduct.totalCost, 2);
        productCost.setText(price);
        if (product != null) {
            String imageURL = product.imageUrl;
            Map<String, String> imagesHash = product.imagesHash;
            // When the product has an imagesHash, the URL stored under the key from the
            // productImagesHash string resource replaces imageUrl.
            if (imagesHash != null && !imagesHash.isEmpty()) {
                imageURL = product.imagesHash.get(getContext().getString(R.string.productImagesHash));
            }
            // Zero corner radius and no oval, so the image keeps square corners. The same
            // placeholder drawable covers both loading and failure.
            Transformation trans = new RoundedTransformationBuilder().cornerRadius(0f).oval(false).build();
            Picasso.get()
                    .load(imageURL)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .transform(trans)
                    .into(productImage);
        }
    }
}
