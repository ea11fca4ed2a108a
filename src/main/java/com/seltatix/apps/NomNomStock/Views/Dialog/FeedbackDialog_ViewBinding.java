/*
 * Hooks the reject and okay buttons of a FeedbackDialog to the dialog's single onClick(View)
 * handler without storing either button on the dialog. Both listeners pass the clicked view
 * through, so the handler must tell the two buttons apart by the view it receives. Unbind clears
 * both listeners and can run only once.
 */
package com.seltatix.apps.NomNomStock.Views.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
    private FeedbackDialog target;

    private View rejectButtonView;

    private View okayButtonView;

    public FeedbackDialog_ViewBinding(FeedbackDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rejectButton, "method 'onClick'");
        rejectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged; onClick gets rejectButton's view here
                // and okayButton's view from the listener below.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.okayButton, "method 'onClick'");
        okayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This binding has no dialog fields to clear, so it checks and nulls its target field
        // directly instead of copying it to a local first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rejectButtonView.setOnClickListener(null);
        rejectButtonView = null;
        okayButtonView.setOnClickListener(null);
        okayButtonView = null;
    }
}
