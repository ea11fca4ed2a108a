/*
 * Builds a fixed product catalogue from a JSON asset once, when the repository is constructed.
 * loadCategories reads the "categories" array, parseCategory turns each entry into a
 * ProductCategory holding its products, and parseProduct builds each Product. A category or
 * product that fails to parse is logged and skipped, so one bad entry does not stop the load.
 * productCategories hands back the resulting list for any store.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.JSONDataLoader;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileProductRepository implements ProductRepositoryType {

    /**
     * This stays null if the asset does not load or has no "categories" array, and
     * productCategories then returns null.
     */
    private ArrayList<ProductCategory> categories;

    public FileProductRepository(String filename) {
        loadCategories(filename);
    }

    private void loadCategories(String filename) {
        // the file content is just one big JSON Object.

        JSONObject json_categories = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, filename);
        if (json_categories != null) {
            try {
                JSONArray categoryJSONArray = json_categories.getJSONArray("categories");
                int catCount = categoryJSONArray.length();
                categories = new ArrayList<>();
                // getJSONObject throws when an entry is not an object, which ends the loop but
                // keeps the categories already added.
                for (int index = 0; index < catCount; index++) {
                    ProductCategory category = parseCategory(categoryJSONArray.getJSONObject(index));
                    if (category != null) {
                        categories.add(category);
                    }

                }
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * A category needs a "products" array and a "name", and either one missing makes it null.
     * categoryId falls back to 0 and is read as a Number, so Integer and Long JSON values both
     * convert through longValue.
     */
    private ProductCategory parseCategory(JSONObject jsonCategory) {
        try {
            JSONArray productArray = jsonCategory.getJSONArray("products");
            int prodCount = productArray.length();
            List<Product> products = new ArrayList<>();
            for (int index = 0; index < prodCount; index++) {
                // A product missing its name or description is dropped while the rest of its
                // category is kept.
                Product product = parseProduct(productArray.getJSONObject(index));
                if (product != null) {
                    products.add(product);
                }
            }
            return new ProductCategory(
                    ((Number) JSONDataLoader.get(jsonCategory,"categoryId", 0)).longValue(),
                    jsonCategory.getString("name"),
                    "",
                    products
            );

        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /**
     * Only name and description are required. productId, featured and featuredMessage are read
     * with fallbacks of 0, false and empty text, so their absence does not drop the product.
     */
    private Product parseProduct(JSONObject json) {
        try {
            Product product = new Product(
                    ((Number) JSONDataLoader.get(json,"productId", 0)).longValue(),
                    json.getString("name") ,                            // name
                    json.getString("description"),
                    (Boolean)JSONDataLoader.get(json,"featured", false),
                    (String) JSONDataLoader.get(json,"featuredMessage", ""),
                    null
            );
            return product;
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    @Override
    public void addToRecentlyViewedProducts(Product product, Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Product> getRecentlyViewedProducts(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws NotImplementedException {
        throw new NotImplementedException();
    }

    /**
     * @param store
     * the store is ignored
     * @return
     * The list of categories
     */
    @Override
    public List<ProductCategory> productCategories(Store store) {
        // This returns the field itself, so a caller that modifies the list changes what later
        // calls see.
        return categories;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }
}
