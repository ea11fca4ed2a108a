/*
 * Tracks a product the user is adding from a cross-sell: its quantity, its chosen modifiers, and
 * whether it is already in the basket or being updated. A new selection starts at quantity one,
 * with no modifiers and both flags false.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;

import java.util.ArrayList;
import java.util.List;

public class CrossSellProductSelected {
    public Product displayableProduct;
    public int quantity;
    public boolean isInBasket;
    public boolean isUpdatingProduct;
    public List<ProductModifierSelected> selectedModifiers;

    public CrossSellProductSelected(Product displayableProduct) {
        this.displayableProduct = displayableProduct;
        this.selectedModifiers = new ArrayList<>();
        this.quantity = 1;
        this.isInBasket = false;
        this.isUpdatingProduct = false;
    }

    /**
     * Changes quantity by exactly one; no limit is applied here.
     */
    public void decreaseQuantity() {
        --quantity;
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    public void increaseQuantity() {
        ++quantity;
    }

    public void removeSelectedModifiers(CrossSellProductSelected crossSellProductSelected) {
        // Empties this object's own modifier list in place, so a list handed in through
        // setSelectedModifiers is cleared too.
        selectedModifiers.clear();
    }

    public void setInBasket(boolean inBasket) {
        isInBasket = inBasket;
    }

    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    public void setUpdatingProduct(boolean updatingProduct) {
        isUpdatingProduct = updatingProduct;
    }
}
