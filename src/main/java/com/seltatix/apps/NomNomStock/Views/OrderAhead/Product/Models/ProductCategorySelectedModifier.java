/*
 * Holds one chosen modifier for a modifier category, with a quantity and a nested list of further
 * choices. The Parceler library makes it parcelable through its wrapper class.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models;

import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductCategorySelectedModifier {
    /**
     * Package-private, but the wrapper writes and reads it directly; it starts as an empty list
     * rather than null.
     */
    List<ProductCategorySelectedModifier> modifiers = new ArrayList<>();
    public ProductModifierSelected productModifier;
    public long modifierCategoryId;
    public int quantity;

    public ProductCategorySelectedModifier() {
    }

    /**
     * Equality and hashCode depend only on productModifier, so quantity, category id and children
     * are ignored when comparing.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ProductCategorySelectedModifier) {
            ProductCategorySelectedModifier modifier = (ProductCategorySelectedModifier) object;
            return modifier.productModifier.equals(this.productModifier);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return productModifier != null ? productModifier.hashCode() : 0;
    }

    public List<ProductCategorySelectedModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ProductCategorySelectedModifier> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * quantity stays 0 and modifiers keeps its empty default.
     */
    public ProductCategorySelectedModifier(ProductModifierSelected productModifier, long modifierCategoryId) {
        this.productModifier = productModifier;
        this.modifierCategoryId = modifierCategoryId;
    }
}
