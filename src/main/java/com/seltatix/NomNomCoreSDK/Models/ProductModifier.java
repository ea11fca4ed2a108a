/*
 * Holds one selectable option of a product: its price, calorie strings, flags, nested option
 * categories and metadata. It is built from an OloOption or a CrossSellProductModifier, and each
 * converts its nested groups into ProductModifierCategory objects, which in turn convert their
 * options back into ProductModifier. A whole option tree is therefore copied depth-first in one
 * constructor call. Equality and hashing use modifierId alone, while sorting uses indexPosition,
 * which the constructors leave at 0. The @Parcel annotation lets ProductModifier$$Parcelable write
 * every field, including the private ones.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOption;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifier implements Comparable<ProductModifier> {
    // Variables
    public long modifierId;
    public String name;
    public double cost;
    public boolean isDefault;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    /**
     * Null when the source had no nested groups; parceling keeps null and empty apart.
     */
    public List<ProductModifierCategory> modifierCategories;
    public List<ProductModifierMetaData> metaDataList;
    /**
     * Neither conversion constructor sets these two, so they start as false and 0; they are
     * carried through parcels by name, so these exact field names matter.
     */
    private boolean isSelected;
    private int indexPosition;


    public ProductModifier() {
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof ProductModifier) {
            isEqual = modifierId == ((ProductModifier) object).modifierId;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does, which keeps hashCode consistent with the id-only equals. Example: id 5 gives 5.
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    /**
     * Returns true only for a positive base calorie count when the flag is set: "120" gives true,
     * while "0" or "-20" gives false. A null or unparsable value throws inside the try, is logged,
     * and gives false.
     */
    public boolean addCaloriesToParent() {
        boolean addCalories = false;
        try {
            // Calories are only parsed when the flag is set
            addCalories = adjustsParentCalories && Double.parseDouble(baseCalories) > 0.0d;
        } catch (Exception exception) {

            ErrorLogger.logException(exception);

        }
        return addCalories;
    }

    public boolean adjustsParentCalories()
    {
        boolean addCalories = false;
        try {
            // Unlike addCaloriesToParent, any nonzero value counts here, so "-20" gives true; the
            // method shares its name with the field it reads.
            addCalories = adjustsParentCalories && Double.parseDouble(baseCalories) != 0.0d;
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        return addCalories;
    }


    public String getCalories() {
        // Passes maxCalories first and baseCalories second; the joined format is decided by
        // NomNomCoreUtils.joinCalories.
        return NomNomCoreUtils.joinCalories(maxCalories, baseCalories, caloriesSeparator);
    }


    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    @Override
    public int compareTo(ProductModifier productModifier) {
        // Sorts ascending by indexPosition: positions 2 and 5 give -3, so this modifier goes
        // first. Two modifiers at the same position compare as 0 even when equals says they
        // differ.
        return indexPosition - productModifier.indexPosition;
    }

    /**
     * Copies the scalar fields, then builds modifierCategories and metaDataList from the option's
     * nested data.
     */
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

        if (oloOption.modifiers != null) {
            // Maps each nested group synchronously and in order. toList emits one list even for an
            // empty source, so an empty array gives an empty list. The mapping recurses, since
            // each new ProductModifierCategory builds ProductModifier objects for its own options.
            this.modifierCategories = Observable.from(oloOption.modifiers)
                    .map(new Func1<OloOptionGroup, ProductModifierCategory>() {
                        @Override
                        public ProductModifierCategory call(OloOptionGroup oloOptionGroup) {
                            return new ProductModifierCategory(oloOptionGroup);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifierCategory>());
        }
        // metaDataList is always a fresh list holding new key/val copies, and it is empty when the
        // source has no entries.
        metaDataList = new ArrayList<>();
        if (oloOption.metaDataList.size() > 0)
            for (int i = 0; i < oloOption.metaDataList.size(); i++) {
                ProductModifierMetaData metaData = new ProductModifierMetaData(
                        oloOption.metaDataList.get(i).key,
                        oloOption.metaDataList.get(i).val);
                metaDataList.add(metaData);
            }
    }
    /**
     * Follows the same copying steps as the OloOption constructor, reading from a cross-sell
     * modifier and its categories instead.
     */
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
            this.modifierCategories = Observable.from(crossSellProductModifier.modifierCategories)
                    .map(new Func1<CrossSellProductModifierCategory, ProductModifierCategory>() {
                        @Override
                        public ProductModifierCategory call(CrossSellProductModifierCategory oloOptionGroup) {
                            return new ProductModifierCategory(oloOptionGroup);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifierCategory>());
        }
        metaDataList = new ArrayList<>();
        if (crossSellProductModifier.metaDataList.size() > 0)
            for (int i = 0; i < crossSellProductModifier.metaDataList .size(); i++) {
                ProductModifierMetaData metaData = new ProductModifierMetaData(
                        crossSellProductModifier.metaDataList.get(i).key,
                        crossSellProductModifier.metaDataList.get(i).val);
                metaDataList.add(metaData);
            }
    }


}
