/*
 * Builds a product catalogue once, in the constructor, from a JSON asset read through the app
 * context. loadCategories walks the top-level "categories" array and hands each entry to
 * parseCategory. parseCategory walks that entry's "products" array and builds each Product through
 * parseProduct. A malformed category or product is logged and skipped, so one bad entry drops only
 * itself. productCategories ignores its store argument and hands back the one list built at load
 * time.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Interface.ProductRepositoryType;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.JSONDataLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileProductRepository implements ProductRepositoryType
{
    /**
     * Raw list of ProductCategory. It stays null when the asset cannot be loaded or has no
     * "categories" array, and productCategories then returns null.
     */
    private ArrayList categories;

    public FileProductRepository(String path)
    {
        loadCategories(path);
    }

    private void loadCategories(String path)
    {
        JSONObject json = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, path);

        if(json != null)
        {
            try
            {
                JSONArray categoriesArray = json.getJSONArray("categories");
                int arraySize = categoriesArray.length();

                // Created only after the array is found. A JSONException later in the loop
                // therefore keeps the categories added before it.
                categories = new ArrayList();

                for (int i = 0; i < arraySize; i++)
                {
                    JSONObject categoryObject = categoriesArray.getJSONObject(i);

                    // parseCategory returns null for a malformed entry, and the null check drops
                    // that entry without ending the loop.
                    ProductCategory category = parseCategory(categoryObject);

                    if (category != null)
                        categories.add(category);
                }
            }
            catch (JSONException e)
            {
                ErrorLogger.log(e);
            }
        }
    }

    private ProductCategory parseCategory(JSONObject categoryJSON)
    {
        ProductCategory category = null;

        try
        {

            // A missing "products" array, a bad product slot, or a missing "name" below makes the
            // whole category null.
            JSONArray products = categoryJSON.getJSONArray("products");
            int arraySize = products.length();
            List<Product> productList = new ArrayList<>();

            for (int i = 0; i < arraySize; i++)
            {
                JSONObject productObject = products.getJSONObject(i);

                Product product = parseProduct(productObject);

                if (product != null)
                    productList.add(product);
            }

            // JSONDataLoader.get is given 0 as the categoryId default, and the cast through Number
            // accepts an Integer or a Long alike (12 becomes 12L). The third argument is always an
            // empty string.
            category = new ProductCategory(((Number)JSONDataLoader.get(categoryJSON, "categoryId", 0)).longValue(), categoryJSON.getString("name"), "", productList);
        }
        catch (JSONException e)
        {
            ErrorLogger.log(e);
        }

        return category;
    }

    private Product parseProduct(JSONObject productJSON)
    {
        try
        {
            // A missing "name" or "description" throws, and the product is skipped. productId,
            // featured and featuredMessage are read with the defaults 0, false and an empty
            // string, and the last argument is passed as null.
            return new Product(((Number)JSONDataLoader.get(productJSON, "productId", 0)).longValue(), productJSON.getString("name"), productJSON.getString("description"), (boolean)JSONDataLoader.get(productJSON, "featured", false), (String)JSONDataLoader.get(productJSON, "featuredMessage", ""), null);
        }
        catch (JSONException e)
        {
            ErrorLogger.log(e);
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

    @Override
    public List<ProductCategory> productCategories(Store store)
    {
        // Unchecked cast of the raw field. The caller gets the repository's own list, not a copy,
        // so changes made to it show up in later calls.
        return (List<ProductCategory>)categories;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }
}
