/*
 * Describes a chosen cross-sell modifier with its quantity and any nested selections, and converts
 * it to the basket's ProductModifierSelected. Equality and hashing rest only on the chosen
 * modifier and ignore quantity.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class CrossSellProductModifierSelected {
    public CrossSellProductModifier productModifier;
    public int quantity;
    /**
     * Package-private and starts empty; setModifiers may replace it with any list, including null.
     */
    List<CrossSellProductModifierSelected> modifiers = new ArrayList<>();

    public CrossSellProductModifierSelected() {
    }

    /**
     * Labels each selection by its modifier name, adding " (xN)" when quantity exceeds one. Labels
     * containing "none" in any letter case are dropped, and the rest are joined with ", ". For
     * Cheese x2, Bacon x1 and None x1 the result is "Cheese (x2), Bacon". An empty list, or one
     * where every label is dropped, gives "".
     */
    public static String commaSeparatedModifiersNames(List<CrossSellProductModifierSelected> modifiers) {
        String[] names = new String[modifiers.size()];
        for (int i = 0; i < names.length; ++i) {
            CrossSellProductModifierSelected selectedModifer = modifiers.get(i);
            if (selectedModifer.quantity > 1)
                names[i] = selectedModifer.productModifier.name + " (x" + selectedModifer.quantity + ")";
            else
                names[i] = selectedModifer.productModifier.name;
        }

        List<String> list = Observable.from(names)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !s.toLowerCase().contains("none");
                    }
                })
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<String>());
        return list.size() > 0 ? TextUtils.join(", ", list) : "";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CrossSellProductModifierSelected) {
            CrossSellProductModifier other = ((CrossSellProductModifierSelected) o).productModifier;
            return other == null ? productModifier == null : other.equals(productModifier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return productModifier == null ? 0 : productModifier.hashCode();
    }

    public CrossSellProductModifierSelected(CrossSellProductModifier modifier, int quantity) {
        productModifier = modifier;
        this.quantity = quantity;
    }

    public List<CrossSellProductModifierSelected> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<CrossSellProductModifierSelected> modifiers) {
        this.modifiers = modifiers;
    }

    public ProductModifierSelected toProductModifierSelected() {
        // Converts the modifier through its own toProductModifier and keeps the same quantity.
        // Nested selections are not passed on.
        return new ProductModifierSelected(productModifier.toProductModifier(), quantity);
    }
}
