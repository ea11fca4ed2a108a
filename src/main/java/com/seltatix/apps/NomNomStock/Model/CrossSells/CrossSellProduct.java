/*
 * Holds one cross-sell product, with public fields that CrossSellProduct$$Parcelable copies to and
 * from a Parcel. It can be built from a Product: scalar fields are copied, modifier categories
 * come from the shared ProductMenuService cache keyed by productId, and the two maps are shared
 * with the Product. The calorie and name helpers pass the raw fields to NomNomCoreUtils.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class CrossSellProduct {
    public Long productId;
    public Long chainProductId;
    public String name;
    public String description;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public int startHour;
    public int endHour;
    public String imageUrl;
    public boolean featured;

    public String featuredMessage;
    /**
     * Null when the modifier cache held no entry for productId at construction time.
     */
    public CrossSellProductModifierCategory[] modifierCategories;

    public Map<String, String> imagesHash;

    /**
     * Outer key to a nested string map; the Parcelable wrapper keeps a null inner map as null.
     */
    public Map<String, Map<String, String>> menuLabelsHash;

    /**
     * Adds baseUrl in front of every value and stores the result in imagesHash under the same key;
     * imagesHash must already be non-null.
     */
    private void copyImagesHashWithBaseURL(String baseUrl, Map<String, String> psudoImageHash) {
        for (String key : psudoImageHash.keySet()) {
            imagesHash.put(key, baseUrl + psudoImageHash.get(key));
        }
    }

    /**
     * Copies each inner map into a new HashMap one level deep, so later changes to the source's
     * inner maps do not reach menuLabelsHash; no inner value may be null and menuLabelsHash must
     * be non-null.
     */
    private void copyMenuLabels(Map<String, Map<String, String>> psudoLabels) {
        for (String key : psudoLabels.keySet()) {
            Map<String, String> subLabels = new HashMap<>();
            Map<String, String> psudoLabelValue = psudoLabels.get(key);
            for (String subKey : psudoLabelValue.keySet()) {
                subLabels.put(subKey, psudoLabelValue.get(subKey));
            }
            menuLabelsHash.put(key, subLabels);
        }
    }

    public String getCalories() {
        // Passes all three calorie fields through unchanged, so null handling is left to
        // joinCalories.
        return NomNomCoreUtils.joinCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    public String getFullName() {
        // Returns the stored name unchanged; getProductGroupName and getProductName derive their
        // values from this same string.
        return name;
    }

    public String getProductGroupName() {
        return NomNomCoreUtils.getProductGroupName(name);
    }

    public String getProductName() {
        return NomNomCoreUtils.getProductName(name);
    }

    public void setFullName(String name) {
        this.name = name;
    }

    public Product toProduct() {
        return new Product(this);
    }

    /**
     * No-argument constructor used by CrossSellProduct$$Parcelable.read before it fills the
     * fields.
     */
    public CrossSellProduct(){

    }

    public CrossSellProduct(Product product) {
        this.productId = product.productId;
        //This is Chain product
        this.chainProductId = product.chainProductId;
        this.name = product.name;
        this.description = product.description;
        this.cost = product.cost;
        this.baseCalories = product.baseCalories;
        this.maxCalories = product.maxCalories;
        this.caloriesSeparator = product.caloriesSeparator;
        this.startHour = product.startHour;
        this.endHour = product.endHour;
        this.imageUrl =  product.imageUrl;
        this.featured = product.featured;
        this.featuredMessage = product.featuredMessage;
        // Relies on productId having been set on the line above; when the cache has no list for
        // this id, modifierCategories stays null.
        List<ProductModifierCategory> categoriesList = ProductMenuService.sharedInstance().getProductModifierCache().get(productId);
        if (categoriesList != null) {
            modifierCategories = new CrossSellProductModifierCategory[categoriesList.size()];
            for (int i = 0; i < categoriesList.size(); i++) {
                ProductModifierCategory modifierCategory = categoriesList.get(i);
                modifierCategories[i] = new CrossSellProductModifierCategory(modifierCategory);
            }
        }
        // Both maps are assigned by reference, so changes made through this product or through the
        // source Product are seen by the other.
        this.imagesHash = product.imagesHash;
       this.menuLabelsHash = product.menuLabelsHash;
    }
}
