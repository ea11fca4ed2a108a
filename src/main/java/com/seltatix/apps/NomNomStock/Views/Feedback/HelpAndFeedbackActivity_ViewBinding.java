/*
 * Attaches one shared click handler, the activity's onClick(View), to four views of a
 * HelpAndFeedbackActivity: reward program, terms and conditions, privacy policy and FAQs. Only the
 * reward-program view is also stored on the activity, as a NomNomTextView; the other three are
 * known to the binding alone. Each view is kept in its own field so unbind can strip every
 * listener. Unbind clears the one activity field, then the four listeners, and fails if called a
 * second time.
 */
package com.seltatix.apps.NomNomStock.Views.Feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    private HelpAndFeedbackActivity target;

    private View rewardProgramView;

    private View termsAndConditionsView;

    private View privacyPolicyView;

    private View faqsView;

    public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
        // Without an explicit source view, lookups run in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The lookup description names both the field and the method, so a missing rewardProgram
        // id gives an error that mentions both uses.
        view = Utils.findRequiredView(source, R.id.rewardProgram, "field 'rewardProgram' and method 'onClick'");
        target.rewardProgram = Utils.castView(view, R.id.rewardProgram, "field 'rewardProgram'", NomNomTextView.class);
        rewardProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view, leaving onClick to branch on which of
                // the four views was tapped.
                target.onClick(v);
            }
        });
        // Only a listener is bound here; the activity has no field for this view, so nothing on
        // the activity changes for it at unbind.
        view = Utils.findRequiredView(source, R.id.termsAndConditions, "method 'onClick'");
        termsAndConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onClick'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.faqs, "method 'onClick'");
        faqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // rewardProgram is the only activity field this binding sets, so it is the only one
        // cleared.
        target.rewardProgram = null;

        // Each listener is removed so none of the four views keeps the activity reachable through
        // its anonymous listener.
        rewardProgramView.setOnClickListener(null);
        rewardProgramView = null;
        termsAndConditionsView.setOnClickListener(null);
        termsAndConditionsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        faqsView.setOnClickListener(null);
        faqsView = null;
    }
}
