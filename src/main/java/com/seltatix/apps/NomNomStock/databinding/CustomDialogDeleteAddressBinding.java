/*
 * Binds the layout of a delete-address dialog, whose top-level view is a CardView, to its cancel
 * and delete buttons, a linear layout, title and subtitle texts, and a ViewPager bound as
 * viewLine. The inflate overloads inflate that layout and pass its root to bind. bind checks the
 * six views in a fixed order and either returns an instance with every field set or throws, naming
 * the first missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_dialog_delete_address.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomDialogDeleteAddressBinding binding = CustomDialogDeleteAddressBinding.bind(layoutView);
 */
public final class CustomDialogDeleteAddressBinding {
    /**
     * Top-level CardView, set from the cast in bind and returned by getRoot.
     */
    private final CardView root;

    public final Button cancel;
    public final Button delete;
    public final LinearLayout layout;
    public final NomNomTextView subTitle;
    public final NomNomTextView title;
    /**
     * Typed as ViewPager because that is the class requested for the view_line ID in bind.
     */
    public final ViewPager viewLine;

    /**
     * Private, so every instance comes from bind after all six views were found, which leaves no
     * field null.
     */
    private CustomDialogDeleteAddressBinding(CardView root, Button cancel, Button delete,
            LinearLayout layout, NomNomTextView subTitle, NomNomTextView title, ViewPager viewLine) {
        this.root = root;
        this.cancel = cancel;
        this.delete = delete;
        this.layout = layout;
        this.subTitle = subTitle;
        this.title = title;
        this.viewLine = viewLine;
    }

    /**
     * Inflates without a parent and does not attach, so no parent layout params apply.
     */
    public static CustomDialogDeleteAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    public static CustomDialogDeleteAddressBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the dialog's own root, which bind needs to cast
        // to CardView.
        View root = inflater.inflate(R.layout.custom_dialog_delete_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogDeleteAddressBinding bind(View root) {

        // Set to each ID before its lookup so that, after a break, it names the view that was
        // absent.
        int id;
        missingId: {
            // Lookups run in this order and the first missing view ends the search, so only one ID
            // is reported even when several are absent.
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(root, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.delete;
            Button delete = ViewBindings.findChildViewById(root, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) {
                break missingId;
            }

            // The resource ID sub_title is stored in the field subTitle.
            id = R.id.sub_title;
            NomNomTextView subTitle = ViewBindings.findChildViewById(root, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            NomNomTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Assigned straight into ViewPager, so a view of any other class with this ID raises
            // ClassCastException here instead of reaching the throw.
            ViewPager viewLine = ViewBindings.findChildViewById(root, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; a root that is not a CardView throws
            // ClassCastException at this cast.
            return new CustomDialogDeleteAddressBinding((CardView) root, cancel, delete, layout,
                                subTitle, title, viewLine);
        }
        // The name is in package:type/entry form, for example ending in :id/delete when the delete
        // button is the first one missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public CardView getRoot() {
        return root;
    }
}
