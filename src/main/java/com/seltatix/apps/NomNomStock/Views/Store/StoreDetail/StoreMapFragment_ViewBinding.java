/*
 * Binds two buttons of a store map fragment to one click handler: both forward the tapped view to
 * the fragment's onClick, which can tell them apart by that argument. Only the call button is also
 * stored on the fragment, and unbind clears it along with both listeners.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreMapFragment_ViewBinding implements Unbinder {
    private StoreMapFragment target;

    private View callButtonView;
    private View directionButtonView;

    public StoreMapFragment_ViewBinding(final StoreMapFragment target, View source) {
        this.target = target;

        // Found untyped and then cast, because callButton is both a field and a click source; the
        // cast throws if the view is not an ImageButton.
        View viewSource = Utils.findRequiredView(source, R.id.callButton, "field 'callButton' and method 'onClick'");
        target.callButton = Utils.castView(viewSource, R.id.callButton, "field 'callButton'", ImageButton.class);
        callButtonView = viewSource;
        callButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, so onClick receives either the call button or
                // the direction button.
                target.onClick(clickedView);
            }
        });
        // The direction button has no fragment field and is bound only for its listener, kept here
        // so unbind can remove it.
        viewSource = Utils.findRequiredView(source, R.id.directionButton, "method 'onClick'");
        directionButtonView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StoreMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // callButton is the only fragment field this binding sets, so it is the only one cleared.
        target.callButton = null;

        // Clearing the listeners drops the anonymous classes that capture the fragment.
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        directionButtonView.setOnClickListener(null);
        directionButtonView = null;
    }
}
