/*
 * Reuses the product category card for featured-row items. It sets cornerRadius to 0 after the
 * parent constructor, so invalidate loads images with square corners.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;

public class FeaturedProductRowItemViewHolder extends ProductCategoryViewHolder {
    public FeaturedProductRowItemViewHolder(Activity activity, View itemView) {
        super(activity, itemView);

        cornerRadius = 0;
    }
}
