/*
 * Binds a ConfirmationDialog's okay button, confirmation text and logo from the dialog window's
 * views, and routes okay-button clicks to the dialog's okayBtnClick. The button view is also kept
 * in its own field so unbind can detach the click listener after the dialog's fields are cleared.
 * Unbind works once and then throws.
 */
package com.seltatix.apps.NomNomStock.Views.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
    private ConfirmationDialog target;

    private View okayButtonView;

    public ConfirmationDialog_ViewBinding(ConfirmationDialog target) {
        // For a dialog, the decor view of its window holds the content, so the dialog's layout
        // must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
        this.target = target;

        View view;
        // The button is looked up once as a plain View, then cast for the field and reused for the
        // listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.okayButton, "field 'okayButton' and method 'okayBtnClick'");
        target.okayButton = Utils.castView(view, R.id.okayButton, "field 'okayButton'", Button.class);
        okayButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls okayBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okayBtnClick();
            }
        });
        target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmationText, "field 'confirmationText'", NomNomTextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConfirmationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's own reference first makes any later unbind hit the check above.
        this.target = null;

        target.okayButton = null;
        target.confirmationText = null;
        target.logo = null;

        // Removing the listener drops the anonymous class's captured reference to the dialog, so
        // the button does not keep the dialog reachable.
        okayButtonView.setOnClickListener(null);
        okayButtonView = null;
    }
}
