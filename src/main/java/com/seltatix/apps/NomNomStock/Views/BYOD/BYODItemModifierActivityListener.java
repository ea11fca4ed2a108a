/*
 * Callback through which the modifier UI passes a view to the host screen for accessibility focus.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;

public interface BYODItemModifierActivityListener {

    void saveFocusView(View focusView);
}
