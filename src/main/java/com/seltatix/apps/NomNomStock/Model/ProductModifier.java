/*
 * Holds one product modifier: its id, name, cost, calorie strings, flags, nested
 * ProductModifierCategory lists and metadata. It can be built from an Olo option or from a
 * cross-sell modifier. Both mapping constructors copy the scalar fields, turn each child group
 * into a ProductModifierCategory, whose own constructors turn options back into ProductModifier,
 * and copy metadata pairs into fresh ProductModifierMetaData. equals and hashCode use modifierId
 * alone, while compareTo orders by indexPosition. The @Parcel annotation lets
 * ProductModifier$$Parcelable read and write the fields, including the private ones.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOption;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifier implements Comparable<ProductModifier> {

    public long modifierId;
    /**
     * Private, so only the setter and the parcel code change it; it is the sort key for compareTo.
     */
    private int indexPosition;
    public String name;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public boolean isDefault;
    /**
     * Neither mapping constructor sets this, so it starts false.
     */
    private boolean isSelected;
    public List<ProductModifierCategory> modifierCategories;
    public List<ProductModifierMetaData> metaDataList;


    public ProductModifier() {
    }

    // Initializer for Olo
    public ProductModifier(OloOption oloOption) {
        this.modifierId = oloOption.optionId;
        this.name = oloOption.name;
        this.cost = oloOption.cost;
        this.isDefault = oloOption.isDefault;
        this.baseCalories = oloOption.baseCalories;
        this.maxCalories = oloOption.maxCalories;
        this.caloriesSeparator = oloOption.caloriesSeparator;
        this.adjustsParentCalories = oloOption.adjustsParentCalories;
        this.adjustsParentPrice = oloOption.adjustsParentPrice;
        // modifierCategories stays null when the option has no groups; otherwise toList gathers
        // every mapped group into one list, which the blocking call returns, empty for an empty
        // array.
        if (oloOption.modifiers != null) {
            this.modifierCategories = Observable.from(oloOption.modifiers).map(new Func1<OloOptionGroup, ProductModifierCategory>() {
                @Override
                public ProductModifierCategory call(OloOptionGroup oloOptionGroup) {
                    return new ProductModifierCategory(oloOptionGroup);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }

        // metaDataList is never null after this constructor and is empty when the source has no
        // entries; each pair is copied into a new object rather than shared.
        this.metaDataList = new ArrayList<>();
        if (oloOption.metaDataList.size() > 0) {
            for (int metaCount = 0; metaCount < oloOption.metaDataList.size(); metaCount++) {
                ProductModifierMetaData pmetaData = new ProductModifierMetaData(oloOption.metaDataList.get(metaCount).key, oloOption.metaDataList.get(metaCount).val);
                metaDataList.add(pmetaData);
            }
        }
    }

    // Initializer for Cross Sell
    public ProductModifier(CrossSellProductModifier crossSellProductModifier) {
        this.modifierId = crossSellProductModifier.modifierId;
        this.name = crossSellProductModifier.name;
        this.cost = crossSellProductModifier.cost;
        this.isDefault = crossSellProductModifier.isDefault;
        this.baseCalories = crossSellProductModifier.baseCalories;
        this.maxCalories = crossSellProductModifier.maxCalories;
        this.caloriesSeparator = crossSellProductModifier.caloriesSeparator;
        this.adjustsParentCalories = crossSellProductModifier.adjustsParentCalories;
        this.adjustsParentPrice = crossSellProductModifier.adjustsParentPrice;
        if (crossSellProductModifier.modifierCategories != null) {
            this.modifierCategories = Observable.from(crossSellProductModifier.modifierCategories).map(new Func1<CrossSellProductModifierCategory, ProductModifierCategory>() {
                @Override
                public ProductModifierCategory call(CrossSellProductModifierCategory crossSellProductModifierCategory) {
                    return new ProductModifierCategory(crossSellProductModifierCategory);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }
        this.metaDataList = new ArrayList<>();
        if (crossSellProductModifier.metaDataList.size() > 0) {
            for (int metaCount = 0; metaCount < crossSellProductModifier.metaDataList.size(); metaCount++) {
                ProductModifierMetaData pmetaData = new ProductModifierMetaData(crossSellProductModifier.metaDataList.get(metaCount).key, crossSellProductModifier.metaDataList.get(metaCount).val);
                metaDataList.add(pmetaData);
            }
        }
    }

    /**
     * True only when the flag is set and baseCalories parses to a positive number; a null or
     * non-numeric string makes parseDouble throw, which is logged and gives false. With the flag
     * set, "120" gives true and "-30" gives false.
     */
    public boolean addCaloriesToParent() {
        try {
            if (adjustsParentCalories) {
                double baseCaloriesDouble = Double.parseDouble(baseCalories);
                if (baseCaloriesDouble > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return false;
    }

    /**
     * Works like addCaloriesToParent but accepts any non-zero value, so "-30" gives true here; "0"
     * or unparsable text gives false.
     */
    public boolean adjustsParentCalories() {
        try {
            if (adjustsParentCalories) {
                double baseCaloriesDouble = Double.parseDouble(baseCalories);
                if (baseCaloriesDouble != 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Two modifiers are equal when their modifierId matches, whatever their other fields hold;
        // hashCode uses the same id, so they behave consistently as keys in hash sets and maps.
        return o instanceof ProductModifier && modifierId == (((ProductModifier) o).modifierId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same scheme as
        // Long.hashCode; for id 5 the result is 5.
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    public String getCalories() {
        // Passes maxCalories before baseCalories to the joining helper.
        return NomNomCoreUtils.joinCalories(maxCalories, baseCalories, caloriesSeparator);
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int compareTo(ProductModifier productModifier) {
        // Sorts in ascending indexPosition order: a modifier at position 2 compared with one at 5
        // gives -3, so it comes first.
        return indexPosition - productModifier.indexPosition;
    }
}
