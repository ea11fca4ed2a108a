/*
 * Holds one modifier category for a cross-sell product: its selection limits, quantity rules,
 * modifiers and metadata. It can be built from a ProductModifierCategory, or built empty for
 * parceling. Identity rests only on modifierCategoryId, and getCalories turns the modifiers into
 * display labels.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class CrossSellProductModifierCategory {
    public List<CrossSellProductModifier> modifiers;
    public int maxAggregateQuantity;
    public boolean isMandatory;
    public String name;
    public Long modifierCategoryId;
    public int minAggregateQuantity;
    public int minSelects;
    public int maxSelects;
    public List<ProductModifierMetaData> metaDataList;

    public boolean supportsChoiceQuantities;
    public int maxChoiceQuantity;
    public int minChoiceQuantity;
    public int choiceQuantityIncrement;

    /**
     * The parcel reader calls this constructor and then assigns every field directly.
     */
    public CrossSellProductModifierCategory() {
    }

    /**
     * Two categories are equal when their ids match, including when both ids are null, and all
     * other fields are ignored. hashCode follows the same id, so the pair stays consistent in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CrossSellProductModifierCategory) {
            Long otherId = ((CrossSellProductModifierCategory) o).modifierCategoryId;
            return modifierCategoryId == null ? otherId == null : modifierCategoryId.equals(otherId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return modifierCategoryId == null ? 0 : modifierCategoryId.hashCode();
    }

    /**
     * Builds one label per modifier: its name followed by the joined calorie text in parentheses.
     * Modifiers whose joined text is empty are left out, so the array can be shorter than
     * modifiers, or empty.
     */
    public String[] getCalories() {
        List<String> appendedCalories = new ArrayList<>();
        for (CrossSellProductModifier modifier : modifiers) {
            String calorie = NomNomCoreUtils.joinCalories(modifier.baseCalories, modifier.maxCalories, modifier.caloriesSeparator);
            if (!TextUtils.isEmpty(calorie))
                appendedCalories.add(modifier.name + " (" + calorie + ")");
        }
        String[] array = new String[appendedCalories.size()];
        return appendedCalories.toArray(array);
    }

    public CrossSellProductModifierCategory(ProductModifierCategory category) {
        modifierCategoryId = category.modifierCategoryId;
        name = category.name;
        isMandatory = category.isMandatory;
        minSelects = category.minSelects;
        maxSelects = category.maxSelects;
        minAggregateQuantity = category.minAggregateQuantity;
        maxAggregateQuantity = category.maxAggregateQuantity;
        minChoiceQuantity = category.minChoiceQuantity;
        maxChoiceQuantity = category.maxChoiceQuantity;
        supportsChoiceQuantities = category.supportsChoiceQuantities;
        choiceQuantityIncrement = category.choiceQuantityIncrement;
        // Starts as an empty list, so a source with no modifiers yields an empty list rather than
        // null.
        modifiers = new ArrayList<>();
        if (category.modifiers != null) {
            // Maps each ProductModifier to a CrossSellProductModifier and collects them
            // synchronously in source order. The default list applies only if nothing is emitted.
            modifiers = Observable.from(category.modifiers)
                    .map(new Func1<ProductModifier, CrossSellProductModifier>() {
                        @Override
                        public CrossSellProductModifier call(ProductModifier productModifier) {
                            return new CrossSellProductModifier(productModifier);
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList<CrossSellProductModifier>());
        }
        metaDataList = new ArrayList<>();
        if (category.metaDataList.size() > 0) {
            for (int i = 0; i < category.metaDataList.size(); i++) {
                // Each metadata entry is copied by key and value into a new object rather than
                // sharing the source's instances.
                ProductModifierMetaData productModifierMetaData = new ProductModifierMetaData(category.metaDataList.get(i).key, category.metaDataList.get(i).val);
                metaDataList.add(productModifierMetaData);
            }
        }

    }
}
