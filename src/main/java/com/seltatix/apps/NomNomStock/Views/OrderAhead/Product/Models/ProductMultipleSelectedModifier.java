/*
 * Records one selected product modifier with its quantity, optional category id, list position and
 * nested selections, and can build a comma-separated label from a list of such selections.
 * Parceler makes it parcelable; equality goes by productModifier alone.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductMultipleSelectedModifier {
    List<ProductMultipleSelectedModifier> modifiers = new ArrayList<>();
    public ProductModifier productModifier;
    public Long modifierCategoryId;
    public int quantity;
    public int indexPosition;

    public ProductMultipleSelectedModifier() {
    }

    /**
     * Builds each label from productModifier.name, adding " (xN)" when quantity is over 1, then
     * drops labels containing "none" in any letter case. Example: Cheese with quantity 2, None,
     * Bacon gives "Cheese (x2), Bacon". An empty list, or one where every label is filtered out,
     * gives an empty string.
     */
    public static String commaSeparatedModifiersNames(List<ProductMultipleSelectedModifier> list) {


        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {

            ProductMultipleSelectedModifier modifier = list.get(i);
            if (modifier.quantity > 1) {
                names[i] = modifier.productModifier.name + " (x" + modifier.quantity + ")";
            } else {
                names[i] = modifier.productModifier.name;
            }
        }

        // Leave out modifiers whose name contains "none"
        Observable<String> strings = Observable.from(names)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !s.toLowerCase().contains("none");
                    }
                });

        // toBlocking waits for the filtered stream to finish; the empty-list default applies only
        // if no list is emitted.
        List<String> collect = strings.toList().toBlocking().firstOrDefault(new ArrayList<String>());
        if (collect.size() > 0)
            return TextUtils.join(", ", collect);

        return "";
    }

    /**
     * Only productModifier is compared, so two selections with different quantities or positions
     * are equal; hashCode follows the same field.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ProductMultipleSelectedModifier) {
            ProductMultipleSelectedModifier modifier = (ProductMultipleSelectedModifier) object;
            return modifier.productModifier.equals(this.productModifier);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return productModifier != null ? productModifier.hashCode() : 0;
    }

    public List<ProductMultipleSelectedModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ProductMultipleSelectedModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public ProductMultipleSelectedModifier(ProductModifier productModifier, int quantity, Long modifierCategoryId, int indexPosition) {
        this.productModifier = productModifier;
        this.quantity = quantity;
        this.modifierCategoryId = modifierCategoryId;
        this.indexPosition = indexPosition;
    }

    /**
     * indexPosition is left at its default of 0 here.
     */
    public ProductMultipleSelectedModifier(ProductModifier productModifier, int quantity, Long modifierCategoryId) {
        this.productModifier = productModifier;
        this.quantity = quantity;
        this.modifierCategoryId = modifierCategoryId;

        indexPosition = indexPosition;
    }

}
