/*
 * Binds the store-transaction layout, whose only required child is an included store view. bind
 * finds that child by ID, passes it to StoreViewBinding.bind and stores the resulting nested
 * binding. It throws with the child's resource name if the lookup comes back null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStoreTransactionBinding {
    private final LinearLayout rootLayout;
    /**
     * This is a nested binding rather than a plain view, giving access to the included layout's
     * own typed fields.
     */
    public final StoreViewBinding transactionStoreView;

    private ActivityStoreTransactionBinding(LinearLayout rootLayout, StoreViewBinding transactionStoreView) {
        this.rootLayout = rootLayout;
        this.transactionStoreView = transactionStoreView;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityStoreTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStoreTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_transaction, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityStoreTransactionBinding bind(View rootView) {
        int id;
        id = R.id.transaction_store_view;
        View transactionStoreView = ViewBindings.findChildViewById(rootView, id);
        if (transactionStoreView != null) {
            // The child found here is handed over as the root of the nested binding.
            StoreViewBinding transactionStoreViewBinding = StoreViewBinding.bind(transactionStoreView);
            return new ActivityStoreTransactionBinding((LinearLayout)rootView, transactionStoreViewBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
