/*
 * Binds the fullscreen text layout, a LinearLayout root holding one TextView. inflate hands the
 * new tree to bind, which throws if the text view is not found below the root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTextFullscreenBinding {
    private final LinearLayout rootLayout;
    public final TextView textView;
    private ActivityTextFullscreenBinding(LinearLayout rootLayout, TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityTextFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityTextFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root comes back from inflate detached and is added to parent only on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_text_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTextFullscreenBinding bind(View rootView) {

        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView)));
        }

        // Reached only after the TextView check, so textView is non-null here; the root must be a
        // LinearLayout for the cast to succeed.
        return new ActivityTextFullscreenBinding((LinearLayout) rootView, textView);
    }
}
