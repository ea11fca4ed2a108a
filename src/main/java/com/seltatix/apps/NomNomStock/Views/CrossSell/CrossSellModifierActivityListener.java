/*
 * Single callback that receives a View to save as the focus view.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;

public interface CrossSellModifierActivityListener {
  public void saveFocusView(View view);
}
