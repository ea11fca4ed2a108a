/*
 * Binds one modifier row and turns its taps into selection requests. invalidate() copies the
 * category limits and the selected quantity, then picks a radio button or a checkbox. It fills in
 * calories, price and the names of nested selections, and shows the edit control only for a
 * selected modifier that has nested categories. Taps on the row, the checkbox, the radio button
 * and the edit control all go to CrossSellModifierLayout.productModifierSelected(); only the edit
 * control passes edit as true.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.ArrayList;
import java.util.List;

public class CrossSellModifierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ProductModifierCategory crossSellProductModifierCategory;
    public ProductModifier crossSellProductModifier;
    public ProductModifierSelected crossSellModifierSelected;
    CrossSellModifierLayout layout;
    int selectedQuantity;
    int minChoiceQuantity;
    int maxChoiceQuantity;
    int maxAggregateQuantity;
    TextView nameView;
    TextView costView;
    TextView calorieView;
    TextView selectedModifiersView;
    TextView editModifierView;
    AppCompatCheckBox checkBox;
    AppCompatRadioButton radioButton;

    /**
     * Leaves the layout and all child views unset; only the two-argument constructor wires the
     * views.
     */
    public CrossSellModifierViewHolder(View item) {
        super(item);
    }

    /**
     * The whole row and three of its controls share this holder as click listener, so onClick
     * tells them apart by view id.
     */
    public CrossSellModifierViewHolder(CrossSellModifierLayout layout, View view) {
        super(view);
        this.layout = layout;
        nameView = view.findViewById(R.id.crossSellModifierName);
        costView = view.findViewById(R.id.crossSellModifierCost);
        calorieView = view.findViewById(R.id.crossSellModifierCal);
        selectedModifiersView = view.findViewById(R.id.crossSellProductModifierSelected);
        checkBox = view.findViewById(R.id.checkBox);
        radioButton = view.findViewById(R.id.radioBtn);
        radioButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        editModifierView = itemView.findViewById(R.id.editModifier);
        editModifierView.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    /**
     * The spoken description joins the name already set on nameView with the checked state, so
     * nameView must be filled before this runs, as invalidate() does.
     */
    private void bindRadioView() {
        radioButton.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        boolean selected = selectedQuantity > 0;
        radioButton.setChecked(selected);
        String cnt = nameView.getText() + " ";
        cnt = cnt + (selected ? "checked" : "not checked");

        itemView.setContentDescription(cnt);
    }

    private void bindCheckBoxView() {
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        boolean selected = selectedQuantity > 0;
        checkBox.setChecked(selected);
        String cnt = nameView.getText() + " ";
        cnt = cnt + (selected ? "checked" : "not checked");
        itemView.setContentDescription(cnt);
    }

    /**
     * Depth-first, parent before children: a selection with nested B (which holds C) and then D
     * yields B, C, D.
     */
    public void appendNestedModifierNames(ProductModifierSelected selectedModifier, List<String> selectedModifiers) {
        if (selectedModifier != null && selectedModifier.getModifiers() != null) {
            for (ProductModifierSelected nestedSelectedModifiers : selectedModifier.getModifiers()) {
                selectedModifiers.add(nestedSelectedModifiers.productModifier.name);
                appendNestedModifierNames(nestedSelectedModifiers, selectedModifiers);
            }
        }
    }

    /**
     * Any quantity above zero counts as selected, and a null selection is treated as quantity 0.
     */
    public void invalidate(ProductModifierCategory crossSellProductModifierCategory, ProductModifier crossSellProductModifier, ProductModifierSelected crossSellprodModSelected) {
        this.crossSellProductModifierCategory = crossSellProductModifierCategory;
        this.crossSellProductModifier = crossSellProductModifier;
        selectedQuantity = crossSellprodModSelected != null ? crossSellprodModSelected.quantity : 0;
        minChoiceQuantity = crossSellProductModifierCategory.minChoiceQuantity;
        maxChoiceQuantity = crossSellProductModifierCategory.maxChoiceQuantity;
        maxAggregateQuantity = crossSellProductModifierCategory.maxAggregateQuantity;
        nameView.setText(crossSellProductModifier.name);
        // && binds tighter than ||, so a radio button is used for single-select categories with
        // more than one modifier, or for any mandatory category. A non-mandatory category with
        // maxSelects 1 and a single modifier gets a checkbox.
        if (crossSellProductModifierCategory.maxSelects == 1 && crossSellProductModifierCategory.modifiers.size() > 1 || crossSellProductModifierCategory.isMandatory) {
            bindRadioView();
        } else {
            bindCheckBoxView();
        }
        if (crossSellProductModifier.getCalories() != null && !crossSellProductModifier.getCalories().isEmpty()) {
            calorieView.setVisibility(View.VISIBLE);
            calorieView.setText("+" + crossSellProductModifier.getCalories());
        } else {
            // INVISIBLE rather than GONE keeps the calorie slot's space, so rows stay aligned.
            calorieView.setVisibility(View.INVISIBLE);
        }

        List<String> selectedModifiers = new ArrayList<>();
        appendNestedModifierNames(crossSellprodModSelected, selectedModifiers);
        String nestedModName = "";
        if (selectedModifiers.size() > 0) {
            nestedModName = TextUtils.join(", ", selectedModifiers);

        }
        String price = "";
        // Costs of zero or less show no price. A positive cost gains a leading plus when the
        // modifier adjusts the parent price, and the cost view is hidden whenever no text results.
        if (crossSellProductModifier.cost > 0) {
            price = "$" + FormatterMap.getStringWithMinFractionDigits(crossSellProductModifier.cost, 2);
        }
        String costTxt = "";
        if (!price.isEmpty()) {
            costTxt = (crossSellProductModifier.adjustsParentPrice ? "+" : "") + price;
        }
        if (costTxt.isEmpty()) {
            costView.setVisibility(View.GONE);
        } else {
            costView.setVisibility(View.VISIBLE);
            costView.setText(costTxt);
        }

        if (nestedModName.isEmpty()) {
            selectedModifiersView.setVisibility(View.GONE);
        } else {
            selectedModifiersView.setVisibility(View.VISIBLE);
            selectedModifiersView.setText(nestedModName);
        }

        // Edit appears only for a selected modifier whose nested category list is non-null, even
        // if that list is empty.
        if (crossSellprodModSelected != null && crossSellProductModifier.modifierCategories != null) {
            editModifierView.setVisibility(View.VISIBLE);
        } else {
            editModifierView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        layout.productModifierSelected(v, crossSellProductModifierCategory, crossSellProductModifier, itemId == R.id.editModifier);
    }

}
