/*
 * Binds the static-map layout, a LinearLayout root with one NomNomImageView child, imgMap. inflate
 * loads R.layout.layout_static_map, adds it to the given parent when asked, and calls bind. bind
 * finds imgMap by id and wraps both views, or throws NullPointerException naming the id when
 * imgMap is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;

public final class LayoutStaticMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NomNomImageView imgMap;

    private LayoutStaticMapBinding(@NonNull LinearLayout rootView, @NonNull NomNomImageView imgMap) {
        this.rootView = rootView;
        this.imgMap = imgMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStaticMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from
        // until the caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStaticMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot is fixed to false, and the
        // addView below attaches instead, throwing NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_static_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStaticMapBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.imgMap;
            NomNomImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after imgMap is found. A root of another type
            // throws ClassCastException here.
            return new LayoutStaticMapBinding((LinearLayout) rootView, imgMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
