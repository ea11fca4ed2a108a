/*
 * Holds one modifier option for a cross-sell product, with public fields serialized by
 * CrossSellProductModifier$$Parcelable. It can be built from a ProductModifier; that path rebuilds
 * nested categories and metadata as new objects. Two calorie checks parse baseCalories and fall
 * back to false, logging the error, when it cannot be parsed. Equality and hashing depend on
 * modifierId alone.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class CrossSellProductModifier {
    public long modifierId;
    public String name;
    public double cost;
    public boolean isDefault;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;

    public List<CrossSellProductModifierCategory> modifierCategories;
    public List<ProductModifierMetaData> metaDataList;

    /**
     * True only when the flag is set and baseCalories parses to a positive number; for example
     * "-20" gives false. A null baseCalories makes parseDouble throw, so the error is logged and
     * false is returned.
     */
    public boolean addCaloriesToParent() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) > 0;
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
        return false;
    }

    /**
     * Unlike addCaloriesToParent, any nonzero value counts, so "-20" gives true and "0" gives
     * false; an unparsable or null baseCalories is logged and gives false.
     */
    public boolean adjustsParentCalories() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) != 0;
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Two modifiers with the same modifierId are equal even when their other fields differ,
        // which lets List.contains and HashSet find a copy built from another source.
        return (obj instanceof CrossSellProductModifier) && modifierId == ((CrossSellProductModifier) obj).modifierId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 bits, the same result as Long.hashCode, so
        // hashCode agrees with the id-only equals.
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    public String getCalories() {
        return NomNomCoreUtils.joinCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    public ProductModifier toProductModifier() {
        return new ProductModifier(this);
    }

    public CrossSellProductModifier() {

    }

    /**
     * Copies scalar fields directly and converts the nested lists into new cross-sell objects.
     */
    public CrossSellProductModifier(ProductModifier productModifier) {
        this.modifierId = productModifier.modifierId;
        this.name = productModifier.name;
        this.cost = productModifier.cost;
        this.isDefault = productModifier.isDefault;
        this.baseCalories = productModifier.baseCalories;
        this.maxCalories = productModifier.maxCalories;
        this.caloriesSeparator = productModifier.caloriesSeparator;
        this.adjustsParentCalories = productModifier.adjustsParentCalories;
        this.adjustsParentPrice = productModifier.adjustsParentPrice;
        if (productModifier.modifierCategories != null) {
            // Maps each category to a new CrossSellProductModifierCategory and blocks until the
            // full list is built; a null source list leaves modifierCategories null.
            modifierCategories = Observable.from(productModifier.modifierCategories).map(new Func1<ProductModifierCategory, CrossSellProductModifierCategory>() {
                @Override
                public CrossSellProductModifierCategory call(ProductModifierCategory productModifierCategory) {
                    return new CrossSellProductModifierCategory(productModifierCategory);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }

        // metaDataList always ends non-null, but productModifier.metaDataList must itself be
        // non-null or size() throws.
        metaDataList = new ArrayList<>();
        if (productModifier.metaDataList.size() > 0) {
            for (int i = 0; i < productModifier.metaDataList.size(); i++) {
                // Each entry becomes a new ProductModifierMetaData built from the source entry's
                // key and val, so the two lists share no metadata objects.
                ProductModifierMetaData metaData = new ProductModifierMetaData(productModifier.metaDataList.get(i).key, productModifier.metaDataList.get(i).val);
                metaDataList.add(metaData);
            }
        }
    }
}
