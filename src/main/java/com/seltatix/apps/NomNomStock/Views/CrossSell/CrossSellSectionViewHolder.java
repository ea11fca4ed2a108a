/*
 * Binds a section header in the cross-sell list: the category name is always shown, the other
 * headings are hidden, and a "select one" marker appears only for mandatory categories.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;

public class CrossSellSectionViewHolder extends RecyclerView.ViewHolder {

    TextView sectionHeaderText;
    TextView requiredText;
    TextView crossSellSectionHeaderText;
    TextView selectOneText;

    public CrossSellSectionViewHolder(View itemView) {

        super(itemView);
        sectionHeaderText = (TextView) itemView.findViewById(R.id.sectionHeaderText);
        requiredText = (TextView) itemView.findViewById(R.id.required);
        crossSellSectionHeaderText = (TextView) itemView.findViewById(R.id.crossSellSectionHeaderText);
        selectOneText = (TextView) itemView.findViewById(R.id.selectOne);
    }

    /**
     * selectedModifierIds is checked against the category's own id. A mandatory category in that
     * list shows the marker selected, a mandatory one not in it shows it unselected, and an
     * optional category hides it.
     */
    public void invalidate(ArrayList<Long> selectedModifierIds, ProductModifierCategory productModifierCategories) {

        crossSellSectionHeaderText.setText(productModifierCategories.name);
        crossSellSectionHeaderText.setVisibility(View.VISIBLE);
        requiredText.setVisibility(View.GONE);
        sectionHeaderText.setVisibility(View.GONE);

        if (productModifierCategories.isMandatory && selectedModifierIds.contains(productModifierCategories.modifierCategoryId)) {
            selectOneText.setSelected(true);
            selectOneText.setVisibility(View.VISIBLE);
        } else if (productModifierCategories.isMandatory) {
            selectOneText.setSelected(false);
            selectOneText.setVisibility(View.VISIBLE);
        } else {
            selectOneText.setVisibility(View.GONE);
        }
    }
}
