/*
 * Groups a product's options together with their selection limits and quantity rules, holding the
 * options as a list of ProductModifier. Instances come from an OloOptionGroup or a
 * CrossSellProductModifierCategory. Each constructor converts the source's options into
 * ProductModifier objects, which in turn convert their own nested groups back into
 * ProductModifierCategory, so a full option tree is copied recursively. Equality and hashing
 * follow modifierCategoryId, while sorting follows indexPosition, which the constructors leave at
 * 0.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOption;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifierCategory implements Comparable<ProductModifierCategory> {


    /**
     * Nullable; two categories whose ids are both null are equal to each other and hash to 0.
     */
    public Long modifierCategoryId;
    public String name;
    public boolean isMandatory;
    /**
     * Both conversion constructors always set this to a list, which is empty when the source has
     * no options.
     */
    public List<ProductModifier> modifiers;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public List<ProductModifierMetaData> metaDataList;
    /**
     * Private, but carried through parcels by this exact field name.
     */
    private int indexPosition;

    public ProductModifierCategory() {
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof ProductModifierCategory) {
            // Objects.equals treats two null ids as equal, and a null id against a non-null one as
            // different.
            isEqual = Objects.equals(modifierCategoryId, ((ProductModifierCategory) object).modifierCategoryId);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(modifierCategoryId);
    }

    /**
     * Builds one label per modifier that has calorie text, in the form "name (calories)". Example:
     * a modifier "Bacon" whose joined calories are "80" yields "Bacon (80)". Modifiers without
     * calorie text are left out, so the array can be shorter than modifiers.
     */
    public String[] getCalories() {
        List<String> caloriesList = new ArrayList<>();
        for (ProductModifier modifier : modifiers) {
            // Passes baseCalories first and maxCalories second; the joined format comes from
            // NomNomCoreUtils.joinCalories.
            String calories = NomNomCoreUtils.joinCalories(
                    modifier.baseCalories,
                    modifier.maxCalories,
                    modifier.caloriesSeparator);
            // TextUtils.isEmpty is true for null as well as for "", so either one skips the
            // modifier.
            if (!TextUtils.isEmpty(calories)) {
                caloriesList.add(modifier.name + " (" + calories + ")");
            }
        }
        // Sizing the array from the list lets toArray fill it in place rather than allocate
        // another.
        return caloriesList.toArray(new String[caloriesList.size()]);
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    /**
     * The category name comes from the group's description field.
     */
    public ProductModifierCategory(OloOptionGroup oloOptionGroup) {
        this.modifierCategoryId = oloOptionGroup.optionGroupId;
        this.name = oloOptionGroup.description;
        this.isMandatory = oloOptionGroup.mandatory;
        OloOption[] options = oloOptionGroup.options;
        // Starts with an empty list, so a null options array leaves modifiers empty rather than
        // null.
        this.modifiers = new ArrayList<>();
        if (options != null) {
            // Converts the options synchronously and in order. toList emits exactly one list, so
            // an empty array also ends up as an empty list.
            this.modifiers = Observable.from(options)
                    .map(new Func1<OloOption, ProductModifier>() {
                        @Override
                        public ProductModifier call(OloOption oloOption) {
                            return new ProductModifier(oloOption);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifier>());
        }
        this.minSelects = oloOptionGroup.minSelects;
        this.maxSelects = oloOptionGroup.maxSelects;
        this.minAggregateQuantity = oloOptionGroup.minAggregateQuantity;
        this.maxAggregateQuantity = oloOptionGroup.maxAggregateQuantity;
        this.minChoiceQuantity = oloOptionGroup.minChoiceQuantity;
        this.maxChoiceQuantity = oloOptionGroup.maxChoiceQuantity;
        this.supportsChoiceQuantities = oloOptionGroup.supportsChoiceQuantities;
        this.choiceQuantityIncrement = oloOptionGroup.choiceQuantityIncrement;
        // metaDataList is always a fresh list of copied key/val pairs, and it is empty when the
        // source has none.
        metaDataList = new ArrayList<>();
        if (oloOptionGroup.metaDataList.size() > 0) {
            for (int i = 0; i < oloOptionGroup.metaDataList.size(); i++) {
                ProductModifierMetaData metaData = new ProductModifierMetaData(
                        oloOptionGroup.metaDataList.get(i).key,
                        oloOptionGroup.metaDataList.get(i).val);
                metaDataList.add(metaData);
            }
        }
    }

    /**
     * Follows the same steps as the OloOptionGroup constructor, with the name taken from the
     * cross-sell category's name field.
     */
    public ProductModifierCategory(CrossSellProductModifierCategory crossSellProductModifierCategory) {
        this.modifierCategoryId = crossSellProductModifierCategory.modifierCategoryId;
        this.name = crossSellProductModifierCategory.name;
        this.isMandatory = crossSellProductModifierCategory.isMandatory;
        List<CrossSellProductModifier> options = crossSellProductModifierCategory.modifiers;
        this.modifiers = new ArrayList<>();
        if (options != null) {
            this.modifiers = Observable.from(options)
                    .map(new Func1<CrossSellProductModifier, ProductModifier>() {
                        @Override
                        public ProductModifier call(CrossSellProductModifier crossSellProductModifier) {
                            return new ProductModifier(crossSellProductModifier);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifier>());
        }
        this.minSelects = crossSellProductModifierCategory.minSelects;
        this.maxSelects = crossSellProductModifierCategory.maxSelects;
        this.minAggregateQuantity = crossSellProductModifierCategory.minAggregateQuantity;
        this.maxAggregateQuantity = crossSellProductModifierCategory.maxAggregateQuantity;
        this.minChoiceQuantity = crossSellProductModifierCategory.minChoiceQuantity;
        this.maxChoiceQuantity = crossSellProductModifierCategory.maxChoiceQuantity;
        this.supportsChoiceQuantities = crossSellProductModifierCategory.supportsChoiceQuantities;
        this.choiceQuantityIncrement = crossSellProductModifierCategory.choiceQuantityIncrement;
        metaDataList = new ArrayList<>();
        if (crossSellProductModifierCategory.metaDataList.size() > 0)
            for (int i = 0; i < crossSellProductModifierCategory.metaDataList.size(); i++) {
                ProductModifierMetaData metaData = new ProductModifierMetaData(
                        crossSellProductModifierCategory.metaDataList.get(i).key,
                        crossSellProductModifierCategory.metaDataList.get(i).val);
                metaDataList.add(metaData);
            }
    }

    @Override
    public int compareTo(ProductModifierCategory productModifierCategory) {
        // Sorts ascending by indexPosition: positions 1 and 4 give -3, so this category sorts
        // first. Categories at the same position compare as 0 even when their ids differ.
        return indexPosition - productModifierCategory.indexPosition;
    }

}
