/*
 * Inflates or wraps the help and feedback layout, exposing four NomNomTextView entries under a
 * LinearLayout root. Both inflate overloads pass the inflated view to bind. bind finds the four
 * views by id in order and constructs the binding only when all of them exist, so every field is
 * non-null afterwards. The first missing view ends binding with a NullPointerException that names
 * it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityHelpFeedbackBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NomNomTextView faqs;

    @NonNull
    public final NomNomTextView privacyPolicy;

    @NonNull
    public final NomNomTextView rewardProgram;

    @NonNull
    public final NomNomTextView termsAndConditions;

    private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView, @NonNull NomNomTextView faqs,
            @NonNull NomNomTextView privacyPolicy, @NonNull NomNomTextView rewardProgram,
            @NonNull NomNomTextView termsAndConditions) {
        this.rootView = rootView;
        this.faqs = faqs;
        this.privacyPolicy = privacyPolicy;
        this.rewardProgram = rewardProgram;
        this.termsAndConditions = termsAndConditions;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached hierarchy; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it after
        // inflating.
        View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the view that was not found. If
        // faqs is found but privacyPolicy is absent, the message names privacyPolicy.
        missingId:
        {
            id = R.id.faqs;
            NomNomTextView faqs = ViewBindings.findChildViewById(rootView, id);
            if (faqs == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            NomNomTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.rewardProgram;
            NomNomTextView rewardProgram = ViewBindings.findChildViewById(rootView, id);
            if (rewardProgram == null) {
                break missingId;
            }

            id = R.id.termsAndConditions;
            NomNomTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ActivityHelpFeedbackBinding((LinearLayout) rootView, faqs, privacyPolicy, rewardProgram,
                    termsAndConditions);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
