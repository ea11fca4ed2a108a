/*
 * Renders one basket row: a line item's name with its quantity, its comma-separated choices, an
 * optional delete icon and a product thumbnail. onFinishInflate must run before update, because
 * update writes to the child views that onFinishInflate looks up. update stores the line item and
 * resolves the matching menu Item from MenuService's shared products map; that Item only decides
 * which image is shown. Picasso loads the product's image URL with the placeholder shown while
 * loading and on error. A missing product cancels any pending request for the image view, so a
 * load started for an earlier line item cannot later replace the placeholder.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.Network.Services.MenuService;
import com.seltatix.apps.NomNomStock.R;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class BYODBasketProductView  extends RelativeLayout {

    Item product;

    TextView productName;
    TextView productOptions;

    ImageView productImage;

    ImageView deleteButton;
    BYODLineItem basketLineItem;


    public BYODBasketProductView(Context context) {
        super(context);
    }

    public BYODBasketProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BYODBasketProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public BYODLineItem getBasketLineItem() {
        return basketLineItem;
    }

    public Item getProduct() {
        return product;
    }

    /**
     * Uses the passed line item, not the stored field; for example, name "Soup" with quantity 2
     * gives "Soup (x2)".
     */
    public String getProductNameWithQuantity(BYODLineItem basketLineItem) {
        return basketLineItem.getName() + " (x" + basketLineItem.getQuantity() + ")";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only after inflation, so these lookups run here; until then every view
        // field is null and update would fail.
        productImage = (ImageView)findViewById(R.id.productImage);

        productName = (TextView) findViewById(R.id.productName);
        productOptions = (TextView) findViewById(R.id.productOptions);

        deleteButton = (ImageView)findViewById(R.id.delete);
    }

    /**
     * update overwrites this field from the menu map, so a value set here lasts only until the
     * next update call.
     */
    public void setProduct(Item product) {
        this.product = product;
    }

    /**
     * The product is looked up by the line item id in the shared menu map. When no product is
     * found, the row shows the line item's own name and options with the placeholder image.
     */
    public void update(BYODLineItem lineItem, boolean showDeleteButton)
    {
        basketLineItem=lineItem;
        // Keyed by the line item's id; the result is null when the menu map has no entry for that
        // id.
        product = MenuService.sharedInstance().getProductsMap().get(lineItem.id);
        {

            String fullProductTitle = getProductNameWithQuantity(lineItem);

            productName.setText(fullProductTitle);

            String comma = lineItem.commaSeparatedChoices();

            // Null and empty choices both hide the line with GONE, so it takes no space in the
            // row.
            if (comma != null && !comma.isEmpty()) {
                productOptions.setVisibility(View.VISIBLE);
                productOptions.setText(comma);
            } else {
                productOptions.setVisibility(View.GONE);
            }

            // GONE rather than INVISIBLE, so a hidden delete icon leaves no gap in the row.
            if (showDeleteButton) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }

            if (product != null) {
                String imageURL = product.getImageURL();
                // A zero corner radius with oval off leaves the thumbnail with square corners.
                Transformation transformation = new RoundedTransformationBuilder().cornerRadius(0f).oval(false).build();
                Picasso.get().
                        load(imageURL).
                        placeholder( R.drawable.product_placeholder_thumb).
                        error( R.drawable.product_placeholder_thumb).
                        transform(transformation).
                        into(productImage);
            } else {
                // Cancelling first stops an in-flight load from overwriting the placeholder set on
                // the next line.
                Picasso.get().cancelRequest(productImage);
                productImage.setImageResource(R.drawable.product_placeholder_thumb);
            }
        }
    }
}
