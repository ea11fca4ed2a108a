/*
 * Contract for a product shown in cross-sell lists: identity, name, cost as a number and as
 * display text, calories, flags, and conversion of a selection into a basket product.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;

public interface DisplayableProduct {
    public String getId();

    public String getName();

    public String getCostToDisplay();

    public double getCost();

    public boolean isModifier();

    public String getCalories();

    public OloNewBasketProduct toBasketProduct(CrossSellProductSelected crossSellProductSelected);

    public OloNewBasketProduct toOloProduct(CrossSellProductSelected crossSellProductSelected);

    public String productId();

    boolean isAlcoholic();
}
