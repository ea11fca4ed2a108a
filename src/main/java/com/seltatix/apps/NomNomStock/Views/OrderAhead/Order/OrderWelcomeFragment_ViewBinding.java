/*
 * Binds an OrderWelcomeFragment's background image, progress bar and two buttons, and routes taps
 * on the buttons to startLocationClicked and startStoreClicked. The button views are kept in this
 * object so that unbind can remove their listeners. In unbind the fragment's fields are cleared
 * first and the listeners afterwards.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderWelcomeFragment_ViewBinding implements Unbinder {
    private OrderWelcomeFragment target;

    /**
     * Kept so unbind can detach the listener that calls back into the fragment.
     */
    private View locationButtonView;

    private View storeButtonView;

    public OrderWelcomeFragment_ViewBinding(final OrderWelcomeFragment target, View source) {
        this.target = target;

        View view;
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        // The lookup and the cast are split because the untyped view is needed both for the typed
        // field and for the click listener.
        view = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'startLocationClicked'");
        target.locationButton = Utils.castView(view, R.id.locationButton, "field 'locationButton'", Button.class);
        locationButtonView = view;
        // The debouncing listener ignores taps that arrive before an earlier tap's debounce has
        // reset, so a quick double tap calls startLocationClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.startLocationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.storeButton, "field 'storeButton' and method 'startStoreClicked'");
        target.storeButton = Utils.castView(view, R.id.storeButton, "field 'storeButton'", Button.class);
        storeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.startStoreClicked();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OrderWelcomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.locationButton = null;
        target.storeButton = null;
        target.spinner = null;

        // Without this, a later tap would still call the captured fragment after its fields were
        // nulled.
        locationButtonView.setOnClickListener(null);
        locationButtonView = null;
        storeButtonView.setOnClickListener(null);
        storeButtonView = null;
    }
}
