/*
 * Callback through which a selected product category is handed on to be opened.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import com.seltatix.apps.NomNomStock.Model.ProductCategory;

public interface MenuAdapterCallBack {
    void openSelectedProductCategory(ProductCategory productCategory);
}
