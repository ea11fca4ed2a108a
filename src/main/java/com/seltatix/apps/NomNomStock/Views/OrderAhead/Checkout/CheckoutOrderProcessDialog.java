/*
 * Dialog fragment that shows the order-processing layout, leaving dialog creation to
 * NomNomBaseDialogFragment.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomBaseDialogFragment;

public class CheckoutOrderProcessDialog extends NomNomBaseDialogFragment {
    public CheckoutOrderProcessDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // With a non-null parentView, the two-argument inflate attaches the layout to it and
        // returns parentView itself; with null, it returns the layout's root.
        return inflater.inflate(R.layout.fragment_order_processing, parentView);
    }
}
