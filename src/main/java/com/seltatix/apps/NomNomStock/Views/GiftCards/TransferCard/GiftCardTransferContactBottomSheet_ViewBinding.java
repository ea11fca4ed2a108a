/*
 * Finds the bottom sheet's list, cancel button and heading, stores them in the sheet's fields, and
 * sends cancel taps to its onClick. There is no single-argument constructor here, so the caller
 * must pass the root view to search. unbind nulls the three fields and removes the cancel
 * listener; calling it twice throws.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.NomNomStock.R;

public class GiftCardTransferContactBottomSheet_ViewBinding implements Unbinder {
    private GiftCardTransferContactBottomSheet target;

    private View cancelBtn;

    public GiftCardTransferContactBottomSheet_ViewBinding(final GiftCardTransferContactBottomSheet target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        // The view found above is cast to NomNomButton; if the layout declares a different type
        // under this id, castView throws.
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", NomNomButton.class);
        cancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.transferHeading = Utils.findRequiredViewAsType(source, R.id.transferHeading, "field 'transferHeading'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first because this.target is cleared before the sheet's fields are
        // reset through the local.
        GiftCardTransferContactBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.cancel = null;
        target.transferHeading = null;

        cancelBtn.setOnClickListener(null);
        cancelBtn = null;
    }
}
