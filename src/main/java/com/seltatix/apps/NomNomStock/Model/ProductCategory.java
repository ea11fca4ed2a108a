/*
 * Holds a menu category with its products, and groups lists of categories into display sections
 * keyed by group name. The raw name is kept private and is read through getName and getGroupName,
 * which split it via NomNomCoreUtils. The Olo constructor prefixes image paths with a base folder
 * and turns each OloProduct into a Product with the same base path. Two categories are equal when
 * their productCategoryId values are equal, including when both are null.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloCategory;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloProduct;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductCategory {


    public Long productCategoryId;
    public List<Product> products;
    private String name;
    public String description;
    public Map<String, String> imagesHash;
    public String imageUrl;

    /**
     * Prefixes every image value with the base path under the same key. imageUrl takes the first
     * prefixed value the source map yields, unless it is already non-empty. imagesHash must exist
     * before this is called.
     */
    private void copyImagesHashWithBaseURL(String baseImageFolderPath, Map<String, String> imagesHashToCopy) {
        for (String key : imagesHashToCopy.keySet()) {
            if (imageUrl == null || imageUrl.isEmpty())
                imageUrl = baseImageFolderPath + imagesHashToCopy.get(key);
            imagesHash.put(key, baseImageFolderPath + imagesHashToCopy.get(key));
        }
    }

    public String getDescription() {
        return description;
    }

    public String getGroupName() {
        return NomNomCoreUtils.getProductGroupName(name);
    }

    /**
     * Returns only the product-name part of the raw name, whereas setName stores the full raw
     * value.
     */
    public String getName() {
        return NomNomCoreUtils.getProductName(name);
    }

    public void setName(String fullName) {
        this.name = fullName;
    }

    public List<Product> getProducts() {
        return products;
    }

    public ProductCategory() {
    }

    /**
     * Groups categories by getName in first-seen order, appending each later category to its
     * existing group. The empty-name group is moved to the front by copying the map, clearing it,
     * inserting that group and re-adding the copy. Example: names "B", "", "A", "B" give the order
     * "", "B", "A", with two categories under "B".
     */
    public static LinkedHashMap<String, List<Category>> getParseCategories(List<Category> categories) throws CloneNotSupportedException {
        LinkedHashMap<String, List<Category>> returnCategories = new LinkedHashMap<>();
        for (Category category : categories) {
            String groupName = category.getName();
            if (returnCategories.containsKey(groupName)) {
                List<Category> sections = returnCategories.get(groupName);
                sections.add(category);
            } else {
                List<Category> sections = new ArrayList<>();
                sections.add(category);
                if (groupName.isEmpty()) {
                    // Entries without a name are moved to the front.
                    @SuppressWarnings("unchecked")
                    LinkedHashMap<String, List<Category>> originals = (LinkedHashMap<String, List<Category>>) returnCategories.clone();
                    // The clone is shallow, so the section lists re-added below are the same list
                    // objects.
                    returnCategories.clear();
                    returnCategories.put(groupName, sections);
                    returnCategories.putAll(originals);
                } else {
                    returnCategories.put(groupName, sections);
                }
            }
        }
        return returnCategories;
    }

    /**
     * Same grouping as getParseCategories, but keyed by getGroupName, so categories whose raw
     * names share a group part land in one section; an empty group part goes first.
     */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> categories) throws CloneNotSupportedException {
        LinkedHashMap<String, List<ProductCategory>> returnCategories = new LinkedHashMap<>();
        for (ProductCategory category : categories) {
            String groupName = category.getGroupName();
            if (returnCategories.containsKey(groupName)) {
                List<ProductCategory> sections = returnCategories.get(groupName);
                sections.add(category);
            } else {
                List<ProductCategory> sections = new ArrayList<>();
                sections.add(category);
                if (groupName.isEmpty()) {
                    // Entries without a group name are moved to the front.
                    @SuppressWarnings("unchecked")
                    LinkedHashMap<String, List<ProductCategory>> originals = (LinkedHashMap<String, List<ProductCategory>>) returnCategories.clone();
                    returnCategories.clear();
                    returnCategories.put(groupName, sections);
                    returnCategories.putAll(originals);
                } else {
                    returnCategories.put(groupName, sections);
                }
            }
        }
        return returnCategories;
    }

    @Override
    public boolean equals(Object other) {
        // Only the id is compared; name, description and products are ignored.
        if (!(other instanceof ProductCategory)) return false;
        Long otherId = ((ProductCategory) other).productCategoryId;
        return this.productCategoryId == null ? otherId == null : this.productCategoryId.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, otherwise the Long's own hash is used.
        return productCategoryId == null ? 0 : productCategoryId.hashCode();
    }

    public ProductCategory(Long productCategoryId, String name, String description, List<Product> products) {
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    /**
     * imagesHash is created before the copy so the helper can fill it. When oloCategory.products
     * is null, products stays null rather than becoming an empty list.
     */
    public ProductCategory(OloCategory oloCategory, String baseImageFolderPath) {
        this.productCategoryId = oloCategory.categoryId;
        this.name = oloCategory.name;
        this.description = oloCategory.description;
        imagesHash = new HashMap<>();
        copyImagesHashWithBaseURL(baseImageFolderPath, oloCategory.imageFiles);
        if (oloCategory.products != null) {
            // Maps the products in source order and blocks until the list is built, so the
            // constructor returns with products filled.
            this.products = Observable.from(oloCategory.products)
                    .map(new Func1<OloProduct, Product>() {
                        @Override
                        public Product call(OloProduct oloProduct) {
                            return new Product(oloProduct, baseImageFolderPath);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<Product>());
        }
    }
}
