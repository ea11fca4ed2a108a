/*
 * Single-method callback that passes one View to its implementer.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;

public interface ProductModifierActivityListener {
    void saveFocusView(View view);
}
