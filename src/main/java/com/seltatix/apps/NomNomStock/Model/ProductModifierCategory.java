/*
 * Holds one group of modifiers with its id, name, ordering position, mandatory flag and its
 * selection and quantity limits. It can be built from an Olo option group or from a cross-sell
 * category. Each mapping constructor turns every child option into a ProductModifier, which in
 * turn builds its own nested categories through this class, and copies metadata into new
 * ProductModifierMetaData objects. equals and hashCode use modifierCategoryId alone, compareTo
 * uses indexPosition, and getCalories builds display labels from the modifiers' calorie strings.
 * ProductModifierCategory$$Parcelable reads and writes the private indexPosition through
 * InjectionUtil.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOption;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifierCategory implements Comparable<ProductModifierCategory> {

    /**
     * Boxed, so it can be null; equals treats two categories with null ids as equal.
     */
    public Long modifierCategoryId;
    public String name;
    /**
     * Sort key for compareTo, changed only through setIndexPosition or the parcel code.
     */
    private int indexPosition;
    public boolean isMandatory;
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

    public ProductModifierCategory() {
    }

    // Initializer for Olo
    public ProductModifierCategory(OloOptionGroup oloOptionGroup) {
        this.modifierCategoryId = oloOptionGroup.optionGroupId;
        this.name = oloOptionGroup.description;
        this.isMandatory = oloOptionGroup.mandatory;
        OloOption[] oloOptions = oloOptionGroup.options;
        // modifiers starts as an empty list and is replaced only when options exist, so it is not
        // null after this constructor.
        this.modifiers = new ArrayList<>();
        if (oloOptions != null) {
            // toList gathers all mapped options into one list, which the blocking call returns.
            this.modifiers = Observable.from(oloOptions).map(new Func1<OloOption, ProductModifier>() {
                @Override
                public ProductModifier call(OloOption oloOption) {
                    return new ProductModifier(oloOption);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }

        this.minSelects = oloOptionGroup.minSelects;
        this.maxSelects = oloOptionGroup.maxSelects;

        this.minAggregateQuantity = oloOptionGroup.minAggregateQuantity;
        this.maxAggregateQuantity = oloOptionGroup.maxAggregateQuantity;
        this.minChoiceQuantity = oloOptionGroup.minChoiceQuantity;
        this.maxChoiceQuantity = oloOptionGroup.maxChoiceQuantity;
        this.supportsChoiceQuantities = oloOptionGroup.supportsChoiceQuantities;
        this.choiceQuantityIncrement = oloOptionGroup.choiceQuantityIncrement;

        // metaDataList is not null afterwards and holds a copy of each key and val pair.
        this.metaDataList = new ArrayList<>();
        if (oloOptionGroup.metaDataList.size() > 0) {
            for (int metaCount = 0; metaCount < oloOptionGroup.metaDataList.size(); metaCount++) {
                ProductModifierMetaData pmetaData = new ProductModifierMetaData(oloOptionGroup.metaDataList.get(metaCount).key, oloOptionGroup.metaDataList.get(metaCount).val);
                metaDataList.add(pmetaData);
            }
        }
    }

    // Initializer for Cross Sell
    public ProductModifierCategory(CrossSellProductModifierCategory crossSellProductModifierCategory) {
        this.modifierCategoryId = crossSellProductModifierCategory.modifierCategoryId;
        this.name = crossSellProductModifierCategory.name;
        this.isMandatory = crossSellProductModifierCategory.isMandatory;
        List<CrossSellProductModifier> crossSellModifiers = crossSellProductModifierCategory.modifiers;
        // This uses the same fallback as the Olo constructor: a null source list leaves modifiers
        // as an empty list.
        this.modifiers = new ArrayList<>();
        if (crossSellModifiers != null) {
            this.modifiers = Observable.from(crossSellModifiers).map(new Func1<CrossSellProductModifier, ProductModifier>() {
                @Override
                public ProductModifier call(CrossSellProductModifier crossSellProductModifier) {
                    return new ProductModifier(crossSellProductModifier);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }

        this.minSelects = crossSellProductModifierCategory.minSelects;
        this.maxSelects = crossSellProductModifierCategory.maxSelects;

        this.minAggregateQuantity = crossSellProductModifierCategory.minAggregateQuantity;
        this.maxAggregateQuantity = crossSellProductModifierCategory.maxAggregateQuantity;
        this.minChoiceQuantity = crossSellProductModifierCategory.minChoiceQuantity;
        this.maxChoiceQuantity = crossSellProductModifierCategory.maxChoiceQuantity;
        this.supportsChoiceQuantities = crossSellProductModifierCategory.supportsChoiceQuantities;
        this.choiceQuantityIncrement = crossSellProductModifierCategory.choiceQuantityIncrement;

        this.metaDataList = new ArrayList<>();
        if (crossSellProductModifierCategory.metaDataList.size() > 0) {
            for (int metaCount = 0; metaCount < crossSellProductModifierCategory.metaDataList.size(); metaCount++) {
                ProductModifierMetaData pmetaData = new ProductModifierMetaData(crossSellProductModifierCategory.metaDataList.get(metaCount).key, crossSellProductModifierCategory.metaDataList.get(metaCount).val);
                metaDataList.add(pmetaData);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on modifierCategoryId, which Objects.equals compares even when it
        // is null.
        return o instanceof ProductModifierCategory && Objects.equals(modifierCategoryId, ((ProductModifierCategory) o).modifierCategoryId);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps it consistent with equals.
        return Objects.hashCode(modifierCategoryId);
    }

    /**
     * Returns one label per modifier whose joined calorie text is not empty; modifiers with empty
     * text are skipped, so the array can be shorter than modifiers.
     */
    public String[] getCalories() {
        List<String> arr = new ArrayList<>();
        for (ProductModifier modifier : modifiers) {
            // Here baseCalories is passed before maxCalories.
            String subCal = NomNomCoreUtils.joinCalories(modifier.baseCalories, modifier.maxCalories, modifier.caloriesSeparator);
            // A modifier named Cheese whose joined text is 100 gives the label "Cheese (100)".
            if (!TextUtils.isEmpty(subCal))
                arr.add(modifier.name + " (" + subCal + ")");
        }
        return arr.toArray(new String[arr.size()]);
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    @Override
    public int compareTo(ProductModifierCategory productModifierCategory) {
        // Sorts ascending by indexPosition: positions 1 and 4 give -3, which puts position 1
        // first.
        return indexPosition - productModifierCategory.indexPosition;
    }
}
