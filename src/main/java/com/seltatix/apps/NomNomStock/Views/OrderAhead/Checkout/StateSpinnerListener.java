/*
 * Dropdown listener that CheckoutCreditCardActivity attaches to the state spinner after the city
 * field's Next action. Whether a state is picked or nothing is selected, it clears the spinner's
 * focus and moves focus on to the zip field.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.AdapterView;

class StateSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * The activity whose bindings are reached through its static getBinding accessor.
     */
    final CheckoutCreditCardActivity activity;


    StateSpinnerListener(CheckoutCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        CheckoutCreditCardActivity.getBinding(activity).stateSpinner.clearFocus();
        CheckoutCreditCardActivity.getBinding(activity).zip.requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        CheckoutCreditCardActivity.getBinding(activity).stateSpinner.clearFocus();
        CheckoutCreditCardActivity.getBinding(activity).zip.requestFocus();
    }
}
