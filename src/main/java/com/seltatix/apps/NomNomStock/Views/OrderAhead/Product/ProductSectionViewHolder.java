/*
 * Binds one modifier-category section header in the product list. It shows the category name and
 * sets a required label from the category's mandatory flag and a list of selected ids.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;

public class ProductSectionViewHolder extends RecyclerView.ViewHolder {
    TextView sectionHeaderText;
    TextView requiredText;

    public ProductSectionViewHolder(View view) {
        super(view);
        sectionHeaderText = view.findViewById(R.id.sectionHeaderText);
        requiredText = view.findViewById(R.id.required);
    }

    /**
     * Called on each bind, so every branch sets the label's visibility for the recycled view. A
     * mandatory category shows the label, selected when the id list holds the category's
     * modifierCategoryId and unselected otherwise; an optional category hides it.
     */
    public void invalidate(ArrayList<Long> selectedModifierIdsForCategory, ProductModifierCategory category) {
        sectionHeaderText.setText(category.name);
        if (category.isMandatory && selectedModifierIdsForCategory.contains(category.modifierCategoryId)) {
            requiredText.setSelected(true);
            requiredText.setVisibility(View.VISIBLE);
        } else if (category.isMandatory) {
            requiredText.setSelected(false);
            requiredText.setVisibility(View.VISIBLE);
        } else {
            requiredText.setVisibility(View.GONE);
        }
    }
}
