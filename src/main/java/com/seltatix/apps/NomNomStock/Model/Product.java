/*
 * Holds one menu product as public fields, filled from a JSON object, an OloProduct, a
 * CrossSellProduct or explicit values. The Olo constructor also builds image URLs by prefixing a
 * base folder path and deep-copies the per-locale label maps. Product$$Parcelable rebuilds
 * instances through the no-argument constructor and the public fields. Display helpers split or
 * join the name and calorie text through NomNomCoreUtils.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloProduct;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;


@Parcel
public class Product {

    public Long productId;
    public Long chainProductId;
    public String name;
    public String description;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public int startHour;
    public int endHour;
    public boolean featured;
    public Map<String, String> imagesHash;
    public Map<String, Map<String, String>> menuLabelsHash;
    public String imageUrl;
    public String featuredMessage;
    public ProductModifierCategory[] modifierCategories;
    public String caloriesSeparator;

    public Product() {
    }

    /**
     * Stores each image value prefixed with the base path under the same key; for example, base
     * "img/" and value "a.png" give "img/a.png". imagesHash must already exist and
     * imagesHashToCopy must be non-null, or the loop throws NullPointerException.
     */
    private void copyImagesHashWithBaseURL(String baseImageFolderPath, Map<String, String> imagesHashToCopy) {
        for (String key : imagesHashToCopy.keySet()) {
            imagesHash.put(key, baseImageFolderPath + imagesHashToCopy.get(key));
        }
    }

    /**
     * Copies each locale's inner map into a new HashMap, so later edits to the source maps do not
     * reach this product. menuLabelsHash must be created first, and every inner map must be
     * non-null.
     */
    private void copyMenuLabels(Map<String, Map<String, String>> oloLabels) {
        for (String locale : oloLabels.keySet()) {
            Map<String, String> copyLabels = new HashMap<>();
            Map<String, String> originalLabel = oloLabels.get(locale);
            for (String type : originalLabel.keySet()) {
                copyLabels.put(type, originalLabel.get(type));
            }
            menuLabelsHash.put(locale, copyLabels);
        }
    }

    /**
     * Joins the base and max calories with the separator; any of these may be null when the
     * product comes from JSON or a cross-sell product.
     */
    public String getCalories() {
        return NomNomCoreUtils.joinCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    /**
     * Returns the unsplit name, unlike getProductName and getProductGroupName, which derive parts
     * of it.
     */
    public String getFullName() {
        return name;
    }

    public String getProductGroupName() {
       return NomNomCoreUtils.getProductGroupName(name);
    }

    public String getProductName() {
        return NomNomCoreUtils.getProductName(name);
    }

    public void setFullName(String fullName) {
        this.name = fullName;
    }

    /**
     * The keys id, chainproductid, name, cost, starthour and endhour are required, because these
     * get calls throw JSONException when a key is missing. Optional text fields stay null when
     * they are absent or JSON null, and images, labels, modifiers and featured keep their
     * defaults.
     */
    public Product(JSONObject parsedProduct) throws JSONException {
        productId = parsedProduct.getLong("id");
        chainProductId = parsedProduct.getLong("chainproductid");
        name = parsedProduct.getString("name");
        if(!parsedProduct.isNull("description")) {
            description = parsedProduct.getString("description");
        }
        cost = parsedProduct.getDouble("cost");
        if(!parsedProduct.isNull("basecalories")) {
            baseCalories = parsedProduct.getString("basecalories");
        }
        if(!parsedProduct.isNull("maxcalories")) {
            maxCalories = parsedProduct.getString("maxcalories");
        }

        if(!parsedProduct.isNull("caloriesseparator")) {
            caloriesSeparator = parsedProduct.getString("caloriesseparator");
        }

        startHour = parsedProduct.getInt("starthour");
        endHour = parsedProduct.getInt("endhour");
    }

    public Product(OloProduct oloProduct, String baseImageFolderPath) {
        this.productId = oloProduct.productId;
        this.chainProductId = oloProduct.chainProductId;
        this.name = oloProduct.name;
        this.description = oloProduct.description;
        this.cost = oloProduct.cost;
        this.baseCalories = oloProduct.baseCalories;
        this.maxCalories = oloProduct.maxCalories;
        this.startHour = oloProduct.startHour;
        this.endHour = oloProduct.endHour;
        this.featured = false;
        // Images and labels go into new maps built here rather than sharing the OloProduct's maps;
        // modifierCategories and featuredMessage stay null.
        imagesHash = new HashMap<>();
        copyImagesHashWithBaseURL(baseImageFolderPath, oloProduct.imageFiles);
        menuLabelsHash = new HashMap<>();
        copyMenuLabels(oloProduct.labelImageFiles);
        // The main image URL joins the same base path to imageFilename.
        imageUrl = baseImageFolderPath + oloProduct.imageFilename;
    }

    /**
     * chainProductId stays null and cost stays 0.0 for products built this way.
     */
    public Product(Long productId, String name, String description, boolean featured, String featuredMessage, ProductModifierCategory[] modifierCategories) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.featured = featured;
        this.featuredMessage = featuredMessage;
        this.modifierCategories = modifierCategories;
    }

    /**
     * Copies only the ids, name, description, cost, calories and hours; the image maps, labels,
     * imageUrl and modifiers stay null.
     */
    public Product(CrossSellProduct crossSellProduct){
        this.productId = crossSellProduct.productId;
        this.chainProductId = crossSellProduct.chainProductId;
        this.name = crossSellProduct.name;
        this.description = crossSellProduct.description;
        this.cost = crossSellProduct.cost;
        this.baseCalories = crossSellProduct.baseCalories;
        this.maxCalories = crossSellProduct.maxCalories;
        this.startHour = crossSellProduct.startHour;
        this.endHour = crossSellProduct.endHour;
        this.featured = false;
    }
}
