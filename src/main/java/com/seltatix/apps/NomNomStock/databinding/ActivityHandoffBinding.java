/*
 * Inflates or wraps the handoff screen layout, whose binding holds only the ConstraintLayout root,
 * so bind does no child lookups and both inflate overloads end in it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityHandoffBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityHandoffBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation so that the ConstraintLayout itself is
        // returned; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_handoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandoffBinding bind(@NonNull View rootView) {
        // There are no child views to look up, so this explicit check is what rejects a null root
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityHandoffBinding((ConstraintLayout) rootView);
    }
}
