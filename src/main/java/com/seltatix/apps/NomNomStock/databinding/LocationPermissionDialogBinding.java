/*
 * Binds the location-permission dialog layout: a RelativeLayout root with two AppCompatTextView
 * children, one AppCompatImageView and two TextView children. inflate loads
 * R.layout.location_permission_dialog and hands the root to bind. bind looks up the five children
 * by id and builds the holder, or throws NullPointerException naming the first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class LocationPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView btnAllow;

    @NonNull
    public final AppCompatTextView btnDeny;

    /**
     * Found under R.id.img_location. Like txtLocationRequired, the field name is camel case while
     * the id uses underscores, so the layout must be searched by the underscored id.
     */
    @NonNull
    public final AppCompatImageView imgLocation;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtLocationRequired;

    /**
     * Private, so every argument comes from bind after its null checks.
     */
    private LocationPermissionDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnAllow, @NonNull AppCompatTextView btnDeny,
            @NonNull AppCompatImageView imgLocation, @NonNull TextView title,
            @NonNull TextView txtLocationRequired) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
        this.imgLocation = imgLocation;
        this.title = title;
        this.txtLocationRequired = txtLocationRequired;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root carries no parent-built layout params until the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false. Any parent only supplies layout params, and the addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.location_permission_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnAllow, btnDeny, img_location, title and txt_location_required in that order. For
     * example, with only title absent, id holds R.id.title when the break leaves the block.
     */
    @NonNull
    public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.btnAllow;
            AppCompatTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnDeny;
            AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
            if (btnDeny == null) {
                break missingId;
            }

            id = R.id.img_location;
            AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_location_required;
            TextView txtLocationRequired = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationRequired == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The RelativeLayout cast happens here,
            // so a root of another type throws ClassCastException.
            return new LocationPermissionDialogBinding((RelativeLayout) rootView, btnAllow, btnDeny,
                imgLocation, title, txtLocationRequired);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
