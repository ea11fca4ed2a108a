/*
 * Inflates or wraps the legal screen layout and exposes its privacy and terms containers, both
 * ConstraintLayouts, alongside the ConstraintLayout root. bind looks up privacyContainer and then
 * termsContainer, and builds the binding only if both are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityLegalBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout privacyContainer;

    @NonNull
    public final ConstraintLayout termsContainer;

    private ActivityLegalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout privacyContainer, @NonNull ConstraintLayout termsContainer) {
        this.rootView = rootView;
        this.privacyContainer = privacyContainer;
        this.termsContainer = termsContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the layout root is returned, then attached by hand; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLegalBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it at the missing view. If
        // privacyContainer is found but termsContainer is not, the message names termsContainer.
        missingId:
        {
            id = R.id.privacyContainer;
            ConstraintLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
            if (privacyContainer == null) {
                break missingId;
            }

            id = R.id.termsContainer;
            ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
            if (termsContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new ActivityLegalBinding((ConstraintLayout) rootView, privacyContainer, termsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
