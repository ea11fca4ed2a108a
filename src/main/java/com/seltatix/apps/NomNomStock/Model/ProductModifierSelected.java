/*
 * Models a product modifier chosen for an order line, with its quantity, category, display
 * position and nested chosen modifiers. The class is marked for Parceler, whose wrapper reads and
 * writes these fields, including the private indexPosition by name. Equality and hashing depend
 * only on productModifier, and ordering depends only on indexPosition, so sorting puts selections
 * in position order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifierSelected implements Comparable<ProductModifierSelected> {

    public ProductModifier productModifier;
    public int quantity;

    /**
     * Sort key used by compareTo. The parcel wrapper reaches it by reflection, so its name must
     * stay as is.
     */
    private int indexPosition;

    /**
     * Starts as an empty list, but setModifiers or the parcel wrapper can set it to null.
     */
    List<ProductModifierSelected> modifiers = new ArrayList<>();

    public ProductModifierCategory category;

    public ProductModifierSelected() {
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }

    public ProductModifierSelected(ProductModifier productModifier, ProductModifierCategory category, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
        this.category = category;
    }

    /**
     * Builds a display line. Each selection becomes its modifier name, with " (xN)" appended when
     * quantity exceeds 1, and any name containing "none" in any letter case is dropped. For
     * example, Cheese with quantity 2 and None with quantity 1 give "Cheese (x2)". An empty list,
     * or one holding only "none" names, returns an empty string.
     */
    public static String commaSeparatedModifiersNames(List<ProductModifierSelected> productModifiers) {

        String[] modifierNames = new String[productModifiers.size()];

        for (int i = 0; i < modifierNames.length; i++) {
            ProductModifierSelected productModifierSelected = productModifiers.get(i);
            if (productModifierSelected.quantity > 1) {
                modifierNames[i] = productModifierSelected.productModifier.name + " (x" + productModifierSelected.quantity + ")";
            } else {
                modifierNames[i] = productModifierSelected.productModifier.name;
            }
        }

        // toList emits a single list even when nothing passes the filter, so the default only
        // applies to an empty stream.
        List<String> namesNoNone = Observable.from(modifierNames).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return !s.toLowerCase().contains("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
        if (namesNoNone.size() > 0)
            return TextUtils.join(", ", namesNoNone);
        else
            return "";
    }

    /**
     * Two selections are equal when their productModifier values are equal or both null; quantity,
     * category and position are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductModifierSelected) {
            ProductModifier other = ((ProductModifierSelected) obj).productModifier;
            return other == null ? productModifier == null : other.equals(productModifier);
        }
        return false;

    }

    @Override
    public int hashCode() {
        return productModifier == null ? 0 : productModifier.hashCode();
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public List<ProductModifierSelected> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ProductModifierSelected> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * Orders ascending by indexPosition: positions 2 and 5 return -3, so the first sorts earlier.
     */
    @Override
    public int compareTo(ProductModifierSelected o) {
        return indexPosition - o.indexPosition;
    }
}
