/*
 * Holds typed references to the two views of R.layout.activity_product_category, a background
 * ImageView and a RecyclerView under a RelativeLayout root. inflate builds the tree and passes its
 * root to bind, which finds both views by ID before building the binding; callers then reach them
 * through the final public fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityProductCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityProductCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView background, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.background = background;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static ActivityProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned View is the layout's root rather than parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_product_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  
    @NonNull
    public static ActivityProductCategoryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // If background is missing, id still equals R.id.background at the break, so recyclerView
        // is never searched and the message names background.
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the layout's root element is
            // some other type.
            return new ActivityProductCategoryBinding((RelativeLayout) rootView, background,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
